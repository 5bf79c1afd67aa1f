/*
 * Shows a contacts list in a RecyclerView whose rows are OrgBean entries of different OrgType
 * values. The rows are filled either with a company's department tree and paged member list or
 * with the user's group conversations, plus an attention list handed to the adapter. RxBus events
 * can arrive at any time but are only queued in a tag-keyed map. handlerMsg drains that map when
 * the fragment resumes while visible or becomes visible to the user, and most paths end in
 * getMemberData. That method picks, by member type, between the group-list load and the company
 * load through OrganizationPresenter, whose results come back through the IOrganizationView
 * callbacks that rebuild the row list and notify the adapter.
 */
package com.bravivio.im.fragment.company;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.activity.company.DepartmentActivity;
import com.bravivio.im.activity.company.OtherMemberActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.activity.company.SearchActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.org.adapter.OrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.OrganizationPresenter;
import com.bravivio.im.activity.company.org.viewholder.IOrganizationView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.im.fragment.BaseImmersionFragment;
import com.bravivio.imsdk.bean.MemberChangeCmd;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * Origanzation fragment
 */
public class ConactsFragment extends BaseImmersionFragment implements OnOrgItemClickListener, IOrganizationView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Spacer above the title bar; initImmersionBar sets its height to the status bar height.
     */
    @BindView(com.bravivio.hotel.R.id.view_statusbar)
    View view_statusbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(bravivio.imui.R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(com.bravivio.hotel.R.id.top_bat_title)
    TextView mTitle;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The list handed to the adapter in initView. Every callback below changes it in place and
     * then notifies the adapter, so the same instance must be kept rather than replaced.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private OrganizationPresenter mOrganizationPresenter;
    /**
     * adapter
     */
    private OrgAdapter mAdapter;
    private View mView;
    /**
     * The company row built in onCompanyListSuccess. getPageData reads its uuid, so it must be set
     * before any page request or load-more.
     */
    private OrgBean mOrgBean;
    /**
     * One-based page index for member paging. It is reset to 1 for each new company list and
     * incremented on every load-more request.
     */
    private int page = 1;
    /**
     * Entity uuid passed to the search screen. It is set from the company list result or from the
     * company id in the external-member path; the search click does nothing while it is empty.
     */
    private String mCurrentEntityUuid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first because ButterKnife binding, the adapter setup and the
        // background all need the bound views. RxBus is registered here and unregistered in
        // onDestroy.
        mView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.fragment_contacts, container, false);
        ButterKnife.bind(this, mView);
        RxBus.get().register(this);
        bindPresenter();
        initView();
        initbg();
        return mView;
    }

    @Subscribe(tags = {
            @Tag("refreshSkin")
    })
    public void refreshSkin(String data) {
        initbg();
    }

    private void initbg() {
        // Skin type 1 selects the blue background; any other value falls back to the default one.
        if (SkinManager.getInstance().getSkinType() == 1) {
            rl_root.setBackgroundResource(com.bravivio.hotel.R.drawable.hotel_ic_home_me_bg_blue);
        } else {
            rl_root.setBackgroundResource(com.bravivio.hotel.R.drawable.hotel_ic_home_me_bg);
        }
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar text with keyboard handling. On Android 8.0 (API 26) and later the
        // navigation bar is also made white with dark icons.
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true).keyboardEnable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            immersionBar.navigationBarColor(bravivio.imui.R.color.white)
                    .navigationBarDarkIcon(true);
        }
        immersionBar.init();
        // Sizing the spacer view to the real status bar height pushes the title bar below the
        // status bar area.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = view_statusbar.getLayoutParams();
        lp.height = statusBarHeight;
        view_statusbar.setLayoutParams(lp);
    }

    /**
     * bind operator
     */
    private void bindPresenter() {
        mOrganizationPresenter = new OrganizationPresenter(this);
    }

    private void initView() {
        mTitle.setText("通讯录");
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrgBeanList = new ArrayList<>();
        // The adapter reports clicks back to this fragment through OnOrgItemClickListener and
        // requests more pages through onLoadMoreRequested.
        mAdapter = new OrgAdapter(getContext(), mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    /**
     * get company member info
     */
    private void getCompanyMemberData() {
        // No request is made when there is no current company id, so the list keeps whatever rows
        // it had.
        String currentEntityUuid = UserProvider.getCompanyId();

        if (!TextUtils.isEmpty(currentEntityUuid)) {
            mOrganizationPresenter.getUserCompanyInfo(getContext(), currentEntityUuid, currentEntityUuid);
        }
    }

    private void getExternalMemberData() {
        // Uses the company id as the search entity so the search row works in the group view,
        // where no company list result sets it.
        mCurrentEntityUuid = UserProvider.getCompanyId();
        mOrganizationPresenter.getGroupMyJoin(getContext());
    }

    private void getAttentionListData() {
        mOrganizationPresenter.getAttentionUsers(getContext());
    }

    public void getPageData() {
        // Requests one page of members under the company row's uuid. A NullPointerException
        // follows if this runs before onCompanyListSuccess has set mOrgBean.
        mOrganizationPresenter.getUserCompanyInfoList(getContext(), UserProvider.getCompanyId(), mOrgBean.getUuid(), page);
    }

    /**
     * The add methods below each append one row of the given OrgType to the end of the list.
     * Callers invoke them in display order after clearing the list, and then notify the adapter
     * themselves.
     */
    public void addSearch() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.SEARCH.value());
        mOrgBeanList.add(orgBean);
    }

    public void addGroup() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.GROUP.value());
        mOrgBeanList.add(orgBean);
    }

    public void addAttention() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.ATTENTION.value());
        mOrgBeanList.add(orgBean);
    }

    public void addLine() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    public void addCompany(String name) {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.COMPANY.value());
        orgBean.setCompanyName(name);
        mOrgBeanList.add(orgBean);
    }

    /**
     * The conversation id is stored as the row uuid, and onItemClick later passes it to
     * IMRouter.startChat.
     */
    public void addGroup(String name, String uuid, String avatar) {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.GROUPLIST.value());
        orgBean.setName(name);
        orgBean.setUuid(uuid);
        orgBean.setAvatar(avatar);
        mOrgBeanList.add(orgBean);
    }

    private void setEmpty() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.EMPTY_2.value());
        mOrgBeanList.add(orgBean);
    }

    @Override
    public void onItemChildClick(View view) {
        // Dispatches child-view clicks by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case com.bravivio.hotel.R.id.org_informality:
                startActivity(new Intent(getActivity(), OtherMemberActivity.class));
                break;
            case com.bravivio.hotel.R.id.org_group:
                Intent intent = new Intent(getActivity(), TeamBookActivity.class);
                startActivity(intent);
                break;
            case com.bravivio.hotel.R.id.tv_search:
                if (!StringUtils.isEmpty(mCurrentEntityUuid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entityUuid", mCurrentEntityUuid);
                    Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void onItemClick(Object object, int type) {
        // The cast assumes the adapter always passes an OrgBean. The type argument, not the bean
        // itself, picks the target screen, and types other than ORG, NORMAL and GROUPLIST do
        // nothing.
        OrgBean orgBean = (OrgBean) object;
        if (type == OrgType.ORG.value()) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", orgBean.getUuid());
            bundle.putString("deparName", orgBean.getCompanyName());
            Intent intent2 = new Intent(getActivity(), DepartmentActivity.class);
            intent2.putExtras(bundle);
            startActivity(intent2);
        } else if (type == OrgType.NORMAL.value()) {
            PersonDetailActivity.startPersonDetailActivity(getActivity(), orgBean.getUuid());
        } else if (type == OrgType.GROUPLIST.value()) {
            IMRouter.startChat(getContext(), orgBean.getUuid());
        }
    }

    @Override
    public void onItemNexClick(Object object, int type) {

    }

    @Override
    public void onCompanyMemberSuccess(Object object) {
        // Appends one page of members as NORMAL rows after the rows already in the list. Members
        // that the list already contains, as judged by OrgBean.equals, are skipped, so a repeated
        // page adds no duplicates.
        OrgMemberBean orgMemberBean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        if (null != orgMemberContent.getData() && !orgMemberContent.getData().isEmpty()) {
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
                OrgBean orgBean = new OrgBean();
                orgBean.setType(OrgType.NORMAL.value());
                orgBean.setAvatar(orgMemberData.getAvatar());
                orgBean.setName(orgMemberData.getMemberName());
                orgBean.setDuty(orgMemberData.getPositions());
                orgBean.setEntityUuid(orgMemberData.getEntityUuid());
                orgBean.setUuid(orgMemberData.getUuid());
                if (!mOrgBeanList.contains(orgBean)) {
                    mOrgBeanList.add(orgBean);
                }
            }
            mAdapter.notifyDataSetChanged();
            // A total under 20 ends paging. For example, a total of 15 calls loadMoreEnd, while a
            // total of 45 calls loadMoreComplete so the adapter can ask for the next page.
            if (orgMemberContent.getTotal() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null page also ends paging.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCompanyListSuccess(Object object) {
        // Rebuilds the whole list in this order: search, group and attention header rows, then the
        // company row, then one ORG row per child department. Only the first content entry is
        // used, so an empty content list throws here.
        mAdapter.setEnableLoadMore(true);
        mOrgBeanList.clear();
        addSearch();
        addGroup();
        addAttention();
        OrgOriginalBean orgOriginalBean = (OrgOriginalBean) object;
        OrgOriginalBean.OrgConent orgConent = orgOriginalBean.getContent().get(0);
        mOrgBean = new OrgBean();
        mOrgBean.setType(OrgType.COMPANY.value());
        mOrgBean.setCompanyName(orgConent.getGroupName());
        mOrgBean.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());
        mOrgBean.setUuid(orgConent.getUuid());
        mOrgBeanList.add(mOrgBean);
        mCurrentEntityUuid = orgConent.getUuid();
        // Stores the company root uuid in shared preferences as well as in the field used by
        // search.
        SharedPreferencesUtil.instance().setCompanyUUid(mCurrentEntityUuid);
        for (int i = 0; i < orgConent.getChildren().size(); i++) {
            OrgOriginalBean.OrgConent orgConent1 = orgConent.getChildren().get(i);
            OrgBean orgBean = new OrgBean();
            orgBean.setType(OrgType.ORG.value());
            orgBean.setCompanyName(orgConent1.getGroupName());
            orgBean.setCompanyNum(orgConent1.getGroupStatRecursive().getTotal());
            orgBean.setUuid(orgConent1.getUuid());
            orgBean.setParentUuid(orgConent1.getParentUuid());
            orgBean.setEntityUuid(orgConent1.getEntityUuid());
            mOrgBeanList.add(orgBean);
        }
        mAdapter.notifyDataSetChanged();
        // Paging restarts at page 1 for each new company list. The first member page is then
        // appended below the department rows.
        page = 1;
        getPageData();
    }

    @Override
    public void getGroupJoinSuccess(Object object) {
        // Rebuilds the list as a search row, a company row named by mComPanyName, and one
        // GROUPLIST row per conversation. mComPanyName stays null until a get_company_info event
        // has been handled.
        mOrgBeanList.clear();
        addSearch();
        addCompany(mComPanyName);
        TeamCreatBean teamCreatBean = (TeamCreatBean) object;
        List<TeamCreatBean.DataBeanX.ConversationsBean> conversationsBeanList = teamCreatBean.getData().getConversations();
        for (TeamCreatBean.DataBeanX.ConversationsBean conversationsBean : conversationsBeanList) {
            addGroup(conversationsBean.getName(), conversationsBean.getConversation_id(), conversationsBean.getHeadimage());
        }
        // Only the search and company rows exist when there are no conversations. In that case,
        // for example a size of 2, an EMPTY_2 row is appended.
        if (mOrgBeanList.size() <= 2) {
            setEmpty();
        }
        mAdapter.notifyDataSetChanged();
        // Group conversations are not paged, so load-more stays off until onCompanyListSuccess
        // enables it again.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void getAttentionListSuccess(Object object) {
        // The attention list is passed to the adapter separately from mOrgBeanList. Entries with
        // status 2 are dropped, and each kept entry copies its creator's workonline value.
        if (object == null) {
            return;
        }
        try {
            MyAttentionCollect myAttentionCollect = (MyAttentionCollect) object;
            List<TeamAndFriendBean> teamAndFriendBeanList = myAttentionCollect.getData().getConversations();
            List<TeamAndFriendBean> newList = new ArrayList<>();
            for (TeamAndFriendBean bean : teamAndFriendBeanList) {
                if (bean.getStatus() != 2) {
                    bean.setWorkonline(bean.getCreator().getWorkonline());
                    // For conversation types 0 and 1 the creator's user id is also copied onto the
                    // entry.
                    if (bean.getConversation_type() == 0
                            || bean.getConversation_type() == 1) {
                        bean.setUser_id(bean.getCreator().getUser_id());
                    }
                    newList.add(bean);
                }
            }
            mAdapter.updateAttentionList(newList);
        } catch (Exception ex) {
            // Any exception, such as a failed cast or a missing creator, is printed, and the
            // adapter's attention list is left unchanged.
            ex.printStackTrace();
        }
    }

    @Subscribe(tags = {
            @Tag("ATTENTION_OR_CANCEL")
    })
    public void onAttention(String data) {
        // Each subscriber below only stores its payload under its tag, and handlerMsg acts on it
        // later when the fragment is visible. A second event with the same tag overwrites the
        // first, so a burst of events causes one refresh.
        waitForHandlerMsg.put("ATTENTION_OR_CANCEL", data);
    }

    @Subscribe(tags = {
            @Tag("group_guidang_success")
    }, thread = EventThread.MAIN_THREAD)
    public void onGuiDang(String data) {
        waitForHandlerMsg.put("group_guidang_success", data);
    }

    @Subscribe(tags = {
            @Tag("MEMBER_CHANGE")
    })
    public void member_change(String data) {
        waitForHandlerMsg.put("MEMBER_CHANGE", data);
    }

    @Subscribe(tags = {
            @Tag("join_conversation")
    })
    public void join_conversation(String data) {
        waitForHandlerMsg.put("join_conversation", data);
    }

    @Subscribe(tags = {
            @Tag("group_guidang_quxiao")
    })
    public void group_guidang_cancel(String data) {
        waitForHandlerMsg.put("group_guidang_quxiao", data);
    }

    @Subscribe(tags = {
            @Tag("close_conversation")
    })
    public void close_conversation(String data) {
        waitForHandlerMsg.put("close_conversation", data);
    }

    @Subscribe(tags = {
            @Tag("get_company_info")
    })
    public void getUserinfo(UserCompanyListBean.ContentBean contentBean) {
        waitForHandlerMsg.put("get_company_info", contentBean);
    }

    @Subscribe(tags = {
            @Tag("UPDATE_MEMBER_CHANGE_STATUS")
    })
    public void onEntityMember(MemberChangeCmd memberChangeCmd) {
        waitForHandlerMsg.put("UPDATE_MEMBER_CHANGE_STATUS", memberChangeCmd);
    }

    @Subscribe(tags = {
            @Tag("COMPANY_CONACT_SELECT_CLICK")
    })
    public void clickBottom(String data) {
        // Refreshes at most once per second, even when the fragment is not visible.
        // lastRefreshTime starts at 0, so the first click always refreshes. For example, clicks at
        // 5000 ms and 5600 ms refresh only once, because the 600 ms gap is not over 1000, while a
        // third click at 6100 ms refreshes again.
        long curTime = System.currentTimeMillis();
        if (curTime - lastRefreshTime > 1000) {
            getMemberData();
            lastRefreshTime = curTime;
        }
    }

    /**
     * Entity uuid of the last company info that triggered a reload, used to skip reloads when the
     * same company is reported again.
     */
    private String workSapceId = "";

    //切换工作空间后，切换到通讯录界面，需要更新通讯录数据
    @Subscribe(tags = {
            @Tag("select_company")
    })
    public void selectCompany(String data) {
        // Discards all queued events, because the full reload done for select_company also
        // refreshes the attention list through getMemberData.
        waitForHandlerMsg.clear();
        waitForHandlerMsg.put("select_company", data);
    }

    /**
     * Pending work keyed by event tag, holding the latest payload for each tag.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();
    private void handlerMsg() {
        if (waitForHandlerMsg.isEmpty())
            return;

        // Company info is handled first so the company name is set before the group view is
        // rebuilt. getMemberData clears the whole map, so other keys queued alongside a changed
        // company are dropped; getMemberData covers them by loading the member and attention data
        // itself.
        if (waitForHandlerMsg.containsKey("get_company_info")) {
            UserCompanyListBean.ContentBean contentBean = (UserCompanyListBean.ContentBean) waitForHandlerMsg.get("get_company_info");
            mComPanyName = contentBean.getEntityName();
            if (!workSapceId.equals(contentBean.getEntityUuid())) {
                workSapceId = contentBean.getEntityUuid();
                getMemberData();
            }
            waitForHandlerMsg.remove("get_company_info");
        }

        // A member-status change or a workspace switch triggers a full reload.
        if (waitForHandlerMsg.containsKey("UPDATE_MEMBER_CHANGE_STATUS") || waitForHandlerMsg.containsKey("select_company")) {
            getMemberData();
            waitForHandlerMsg.remove("UPDATE_MEMBER_CHANGE_STATUS");
            waitForHandlerMsg.remove("select_company");
        }

        // Each of these tags only needs the attention list reloaded. All of them are removed
        // together so one reload answers all of them.
        if (waitForHandlerMsg.containsKey("ATTENTION_OR_CANCEL") ||
                waitForHandlerMsg.containsKey("group_guidang_success")
                || waitForHandlerMsg.containsKey("MEMBER_CHANGE") || waitForHandlerMsg.containsKey("join_conversation")
                || waitForHandlerMsg.containsKey("group_guidang_quxiao") || waitForHandlerMsg.containsKey("close_conversation")) {
            getAttentionListData();
            waitForHandlerMsg.remove("ATTENTION_OR_CANCEL");
            waitForHandlerMsg.remove("group_guidang_success");
            waitForHandlerMsg.remove("MEMBER_CHANGE");
            waitForHandlerMsg.remove("join_conversation");
            waitForHandlerMsg.remove("group_guidang_quxiao");
            waitForHandlerMsg.remove("close_conversation");
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Queued events are handled only while the fragment is visible. Events that arrive while
        // it is hidden wait until it resumes visible or setUserVisibleHint reports it visible.
        if (isVisible()) {
            handlerMsg();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("dongya", "ConactsFragment:" + isVisibleToUser);
        if (isVisibleToUser) {
            handlerMsg();
        }
    }
    private long lastRefreshTime = 0;
    private void getMemberData() {
        // Clearing the queue marks every pending event as handled by this reload.
        waitForHandlerMsg.clear();
        SharedPreferencesUtil.instance().setAvatarUpdata();
        HttpCompanyApi.getUserinfoInCompany(getContext(), UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserInfoInCompanyBean>() {// 通过自己部门信息的接口判断是否是外部成员
            @Override
            public void onSuccess(UserInfoInCompanyBean userInfoBean) {
                if (userInfoBean == null || userInfoBean.getContent() == null) {
                    return;
                }

                // The member type from the response, or the company member type stored in
                // preferences, selects the group-conversation view; any other type loads the
                // company tree.
                if (userInfoBean.getContent().getMemberType() == MemberType.employEmployee.value()
                        || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value()
                        || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value()) {// 小伙伴
                    getExternalMemberData();
                } else {// 同事
                    getCompanyMemberData();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(code + ":" + msg);
            }
        });
        // The attention list is requested right away, in parallel with the member-info request,
        // and does not wait for its result.
        getAttentionListData();
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so no bus events reach the fragment after it
        // is destroyed.
        RxBus.get().unregister(this);
        mOrganizationPresenter.detachView();
    }

    private String mComPanyName;

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page and appends it through onCompanyMemberSuccess. This relies on
        // mOrgBean being set, which load-more being enabled only in onCompanyListSuccess ensures.
        page++;
        getPageData();
    }
}
