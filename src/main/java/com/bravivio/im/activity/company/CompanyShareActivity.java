/*
 * Lets the user pick a company member or group, either to send a prepared text to it or to hand
 * the pick back as a TeamAndFriendBean. Members and groups load in two independent requests into
 * mDatasAll, which the search box filters on each change after a 300 ms pause. A tap with
 * shareText set asks for confirmation and sends the text itself. Otherwise a group row becomes the
 * result at once, while a contact row first needs its conversation, which arrives through the
 * RxBus tag GET_TARGET_CONVERSATION. onResult then either opens ShareActivity with the file and
 * message extras or returns the pick with RESULT_OK. The bus registration in onCreate is paired
 * with the unregister in onDestroy.
 */
package com.bravivio.im.activity.company;

import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ShareActivity;
import com.bravivio.im.activity.company.org.adapter.SearchOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.im.activity.company.org.enums.SearchOrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.IMUtils;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyShareActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_searh)
    ClearEditText etSearh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    /**
     * Optional extra; when it is empty, getEntityUuid falls back to the user's company id.
     */
    private String entityUuid;

    /**
     * The full unfiltered list, also handed to the adapter. Member rows are inserted at the front
     * and group rows appended, so members come first whichever answer arrives first.
     */
    private List<SearchBean> mDatasAll;
    /**
     * Holds either the mDatasAll instance itself (for an empty key) or a fresh filtered list.
     */
    private List<SearchBean> mSearchList = new ArrayList<>();
    private SearchOrgAdapter mAdapter;
    /**
     * Set on every tap and read both by the dialog's ok and by the bus callback. The bus callback
     * clears it after use.
     */
    private SearchBean mSelectSearchBean;
    private Msg.MultiFileBean fileListBean;
    private Message message;
    //选择之后是否跳转ShareActivity页面
    private boolean isStartShareActivity = false;
    private String shareText;
    @Override
    protected int getViewId() {
        return R.layout.activity_company_share;
    }

    /**
     * Receives the conversation requested for a picked contact (see the getConversationInfo call
     * below). It builds the result from mSelectSearchBean, so it takes only the conversation of
     * the row picked last, and only once: an answer for an earlier tap is ignored.
     */
    @Subscribe(tags = @Tag("GET_TARGET_CONVERSATION"), thread = EventThread.MAIN_THREAD)
    public void onGetTargetConversation(Conversation conversation){
        if (mSelectSearchBean == null || !mSelectSearchBean.getId().equals(conversation.getTargetUserId())) {
            return;
        }
        TeamAndFriendBean teamAndFriendBean = new TeamAndFriendBean();
        teamAndFriendBean.setName(mSelectSearchBean.getName());
        teamAndFriendBean.setNickname(mSelectSearchBean.getNickname());
        // A contact row's id is the member uuid, so its conversation id and type must come from
        // the fetched conversation rather than from the row.
        teamAndFriendBean.setConversation_id(conversation.getChatId());
        teamAndFriendBean.setConversation_type(conversation.getType());
        teamAndFriendBean.setAvatar(conversation.getHeadImg());
        mSelectSearchBean = null;
        onResult(teamAndFriendBean);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are optional. fileBean and msg are only forwarded to ShareActivity, and a
        // non-empty shareText switches taps to the send-text path.
        isStartShareActivity = getIntent().getBooleanExtra("isStartShareActivity",false);
        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        message = (Message) getIntent().getSerializableExtra("msg");
        shareText = (String) getIntent().getSerializableExtra("shareText");
        entityUuid = getIntent().getStringExtra("entityUuid");
        // Must be registered before any contact tap, or the conversation answer for that tap has
        // no receiver.
        RxBus.get().register(this);
        initView();
        setTextWatch();
    }


    private void initView() {
        mDatasAll = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchOrgAdapter(mContext, mDatasAll);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new OnOrgItemClickListener() {
            @Override
            public void onItemClick(Object object, int type) {
                mSelectSearchBean = (SearchBean) object;
                // A share text takes precedence. The pick is then used to send the text, and no
                // result is returned to the caller.
                if(!TextUtils.isEmpty(shareText)){
                    new IPhoneDialog.Builder().setContext(mContext)
                            .setTitleText("发送消息")
                            .setCenterText(shareText)
                            .setCancelText("取消")
                            .setEnsureText("确认")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void cancel() {
                                }
                                @Override
                                public void ok() {
                                    // Contacts need a private conversation fetched first, while
                                    // group rows already carry their conversation id.
                                    if (mSelectSearchBean.getType() == SearchOrgType.CONTACTS.value()) {
                                        MyProgressUtil.showProgress(mContext,false);
                                        IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, mSelectSearchBean.getId(), ChatType.privat.value(), new IMHttpConversationIdCallback() {
                                            @Override
                                            public void onFail(int code, String msg) {
                                                MyProgressUtil.hideProgress();
                                                ToastUtils.showToast(msg);
                                            }

                                            @Override
                                            public void onSuccess(Conversation conversation) {
                                                MyProgressUtil.hideProgress();
                                                IMManager.sendConversationMessageReq(CompanyShareActivity.this.shareText,conversation);
                                                ToastUtils.showToast("发送成功");
                                                // Finishes without setResult, so a caller waiting
                                                // for a result gets none on this path.
                                                finish();
                                            }
                                        });
                                    } else {
                                        // A group row is turned into a Conversation from its
                                        // stored id and type, with no request.
                                        Conversation conversation = new Conversation();
                                        conversation.setChatId(mSelectSearchBean.getId());
                                        conversation.setType(mSelectSearchBean.getConversationType());
                                        IMManager.sendConversationMessageReq(CompanyShareActivity.this.shareText,conversation);
                                        ToastUtils.showToast("发送成功");
                                        finish();
                                    }
                                }
                            }).build();
                }else{
                    if (mSelectSearchBean.getType() == SearchOrgType.CONTACTS.value()) {
                        // No result is produced here; it comes later through
                        // onGetTargetConversation once the bus event for this member arrives.
                        IMUtils.getConversationInfo("2", mSelectSearchBean.getId(), getEntityUuid(),ChatType.privat.value());
                    } else {
                        // Group rows map straight to the result using their own id, conversation
                        // type and avatar.
                        TeamAndFriendBean teamAndFriendBean = new TeamAndFriendBean();
                        teamAndFriendBean.setName(mSelectSearchBean.getName());
                        teamAndFriendBean.setNickname(mSelectSearchBean.getNickname());
                        teamAndFriendBean.setConversation_id(mSelectSearchBean.getId());
                        teamAndFriendBean.setConversation_type(mSelectSearchBean.getConversationType());
                        teamAndFriendBean.setAvatar(mSelectSearchBean.getAvatar());
                        onResult(teamAndFriendBean);
                    }
                }
            }

            @Override
            public void onItemChildClick(View view) {
            }

            @Override
            public void onItemNexClick(Object object, int type) {
            }
        });
        getAllMemberAndGroup();
    }

    /**
     * Both branches finish this screen, either after starting ShareActivity or after setting
     * RESULT_OK with the pick under "usersBean".
     */
    private void onResult(TeamAndFriendBean teamAndFriendBean){
        if(isStartShareActivity){//跳转到ShareActivity页面上
            Intent intent = new Intent(mContext,ShareActivity.class);
            intent.putExtra("fileBean", fileListBean);
            intent.putExtra("msg", message);
            intent.putExtra("usersBean",teamAndFriendBean);
            startActivity(intent);
            finish();
        }else{//只返回选择联系人
            Intent intent = new Intent();
            intent.putExtra("usersBean",teamAndFriendBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * A non-empty extra wins; otherwise the company id from UserProvider is used for both the
     * member and the group requests.
     */
    private String getEntityUuid(){
        if(!TextUtils.isEmpty(this.entityUuid)){
            return this.entityUuid;
        }
        return UserProvider.getCompanyId();
    }

    /**
     * Loads the company's members and the groups of the IM host for the list; each answer is
     * shown with the search box's current filter.
     */
    private void getAllMemberAndGroup(){
        Map<String, Object> memberParams = new HashMap<>();
        // Only the first page of up to 1000 members is requested, so larger companies show at most
        // that many.
        memberParams.put("page", 1);
        memberParams.put("size", 1000);
        HttpCompanyApi.getUserCompanyInfoSearch(mContext, getEntityUuid(), getEntityUuid(), memberParams, new DefaultObserver<OrgMemberBean>() {
            @Override
            public void onSuccess(OrgMemberBean bean) {
                if (bean != null && bean.getContent() != null) {
                    getMemberSuccess(bean);
                    // Re-applies whatever is typed so far, so late-arriving rows respect the
                    // current filter.
                    searchKey(etSearh.getText().toString());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Map<String, Object> groupParams = new HashMap<>();
        // An empty keyword combined with the entity as usergroup asks for all of its groups;
        // filtering happens locally.
        groupParams.put("keyword", "");
        groupParams.put("usergroup", getEntityUuid());
        HttpCompanyApi.getSearchGroup(mContext, groupParams, new DefaultObserver<SearchGroupBean>() {
            @Override
            public void onSuccess(SearchGroupBean bean) {
                if (bean != null) {
                    getGroupSuccess(bean);
                    searchKey(etSearh.getText().toString());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Empty member data adds nothing, not even the "联系人" header. Otherwise the header comes first,
     * followed by one CONTACTS row per member carrying its phone for numeric search. Example: if
     * groups already gave [group title, G1], members A and B make it [contacts title, A, B, group
     * title, G1].
     */
    private void getMemberSuccess(OrgMemberBean orgMemberBean) {
        List<SearchBean> mMemberList = new ArrayList<>();
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        if (orgMemberContent.getData() == null || orgMemberContent.getData().size() <= 0) {

        } else {
            SearchBean titleBean = new SearchBean();
            titleBean.setName("联系人");
            titleBean.setType(SearchOrgType.CONTACTSTITLE.value());
            mMemberList.add(titleBean);
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
                SearchBean memberBean = new SearchBean();
                memberBean.setId(orgMemberData.getUuid());
                memberBean.setName(orgMemberData.getMemberName());
                memberBean.setType(SearchOrgType.CONTACTS.value());
                memberBean.setNickname(orgMemberData.getMemberNickname());
                memberBean.setAvatar(orgMemberData.getAvatar());
                memberBean.setPhone(orgMemberData.getMemberPhone());
                mMemberList.add(memberBean);
            }
        }
        mDatasAll.addAll(0, mMemberList);
    }

    /**
     * The "群组" header is added before the loop, so it stays even when every conversation is
     * skipped. Conversations with status 2 and those of the assistant chat type get no row.
     */
    private void getGroupSuccess(SearchGroupBean searchGroupBean) {
        SearchGroupBean.SearchGroupData searchGroupData = searchGroupBean.getData();
        if (searchGroupData == null || searchGroupBean.getData() == null) {

        } else {
            List<SearchGroupBean.SearchGroupData.SearchConversations> searchConversations = searchGroupBean.getData().getConversations();
            if (searchConversations == null || searchConversations.size() <= 0) {
            } else {
                SearchBean titleBean = new SearchBean();
                titleBean.setName("群组");
                titleBean.setType(SearchOrgType.GROUPTITLE.value());
                mDatasAll.add(titleBean);
                for (int i = 0; i < searchConversations.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations conversations = searchConversations.get(i);
                    SearchBean memberBean = new SearchBean();
                    memberBean.setId(conversations.getConversation_id());
                    memberBean.setName(conversations.getName());
                    memberBean.setAvatar(conversations.getHead_image());
                    memberBean.setConversationType(conversations.getConversation_type());
                    memberBean.setBusiness_type(conversations.getBusiness_type());
                    memberBean.setType(SearchOrgType.GROUP.value());

                    if(conversations.getStatus() == 2){

                    }else {
                        if (conversations.getConversation_type() == ChatType.assistant.value()){
                        }else {
                            mDatasAll.add(memberBean);
                        }
                    }
                }
            }
        }
    }

    private void setTextWatch(){
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //延迟300ms
                handler.removeCallbacks(searchRunable);
                handler.postDelayed(searchRunable, 300);
            }
        });
    }

    /**
     * Created with the no-argument constructor during activity construction, so the search runs on
     * that thread's looper and may touch the views.
     */
    private Handler handler = new Handler();
    private Runnable searchRunable = new Runnable() {
        public void run() {
            searchKey(etSearh.getText().toString());
        }
    };

    /**
     * Surrounding spaces are dropped, so a key of only spaces shows the full list.
     */
    private void searchKey(String key) {
        searchKeyFromLocal(key.trim());
    }


    /**
     * A row is added at most once: the first matching test wins and the loop moves on. Tests run
     * in this order: phone (only when StringUtils.isNumeric accepts the key), name, name pinyin,
     * nickname, nickname pinyin. Matching is a case-sensitive substring check. Header rows carry a
     * name, so a key such as "联系" matches the contacts header too.
     */
    private void searchKeyFromLocal(String key) {
        if (TextUtils.isEmpty(key)) {
            mSearchList = mDatasAll;
            mAdapter.updateList(mSearchList);
            return;
        }
        mSearchList = new ArrayList<>();
        for (SearchBean orgChart : mDatasAll) {
            String name = orgChart.getName();
            String nickName = orgChart.getNickname();
            String phone = orgChart.getPhone();
            // Example: the key "138" matches a phone of "13800001111", but a key like "a138" skips
            // the phone test entirely.
            if (!TextUtils.isEmpty(phone) && StringUtils.isNumeric(key)) {
                if (phone.contains(key)) {
                    mSearchList.add(orgChart);
                    continue;
                }
            }

            if (!TextUtils.isEmpty(name)) {
                if (name.contains(key)) {
                    mSearchList.add(orgChart);
                    continue;
                } else {
                    String pinyin = PinYingUtils.getFullPinyin(name);
                    if (!TextUtils.isEmpty(pinyin) && pinyin.contains(key)) {
                        mSearchList.add(orgChart);
                        continue;
                    }
                }
            }
            if (!TextUtils.isEmpty(nickName)) {
                if (nickName.contains(key)) {
                    mSearchList.add(orgChart);
                } else {
                    String pinyinNickName = PinYingUtils.getFullPinyin(nickName);
                    if (!TextUtils.isEmpty(pinyinNickName) && pinyinNickName.contains(key)) {
                        mSearchList.add(orgChart);
                    }
                }
            }
        }
        // The adapter gets the new list even when it is empty, which clears the view for a key
        // with no matches.
        mAdapter.updateList(mSearchList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so bus events stop reaching a destroyed screen.
        RxBus.get().unregister(this);
    }
}
