/*
 * Lists the user's group conversations in a RecyclerView and lets each row open its chat, leave
 * the group or join it. Search text arriving as an RxBus event filters the shown list.
 * onCreateView registers with RxBus, binds views, creates the presenter, requests the groups and
 * then sets up the adapter. The presenter answers through getGroupAll, which rebuilds the shown
 * list and copies it into a search snapshot. Bus events about creating, joining, leaving or
 * membership changes reload from the presenter, and onDestroyView releases the presenter, the bus
 * registration and the view bindings.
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
import com.bravivio.clouderwork.utils.CharacterParser;
import com.bravivio.clouderwork.utils.FirstLetterUtil;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.adapter.GroupInfoAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GetGroupAllView;
import com.bravivio.im.presenter.view.JoinToGroupView;
import com.bravivio.im.presenter.view.LeaveGroupView;
import com.bravivio.im.presenter.view.SetArchivedGroupView;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import bravivio.imsdk.R;

public class HaveAllGroupFragment extends IMBaseFragment implements GetGroupAllView, LeaveGroupView, SetArchivedGroupView, JoinToGroupView {

    /**
     * Rows currently shown; the adapter is built over this same list, so it is only changed in
     * place and never reassigned here.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded rows, used by searchGroup as the set to filter from.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();
    private GroupInfoAdapter mGroupInfoAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private GroupPresenter groupPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.bravivio.hotel.R.layout.fragment_alljoinfragment, null);
        // Registration makes the @Subscribe methods below receive events until onDestroyView
        // unregisters this fragment.
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        bindPresenter();
        getGroupData();
        initView();
        return view;
    }

    private void initView() {
        mGroupInfoAdapter = new GroupInfoAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mGroupInfoAdapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter while groupList has no rows, for example after a load where every
        // group has status 2.
        mGroupInfoAdapter.setEmptyView(com.bravivio.hotel.R.layout.view_empty_group);
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's id chooses the action: recycle_list opens the chat, and
                // user_leave leaves or joins depending on the row's belong value.
                int id = view.getId();
                if (id == com.bravivio.hotel.R.id.recycle_list) {
                    // The row is round-tripped through JSON so the router gets a separate object
                    // rather than the one held in groupList.
                    TeamCreatBean.DataBeanX.ConversationsBean teamInfoBean = GsonUtils.fromJson(GsonUtils.toJson(groupList.get(position)), TeamCreatBean.DataBeanX.ConversationsBean.class);
                    IMRouter.startChat(getContext(), teamInfoBean);
                } else if (id == com.bravivio.hotel.R.id.user_leave) {
                    // A belong value of 1 takes the leave branch; any other value sends a join
                    // request directly.
                    if (groupList.get(position).getBelong() == 1) {
                        // Groups whose type equals ChatType.groupPulic are left at once; other
                        // types first show a confirmation dialog.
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
                                            // Only the dialog's ok button sends the leave request;
                                            // cancel does nothing.
                                            groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());

                                        }
                                    })
                                    .build();
                        }


                    } else {
                        groupPresenter.joinToGroup(getContext(), groupList.get(position).getConversation_id());
                    }

                }
            }
        });
    }

    private void getGroupData() {
        // The result comes back through getGroupAll, which fills the list.
        groupPresenter.getMyGroupAll(getContext());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter cleanup, bus unregistration and view unbinding all happen here, after the base
        // class has torn down its view.
        groupPresenter.onDestory();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void getGroupAll(TeamCreatBean mBean) {
        fillGroupData(mBean);
    }

    @Override
    public void leaveGroupSuccess(String conversation_id) {
        ToastUtils.showToast( "退出成功");
    }

    @Override
    public void setGroupArchived(String conversation_id) {
            // Archiving a group closes the whole hosting activity.
            getActivity().finish();
    }

    @Override
    public void cancelGroupArchived(String conversation_id) {

    }

    @Override
    public void joinToGroupSuccess(Object object) {
        ToastUtils.showToast( "加入成功");
    }

    @Subscribe(tags = {
            @Tag("SEARCH_GROUP")
    }, thread = EventThread.MAIN_THREAD)
    public void searchGroup(String str) {

        // An empty query reloads from the presenter instead of restoring from the snapshot.
        if (TextUtils.isEmpty(str)) {
            getGroupData();
            return;
        }
        if (sourceGroupList != null) {
            groupList.clear();
            // Each snapshot row whose name matches the query through SearchUtils is added to
            // groupList. For example, a snapshot of 5 groups with 2 matching names leaves 2 rows
            // shown. The snapshot itself is untouched, so a later query still searches all loaded
            // groups.
            for (TeamCreatBean.DataBeanX.ConversationsBean user : sourceGroupList) {
                String uesrname = user.getName();
                if (SearchUtils.isMatch(str, SearchUtils.getStringDetailBean(uesrname))) {
                    groupList.add(user);
                }

            }
            mGroupInfoAdapter.notifyDataSetChanged();
        }

    }


    /**
     * This and the next three handlers ignore their payload and reload the full list.
     */
    @Subscribe(tags = {@Tag("CREAT_GROUP_SUCCES")}, thread = EventThread.MAIN_THREAD)
    public void creatGroup(String str) {
        getGroupData();

    }

    @Subscribe(tags = {@Tag("close_conversation")}, thread = EventThread.MAIN_THREAD)
    public void leaveGroup(String str) {
        getGroupData();
    }

    @Subscribe(tags = {@Tag("MEMBER_CHANGE_SELF")}, thread = EventThread.MAIN_THREAD)
    public void onChatJoinGroup(String str) {
        getGroupData();
    }

    @Subscribe(tags = {@Tag("join_conversation")}, thread = EventThread.MAIN_THREAD)
    public void joinGroup(String str) {
        getGroupData();
    }

    private void fillGroupData(TeamCreatBean mBean) {
        // A null response leaves the current list and search snapshot unchanged; an empty one
        // empties them.
        if (mBean!= null) {
            groupList.clear();
            // Iterating from the last index down reverses the server order, so server rows [A, B,
            // C] are shown as C, B, A. Rows with status 2 are skipped.
            for (int j = mBean.getData().getConversations().size() - 1; j > -1; j--) {
                if (mBean.getData().getConversations().get(j).getStatus()!=2) {
                    // A fresh bean is built from selected fields. The creator object is flattened
                    // into creator_id, and its nickname and name are combined into member_title by
                    // Utils.getName.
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
                    bean.setMember_title(Utils.getName(mBean.getData().getConversations().get(j).getCreator().getNickname(), mBean.getData().getConversations().get(j).getCreator().getName()));
                    bean.setBelong(mBean.getData().getConversations().get(j).getBelong());
                    bean.setBusiness_type(mBean.getData().getConversations().get(j).getBusiness_type());
                    groupList.add(bean);
                }
            }


            // The snapshot is refreshed only from a full load, never from a filtered list, so
            // searches always run over the latest loaded groups.
            sourceGroupList.clear();
            sourceGroupList.addAll(groupList);
            mGroupInfoAdapter.notifyDataSetChanged();
        }
    }



    /**
     * 是否包含
     */
    private boolean contains(TeamCreatBean.DataBeanX.ConversationsBean group, String search) {

        // The query is first tried as a case-insensitive regex against the name's first letters.
        // If that finds nothing and the query has at least two characters, it is tried against the
        // full spelling from CharacterParser.
        boolean findFirstLetter = false;
        try {
            String firstLetters = FirstLetterUtil.getFirstLetter(group.getName());
            // Because the query is compiled as a regex, a character such as "." matches any
            // character. An invalid pattern is caught and leaves findFirstLetter false.
            Pattern pattern1 = Pattern.compile(search, Pattern.CASE_INSENSITIVE);

            Matcher matcher1 = pattern1.matcher(firstLetters);

            findFirstLetter = matcher1.find();

        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        //如果首字母没有匹配上则进行全拼匹配
        if (!findFirstLetter) {
            CharacterParser finder = null;
            try {
                finder = CharacterParser.getInstance();
                finder.setResource(group.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果输入不少于两个字符就进行全拼匹配搜索
            if (search.length() < 2) {
                return false;
            }
            boolean find = false;
            try {
                Pattern pattern = Pattern.compile(search, Pattern.CASE_INSENSITIVE);

                Matcher matcher = pattern.matcher(finder.getSpelling());
                find = matcher.find();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            Log.d("搜索逻辑=", "全拼匹配=" + find);
            return find;
        }
        return findFirstLetter;
    }

    @Override
    public void bindPresenter() {
        // The presenter gets this fragment as all four of its view callbacks, so its load, leave,
        // archive and join results arrive here.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupAllView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);
        groupPresenter.setmJoinToGroupView(this);

    }

    @Override
    public void unbindPresenter() {

    }
}
