/*
 * Lists the groups the current user has joined and lets the user open a group's chat or leave it.
 * onCreateView registers this fragment on RxBus, binds the views, creates a GroupPresenter, builds
 * the adapter and asks for data. The presenter answers through getGroupJoinSuccess, and fillData
 * copies the reply into groupList, which the adapter shows, and into sourceGroupList, the full
 * copy that searches filter from. Bus events for search, create, leave and join either filter
 * groupList or fetch again. onDestroyView releases the presenter, the bus subscription and the
 * view bindings.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CharacterParser;
import com.bravivio.clouderwork.utils.FirstLetterUtil;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.adapter.GroupInfoAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GetGroupMyJoinView;
import com.bravivio.im.presenter.view.LeaveGroupView;
import com.bravivio.im.presenter.view.SetArchivedGroupView;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import bravivio.imsdk.R;

/**
 * The three view interfaces are how GroupPresenter reports results back; bindPresenter registers
 * this fragment for all three.
 */
public class HaveJoinGroupFragment extends IMBaseFragment implements GetGroupMyJoinView, LeaveGroupView, SetArchivedGroupView {
    private GroupPresenter groupPresenter;
    private GroupInfoAdapter mGroupInfoAdapter;
    /**
     * Rows on screen: fillData replaces them and searchGroup narrows them, always followed by
     * notifyDataSetChanged.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    /**
     * Last full list built by fillData; searches filter from here, so one keyword's result never
     * narrows the next.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the container's layout params are not applied to the inflated root; the
        // fragment framework attaches the returned view itself.
        View view = inflater.inflate(com.bravivio.hotel.R.layout.fragment_havajoinfragment, null);
        // Lets the @Subscribe methods below receive tagged events; it must be paired with the
        // unregister in onDestroyView.
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Must run before getGroupData, which calls groupPresenter at once; the click handlers set
        // up in initView also use it later.
        bindPresenter();
        initView();
        getGroupData();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The adapter is handed groupList itself, so editing that list and calling
        // notifyDataSetChanged is enough to refresh the rows.
        mGroupInfoAdapter = new GroupInfoAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mGroupInfoAdapter.bindToRecyclerView(recyclerView);
        // Shown whenever groupList is empty, e.g. when every entry was skipped by fillData or a
        // search matched nothing.
        mGroupInfoAdapter.setEmptyView(com.bravivio.hotel.R.layout.view_empty_group);
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.bravivio.hotel.R.id.recycle_list:
                        // position indexes groupList, which may be a filtered search result, so
                        // the id is taken from the row actually shown.
                        IMRouter.startChat(getContext(),groupList.get(position).getConversation_id());
                        break;
                    case com.bravivio.hotel.R.id.user_leave:
                        // A group whose type equals ChatType.groupPulic is left at once; any other
                        // type first asks for confirmation in a dialog.
                        if (groupList.get(position).getConversation_type() == ChatType.groupPulic.value()) {
                            groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());
                        } else {
                            new IPhoneDialog.Builder()
                                    .setContext(getContext())
                                    .setCancelText("取消")
                                    .setCenterText("你将不能收到该群的任何消息，且只有被重新邀请才能再加入")
                                    .setEnsureText("离开")
                                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void ok() {
                                            // Reads groupList when ok is tapped, using the
                                            // position captured at click time.
                                            groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());
                                        }
                                    })
                                    .build();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 获取群列表
     */
    private void getGroupData() {
        // UserProvider.isCompany() chooses between two presenter requests for the joined groups.
        if (UserProvider.isCompany()) {
            groupPresenter.getGroupMyJoin(getContext());
        } else {
            groupPresenter.getGroupMyJoin1(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        groupPresenter.onDestory();
        // Pairs with the register in onCreateView; without it the bus would keep calling this
        // fragment after its views are unbound.
        RxBus.get().unregister(this);
        // Unbinding last releases recyclerView once nothing else here needs it.
        unbinder.unbind();
    }

    @Override
    public void getGroupJoinSuccess(TeamCreatBean mBean) {
        fillData(mBean);
    }

    @Override
    public void leaveGroupSuccess(String conversation_id) {
        ToastUtils.showToast("退出成功");
        // Only the conversation is deleted through IMManager here; groupList is left as is and is
        // fetched again only when a close_conversation event arrives.
        IMManager.deleteConversation(conversation_id);
    }

    @Override
    public void setGroupArchived(String conversation_id) {
        IMManager.deleteConversation(conversation_id);
        // Tells other subscribers, with an empty payload, before the host activity is closed.
        RxBus.get().post("group_guidang_success","");
        // Finishing the host activity also tears this fragment down.
        getActivity().finish();
    }

    @Override
    public void cancelGroupArchived(String conversation_id) {

    }

    /**
     * 搜索群组
     *
     * @param keyword
     */
    @Subscribe(
            tags = {
                    @Tag("SEARCH_GROUP")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void searchGroup(String keyword) {
        // An empty keyword fetches from the server again instead of restoring sourceGroupList, so
        // clearing a search also refreshes the data.
        if (TextUtils.isEmpty(keyword)) {
            getGroupData();
            return;
        }
        if (sourceGroupList != null) {
            // Each search rebuilds groupList from the full list, e.g. typing "a" then "ab" filters
            // the whole source both times.
            groupList.clear();
            for (TeamCreatBean.DataBeanX.ConversationsBean user : sourceGroupList) {
                String uesrname = user.getName();
                // SearchUtils builds a detail bean from the group name and decides whether the
                // keyword matches it.
                if (SearchUtils.isMatch(keyword, SearchUtils.getStringDetailBean(uesrname))) {
                    groupList.add(user);
                }
            }
            mGroupInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建成功，刷新数据
     *
     * @param content
     */
    @Subscribe(
            tags = {
                    @Tag("CREAT_GROUP_SUCCES")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void creatGroup(String content) {
        // Re-requests the list after a group is created.
        getGroupData();
    }

    /**
     * 离开群成功，刷新数据
     *
     * @param content
     */
    @Subscribe(
            tags = {
                    @Tag("close_conversation")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void leaveGroup(String content) {
        // Re-requests the list after a conversation is closed, which is how a leave shows up here.
        getGroupData();
    }

    /**
     * 加入群成功，刷新数据
     *
     * @param content
     */
    @Subscribe(tags = {
            @Tag("join_conversation")
    },
            thread = EventThread.MAIN_THREAD)
    public void joinGroup(String content) {
        // Re-requests the list after a conversation is joined.
        getGroupData();
    }

    /**
     * 填充数据
     *
     * @param mBean
     */
    private void fillData(TeamCreatBean mBean) {
        // A null bean leaves both lists unchanged; an empty conversations list empties them.
        if (mBean != null) {
            // Cleared first so that a second reply replaces the rows instead of adding to them.
            groupList.clear();
            //倒序赋值
            for (int j = mBean.getData().getConversations().size() - 1; j > -1; j--) {
                // Entries with status 2 are skipped, and j runs from the last index down to 0, so
                // the order is reversed: server [A, B, C] with B at status 2 gives [C, A].
                if (mBean.getData().getConversations().get(j).getStatus()!=2){
                    // Builds a new bean holding only the listed fields; the creator object is
                    // flattened into creator_id and member_title.
                    TeamCreatBean.DataBeanX.ConversationsBean bean = new TeamCreatBean.DataBeanX.ConversationsBean();
                    bean.setConversation_id(mBean.getData().getConversations().get(j).getConversation_id());
                    bean.setConversation_type(mBean.getData().getConversations().get(j).getConversation_type());
                    bean.setName(mBean.getData().getConversations().get(j).getName());
                    bean.setPurpose(mBean.getData().getConversations().get(j).getPurpose());
                    bean.setMember_num(mBean.getData().getConversations().get(j).getMember_num());
                    bean.setCreateat(mBean.getData().getConversations().get(j).getCreateat());
                    bean.setLast_msg_time(mBean.getData().getConversations().get(j).getLast_msg_time());
                    bean.setCreator_id(mBean.getData().getConversations().get(j).getCreator().getUser_id());
                    bean.setCreateat(mBean.getData().getConversations().get(j).getCreateat());
                    // member_title is what Utils.getName returns for the creator's nickname and
                    // name.
                    bean.setMember_title(Utils.getName(mBean.getData().getConversations().get(j).getCreator().getNickname(),mBean.getData().getConversations().get(j).getCreator().getName()));
                    bean.setBelong(mBean.getData().getConversations().get(j).getBelong());
                    bean.setBusiness_type(mBean.getData().getConversations().get(j).getBusiness_type());
                    groupList.add(bean);
                }
            }
            sourceGroupList.clear();
            // The snapshot is taken after filtering and reversing, so searches see the same rows
            // and order as the unfiltered list.
            sourceGroupList.addAll(groupList);
            mGroupInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 检测群信息
     *
     * @param group
     * @param search
     * @return
     */
    private static boolean contains(TeamCreatBean.DataBeanX.ConversationsBean group, String search) {
        // Returns true if search, compiled as a case-insensitive regex, finds a match in the
        // string FirstLetterUtil gives for the name, or, for searches of two or more characters,
        // in CharacterParser's spelling of the name; a PatternSyntaxException is printed and
        // leaves flag false for that step.
        boolean flag = false;
        try {
            String firstLetters = FirstLetterUtil.getFirstLetter(group.getName());
            // search is used as a regex, so "." matches any character and an input like "("
            // throws, which the catch below absorbs.
            Pattern firstLetterMatcher = Pattern.compile(search, Pattern.CASE_INSENSITIVE);//不区分大小写输入
            flag = firstLetterMatcher.matcher(firstLetters).find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        if (!flag) {
            CharacterParser finder = null;
            try {
                finder = CharacterParser.getInstance();
                finder.setResource(group.getName());//传入汉字，获取全拼
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A one-character search that failed the first step, e.g. "w", returns false without
            // checking the spelling.
            if (search.length() < 2) { //判断是不是一个字符，如果小于2，就不是多字符匹配。因为已经在上面匹配过单字符，所以，这里可以返回false了
                flag = false;
            } else {
                try {
                    Pattern pattern2 = Pattern.compile(search, Pattern.CASE_INSENSITIVE);//不区分大小写输入
                    Matcher matcher2 = pattern2.matcher(finder.getSpelling());//查询联系人的全拼
                    flag = matcher2.find();
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + flag);
            }
        }
        return flag;
    }

    @Override
    public void bindPresenter() {
        // A new presenter is made on each view creation, and the setters below make this fragment
        // its callback target for joined-group, leave and archive results.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupMyJoinView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);

    }

    @Override
    public void unbindPresenter() {

    }
}
