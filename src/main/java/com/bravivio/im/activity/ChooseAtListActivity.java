/*
 * Shows the members of one group conversation so the user can pick whom to @-mention, and returns
 * the picks to the calling screen as a list of ChooseAtUserInfoBean. open() starts the screen for
 * a result. onCreate reads the conversation id, builds the views, fetches the members, removes the
 * current user and puts an "everyone" entry at the head. In single mode a tap on a row finishes at
 * once. In multi mode taps toggle rows into mDatasChooseMap, and the confirm button returns them.
 * The search box filters atInfoList through contains(), and the adapter's click handler reads the
 * shared isSingleChoose, mDatasChooseMap and search-view chips.
 */
package com.bravivio.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CharacterParser;
import com.bravivio.clouderwork.utils.FirstLetterUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.ChooseSearchView;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.FastClickUtils;
import com.bravivio.im.utils.Utils;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * IM中 @ 人的界面
 */

public class ChooseAtListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;

    private Button mBtnRightChoose;

    private RecyclerView mRecyclerView;

    private ImageView mIvCloseMultipleChoice;

    private ChooseSearchView mChooseSearchView;


    /**
     * Read from the "conversationId" extra and sent to the server as "conversation_id".
     */
    private String conversationId;

    /**
     * Full member list, and the same list object the adapter starts with; the "everyone" entry
     * sits at index 0 only while in single mode.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoList = new ArrayList<>();
    /**
     * Holds the filtered rows while the search box is non-empty; cleared when the text becomes
     * empty.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoSearchList = new ArrayList<>();


    private AtListAdapter atListAdapter;
    /**
     * 多选的Map<UUID，成员>
     */
    private Map<String, TeamADListBean.DataBean.MembersBean> mDatasChooseMap = new HashMap<>();

    /**
     * Besides the mode, true means the "everyone" row is at the head and the per-row check marks
     * are hidden.
     */
    private boolean isSingleChoose = true;//判断是否单独选择。false多选

    /**
     * 打开集合选择界面
     *
     * @param conversationId :群聊id
     * @param resultCode     ：映射的code
     */
    public static void open(Activity activity, String conversationId, int resultCode) {
        // A tap too soon after the previous one opens nothing.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, ChooseAtListActivity.class);
        intent.putExtra("conversationId", conversationId);
        // The resultCode argument is passed as the request code, so the caller matches it in its
        // activity-result callback.
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the id must be read before the request, and the adapter must exist before
        // onSuccess calls setDatas on it.
        initIntent();
        initView();
        getGroupList();
        KeyBoardUtils.closeKeybord(this);
    }

    private void initIntent() {
        conversationId = getIntent().getStringExtra("conversationId");
    }

    /**
     * 获取成员列表
     *
     */
    private void getGroupList() {
        // The progress dialog is hidden on both the failure and the success path.
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(mContext, map, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(TeamADListBean bean) {
                // A null or empty member list leaves atInfoList empty, and the confirm button then
                // does nothing.
                if (bean != null && bean.getData() != null && bean.getData().getMembers() != null && !bean.getData().getMembers().isEmpty()) {
                    List<TeamADListBean.DataBean.MembersBean> list = bean.getData().getMembers();
                    //去掉自己
                    Iterator<TeamADListBean.DataBean.MembersBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        TeamADListBean.DataBean.MembersBean membersBean = iterator.next();
                        // Only the first member whose user_id equals the current user's UUID is
                        // removed.
                        if (membersBean.getUser_id().equals(IMToken.init().getUUID())) {
                            iterator.remove();
                            break;
                        }
                    }

                    //@界面列表头部加上 所有人
                    TeamADListBean.DataBean.MembersBean allBean = new TeamADListBean.DataBean.MembersBean();
                    allBean.setNickname("所有人");
                    allBean.setName(allBean.getNickname());
                    allBean.setUser_id("all");
                    list.add(0, allBean);

                    // atInfoList is the adapter's own list, so appending then calling setDatas
                    // redraws the rows.
                    atInfoList.addAll(list);
                    atListAdapter.setDatas(atInfoList);

                }
                MyProgressUtil.hideProgress();
            }
        });
    }


    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_at_list;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mBtnRightChoose = findViewById(R.id.btn_right_choose);
        mBtnRightChoose.setOnClickListener(this);
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mIvCloseMultipleChoice = findViewById(R.id.iv_close_multiple_choice);
        mChooseSearchView = findViewById(R.id.choose_search_view);
        mIvCloseMultipleChoice.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter shares atInfoList itself, so in-place changes show after the next notify.
        atListAdapter = new AtListAdapter(atInfoList);
        mRecyclerView.setAdapter(atListAdapter);

        // Clears every choice flag, the selection map and the count label; the current mode is
        // kept.
        mChooseSearchView.setOnCloseAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全部移除界面
                for (TeamADListBean.DataBean.MembersBean  bean : atInfoList) {
                    bean.setChoose(false);
                }
                atListAdapter.setDatas(atInfoList);
                mDatasChooseMap = new HashMap<>();
                updateChooseCount();
            }
        });

        mChooseSearchView.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int
                    count) {
                String str_s;
                // Any text filters; empty text restores the full list.
                if (s.length() > 0) {
                    str_s = mChooseSearchView.getEtSearch().getText().toString().trim();
                    List<TeamADListBean.DataBean.MembersBean> user_temp = new ArrayList<>();//结果集合
                    CharacterParser finder = CharacterParser.getInstance();
                    String result = "";//搜索内容转成的拼音
                    // Each member is kept if contains() matches the query's spelling, or if
                    // nickname plus name literally contains the trimmed query.
                    for (TeamADListBean.DataBean.MembersBean membersBean : atInfoList) {
                        String uesrname = membersBean.getNickname() + membersBean.getName();
                        try {
                            finder.setResource(str_s);
                            result = finder.getSpelling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //是否包含中文  或者拼音或者数字等 去匹配
                        if (contains(membersBean, result)) {
                            user_temp.add(membersBean);
                        } else {//名字直接全匹配中文  等
                            if (uesrname.contains(str_s)) {
                                user_temp.add(membersBean);
                            }
                        }
                        // The shown list is replaced after every member, so once the loop ends it
                        // holds all matches.
                        atInfoSearchList.clear();
                        atInfoSearchList.addAll(user_temp);
                        atListAdapter.setDatas(atInfoSearchList);
                    }
                } else {
                    atInfoSearchList.clear();//输入为空时显示原始数据
                    atListAdapter.setDatas(atInfoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * 模糊搜索逻辑   从搜索框里在集合中找结果
     *
     * @param membersBean 集合结构
     * @param search      搜索框里的内容
     * @return 是否匹配
     */
    private boolean contains(TeamADListBean.DataBean.MembersBean membersBean,
                             String search) {
        boolean flag = false;
        //转换成第一个字母
        String EdText = null;
        try {
            // Company users match on the name alone, others on "nickname(name）", the same text the
            // rows display.
            if (UserProvider.isCompany()) {
                EdText = FirstLetterUtil.getFirstLetter(membersBean.getName());
            } else {
                EdText = FirstLetterUtil.getFirstLetter(membersBean.getNickname() + "(" + membersBean.getName() + "）");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the first-letter conversion fails, the member never matches here; the full-spelling
        // check is skipped too.
        if (EdText == null) {
            return flag;
        }
        //首字母匹配
        try {
            //search 输入中的搜索内容
            Pattern firstLetterMatcher = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
            /**
             * EdText 数据本条名字的 每个组成部分的第一个字母  比如 张三三 就有这 z s s  三个字母
             */
            flag = firstLetterMatcher.matcher(EdText).find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        if (flag) {
            return flag;
        }
        //需要转成全拼音的 搜索
        CharacterParser finder = null;
        try {
            finder = CharacterParser.getInstance();
            if (UserProvider.isCompany()) {
                finder.setResource(membersBean.getName());
            } else {
                finder.setResource(membersBean.getNickname() + "(" + membersBean.getName() + "）");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Queries shorter than two characters match only by first letters, or by the caller's
        // literal substring test.
        if (search.length() < 2) {
            flag = false;
        } else {
            try {
                Pattern pattern = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
                // Full-spelling match: for example, "zhang" is found inside "zhangsansan".
                Matcher matcher = pattern.matcher(finder.getSpelling());
                flag = matcher.find();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            Log.d("搜索逻辑=", "全拼匹配=" + flag);
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_right_choose://确定
                // Before any members have loaded, the button does nothing in either mode.
                if (atInfoList.size() == 0) {
                    return;
                }
                // The first tap switches to multi-select: it shows the close icon, resets the
                // label to zero and drops the "everyone" row.
                if (isSingleChoose) {//多选触发
                    mIvCloseMultipleChoice.setVisibility(View.VISIBLE);
                    isSingleChoose = false;
                    mBtnRightChoose.setText("确定(0人)");

                    if (atInfoList.size()>0 ) {
                        // The id check keeps a real member from being removed when "everyone" is
                        // absent.
                        if("all".equals(atInfoList.get(0).getUser_id())){//避免重复添加需要从列表集合里移除‘所有人’这个实体数据
                            atInfoList.remove(0);
                        }
                        atListAdapter.setDatas(atInfoList);
                    }


                } else {
                    // Confirming with nothing selected is ignored.
                    if (mDatasChooseMap == null || mDatasChooseMap.size() ==0){ //多选-点击确定-如果没选择中数据，直接返回。
                        return;
                    }
                    ArrayList<ChooseAtUserInfoBean> chooseAtUserInfoBeans = new ArrayList<>();
                    Set<String> chooseSet = mDatasChooseMap.keySet();
                    // Results come out in HashMap key order, not list order.
                    for (String key : chooseSet){
                        TeamADListBean.DataBean.MembersBean membersBean = mDatasChooseMap.get(key);
                        // If the combined name is empty, the nickname is used instead; the
                        // single-tap path does the same.
                        String name = Utils.getName(membersBean.getNickname(),membersBean.getName());
                        if(TextUtils.isEmpty(name)){
                            name = membersBean.getNickname();
                        }
                        chooseAtUserInfoBeans.add(new ChooseAtUserInfoBean(membersBean.getUser_id(),name));

                    }
                    finishChoose(chooseAtUserInfoBeans);
                }
                break;
            case R.id.iv_close_multiple_choice://关闭多选
                // Only acts in multi mode. It clears the map, the flags and the chips, returns to
                // single mode and puts "everyone" back at the head.
                if (!isSingleChoose) {
                    mDatasChooseMap = new HashMap<>();
                    updateChooseCount();
                    for (TeamADListBean.DataBean.MembersBean bean : atInfoList) {
                        bean.setChoose(false);
                    }
                    mChooseSearchView.removeAll();
                    mIvCloseMultipleChoice.setVisibility(View.GONE);
                    isSingleChoose = true;
                    mBtnRightChoose.setText("多选");

                    //返回单选的时候，需要重新添加上‘所有人’到列表头部
                    if(atInfoList.size()>0){
                        TeamADListBean.DataBean.MembersBean allBean = new TeamADListBean.DataBean.MembersBean();
                        allBean.setNickname("所有人");
                        allBean.setName(allBean.getNickname());
                        allBean.setUser_id("all");
                        atInfoList.add(0,allBean);
                    }

                    atListAdapter.setDatas(atInfoList);

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out returns RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Holds a reference to whichever list it was last given; setDatas swaps the list and redraws
     * every row.
     */
    public class AtListAdapter extends RecyclerView.Adapter<AtListAdapter.ItemViewHolder> {
        private List<TeamADListBean.DataBean.MembersBean> datas;

        public AtListAdapter(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
        }

        public void setDatas(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();

        }

        @Override
        public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_at_new, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
            final TeamADListBean.DataBean.MembersBean membersBean = datas.get(position);
            if (membersBean != null) {
                // Company mode shows only the name and hides the second text view; the "everyone"
                // row shows its nickname.
                if (UserProvider.isCompany()) {
                    if(position ==0 && "all".equals(membersBean.getUser_id())){
                        itemViewHolder.nickNameView.setText(membersBean.getNickname());
                    }else{
                        itemViewHolder.nickNameView.setText(membersBean.getName());
                    }
                    itemViewHolder.nameView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.nickNameView.setText(membersBean.getNickname());
                    if (!TextUtils.isEmpty(membersBean.getName())) {
                        itemViewHolder.nameView.setText("(" + membersBean.getName() + "）");
                    } else {
                        itemViewHolder.nameView.setText("");
                    }
                    itemViewHolder.nameView.setVisibility(View.VISIBLE);
                }

                // The "everyone" row gets a fixed icon and no status. Its count leaves itself out:
                // 5 entries show "所有人(4)".
                if(position ==0 && "all".equals(membersBean.getUser_id())){
                    itemViewHolder.statusView.setVisibility(View.GONE);
                    itemViewHolder.headView.setImageResource(R.drawable.msg_icon_suoyouren);
                    itemViewHolder.nickNameView.setText("所有人(" + (datas.size() - 1) + ")");//数量上 不算上所有人这一条数据
                }else{
                    itemViewHolder.statusView.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(membersBean.getAvatar(), itemViewHolder.headView);
                }
                //状态 在线或者不在 logo不一样
                if (membersBean.getWorkonline() == 1) {//在线
                    itemViewHolder.statusView.setBackgroundResource(R.drawable.user_online_icon);
                } else {
                    itemViewHolder.statusView.setBackgroundResource(R.drawable.user_offline_icon);
                }
                itemViewHolder.mainView.setTag(membersBean);
                itemViewHolder.mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single mode returns a one-element list at once; picking "everyone"
                        // returns user id "all".
                        if (isSingleChoose) {//单选
                            String name = Utils.getName(membersBean.getNickname(),membersBean.getName());
                            if(TextUtils.isEmpty(name)){
                                name = membersBean.getNickname();
                            }
                            ArrayList<ChooseAtUserInfoBean> chooseAtUserInfoBeans = new ArrayList<>();
                            chooseAtUserInfoBeans.add(new ChooseAtUserInfoBean(membersBean.getUser_id(),name));

                            finishChoose(chooseAtUserInfoBeans);
                        } else {//多选
                            // Toggles the flag, then adds or removes the member in the map, keyed
                            // by user_id, so duplicate ids count once. It updates the label and
                            // adds or removes the matching chip in the search view.
                            boolean choose = membersBean.isChoose();
                            membersBean.setChoose(!choose);

                            notifyDataSetChanged();

                            if (!choose) {
                                mDatasChooseMap.put(membersBean.getUser_id(), membersBean);
                            } else {
                                mDatasChooseMap.remove(membersBean.getUser_id());
                            }
                            updateChooseCount();

                            String name = Utils.getName(membersBean.getNickname(),membersBean.getName());
                            if (!choose) {//多选中选择了
                                mChooseSearchView.addOne(membersBean.getUser_id(), name);
                            } else {//取消了选择
                                mChooseSearchView.removeOne(membersBean.getUser_id());
                            }
                        }
                    }
                });
            }
            // Check marks appear only in multi mode, filled when the member is chosen.
            if (isSingleChoose) {
                itemViewHolder.iv_choose_status.setVisibility(View.GONE);
            } else {
                itemViewHolder.iv_choose_status.setVisibility(View.VISIBLE);
                if (membersBean.isChoose()) {
                    itemViewHolder.iv_choose_status.setBackgroundResource(R.drawable.msg_icon_chuo_circle_s);
                } else {
                    itemViewHolder.iv_choose_status.setBackgroundResource(R.drawable.msg_icon_chuo_circle);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return datas != null ? datas.size() : 0;
        }

        /**
         * The fields are filled by the generated binding that ButterKnife.bind runs in the
         * constructor.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_main)
            RelativeLayout mainView;
            @BindView(R.id.tv_nickName)
            TextView nickNameView;
            @BindView(bravivio.imsdk.R.id.tv_name)
            TextView nameView;
            @BindView(R.id.iv_head)
            CircleImageView headView;
            @BindView(R.id.iv_status)
            ImageView statusView;
            @BindView(R.id.iv_choose_status)
            ImageView iv_choose_status;


            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public void updateChooseCount() {
        // The label counts the selected entries in the map.
        mBtnRightChoose.setText("确定(" + mDatasChooseMap.size() + "人)");
    }

    private void finishChoose(ArrayList<ChooseAtUserInfoBean> chooseAtUserInfoBeans) {
        Intent intent = new Intent();
        // The caller reads the picks from the "ChooseUserResult" extra.
        intent.putExtra("ChooseUserResult", chooseAtUserInfoBeans);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
