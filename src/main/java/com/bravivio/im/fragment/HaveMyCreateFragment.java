/*
 * Lists the groups the current user created and lets the user open a group's chat or leave it.
 * onCreateView registers on RxBus, binds the views, creates a GroupPresenter, builds the adapter
 * and requests the created groups. The presenter replies through getGroupMyCreateSuccess, and
 * fillData writes the result to groupList, the rows on screen, and sourceGroupList, the full copy
 * used by searches. Search, create, leave and join bus events filter or fetch again, and
 * onDestroyView releases the presenter, the bus and the bindings.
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
import com.bravivio.im.presenter.view.GetGroupMyCreateView;
import com.bravivio.im.presenter.view.LeaveGroupView;
import com.bravivio.im.presenter.view.SetArchivedGroupView;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import bravivio.imsdk.R;

/**
 * GroupPresenter reports results back through these three interfaces, which bindPresenter wires to
 * this fragment.
 */
public class HaveMyCreateFragment extends IMBaseFragment implements GetGroupMyCreateView, LeaveGroupView, SetArchivedGroupView {
    private GroupPresenter groupPresenter;
    private GroupInfoAdapter mGroupInfoAdapter;
    /**
     * Rows shown by the adapter; fillData and searchGroup rewrite this list in place.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    /**
     * Full result of the last fillData; searchGroup always filters from this copy.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This uses the same layout as the joined-groups screen; a null root means the container's
        // layout params are not applied.
        View view = inflater.inflate(com.bravivio.hotel.R.layout.fragment_havajoinfragment, null);
        // Enables the @Subscribe handlers; it is undone in onDestroyView.
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Comes before getGroupData because that call uses groupPresenter straight away.
        bindPresenter();
        initView();
        getGroupData();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The adapter holds groupList itself, so in-place edits plus notifyDataSetChanged refresh
        // the screen.
        mGroupInfoAdapter = new GroupInfoAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mGroupInfoAdapter.bindToRecyclerView(recyclerView);
        // Displayed when groupList holds no rows, such as a search with no matches.
        mGroupInfoAdapter.setEmptyView(com.bravivio.hotel.R.layout.view_empty_group);
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.bravivio.hotel.R.id.recycle_list:
                        // The id comes from groupList at the tapped position, so it is correct for
                        // a filtered list too.
                        IMRouter.startChat(getContext(),groupList.get(position).getConversation_id());
                        break;
                    case com.bravivio.hotel.R.id.user_leave:
                        // Public groups are left without asking; other group types go through the
                        // confirmation dialog.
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
                                            // position was captured at click time and is looked up
                                            // in groupList when ok is tapped.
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
        // Only one request is used here, unlike the joined-groups screen, which branches on
        // account type.
        groupPresenter.getMyCreatGroup(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        groupPresenter.onDestory();
        // Stops bus delivery to this fragment before its views are unbound.
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void leaveGroupSuccess(String conversation_id) {
        // Only a toast is shown; the list changes once a close_conversation event triggers a
        // refetch.
        ToastUtils.showToast("退出成功");
    }

    @Override
    public void getGroupMyCreateSuccess(TeamCreatBean teamCreatBean) {
        fillData(teamCreatBean);
    }

    @Override
    public void setGroupArchived(String conversation_id) {
        // Finishing the host activity closes this screen; no bus event or conversation deletion
        // happens here.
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
        // An empty keyword reloads from the server rather than copying sourceGroupList back.
        if (TextUtils.isEmpty(keyword)) {
            getGroupData();
            return;
        }
        if (sourceGroupList != null) {
            // Rebuilt from the full source each time, so successive keywords do not narrow each
            // other.
            groupList.clear();
            for (TeamCreatBean.DataBeanX.ConversationsBean user : sourceGroupList) {
                String uesrname = user.getName();
                // SearchUtils decides the match from the keyword and a detail bean made from the
                // group name.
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
        // A newly created group is shown after this refetch.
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
        // Refetches after a conversation is closed.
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
        // Refetches after a conversation is joined.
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
            // Clearing first keeps a repeated reply from duplicating rows.
            groupList.clear();
            //倒序赋值
            for (int j = mBean.getData().getConversations().size() - 1; j > -1; j--) {
                // Skips status 2 and walks backwards, so the reply [X, Y, Z] with Z at status 2
                // becomes [Y, X].
                if (mBean.getData().getConversations().get(j).getStatus()!=2){
                    // Each row is a new bean with selected fields copied; the creator becomes
                    // creator_id plus member_title.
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
                    // member_title comes from Utils.getName applied to the creator's nickname and
                    // name.
                    bean.setMember_title(Utils.getName(mBean.getData().getConversations().get(j).getCreator().getNickname(),mBean.getData().getConversations().get(j).getCreator().getName()));
                    bean.setBelong(mBean.getData().getConversations().get(j).getBelong());
                    bean.setBusiness_type(mBean.getData().getConversations().get(j).getBusiness_type());
                    groupList.add(bean);
                }
            }
            sourceGroupList.clear();
            // Snapshot of the filtered, reversed rows, which searches later narrow.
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
        // true when search, as a case-insensitive regex, matches FirstLetterUtil's string for the
        // name, or, when search has at least two characters, CharacterParser's spelling of it; a
        // regex syntax error is printed and counts as no match.
        boolean flag = false;
        try {
            String firstLetters = FirstLetterUtil.getFirstLetter(group.getName());
            // Regex metacharacters in search keep their meaning, e.g. "a.c" matches "abc" and "["
            // throws PatternSyntaxException.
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
            // With one character only the first-letter test counts, so a single "k" that failed
            // there yields false.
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
        // A fresh presenter for each view creation, given this fragment as its leave, archive and
        // created-group callback.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);
        groupPresenter.setmGetGroupMyCreateView(this);

    }

    @Override
    public void unbindPresenter() {

    }
}
