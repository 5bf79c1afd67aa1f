/*
 * Shows a group's members, filtered by search, in letter sections. getGroupList loads the group,
 * and getGroupListSuccess rebuilds allUserList, assigns each member a first letter, sorts the list
 * and shows or hides the tools from the user's own roles. showMembers then builds showList, which
 * the adapter displays. Every search edit rebuilds showList, so row positions from the adapter
 * index showList, letter rows included. Adding and removing members send comma-joined ids and
 * reload the whole list. Setting or cancelling a manager patches a single row in place.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.GroupMemberListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.CancelGroupManagerView;
import com.bravivio.im.presenter.view.DeleteGroupMembersView;
import com.bravivio.im.presenter.view.GetGroupListView;
import com.bravivio.im.presenter.view.InviteToGroupView;
import com.bravivio.im.presenter.view.SetGroupManagerView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Members of a group ("teaminfo": TeamInfoBean), sorted and split under letter rows that the side
 * bar jumps to, with a search box. Owners and managers can add and remove members
 * (TeamAddListActivity / TeamDeleteMembersActivity); the owner can also switch the manager mode
 * that sets or cancels managers row by row.
 */
public class TeamGroupMemberListActivity extends BaseAppCompatActivityFixOBug implements GetGroupListView,
        DeleteGroupMembersView, InviteToGroupView, SetGroupManagerView, CancelGroupManagerView,
        SideBar.OnTouchingLetterChangedListener {
    /**
     * Tell the add picker's result apart from the delete picker's, since both return ids under
     * "addid".
     */
    private static final int REQUEST_ADD = 1001;
    private static final int REQUEST_DELETE = 1002;
    /**
     * Role names are matched by substring in hasRole, not by equality.
     */
    private static final String ROLE_OWNER = "owner";
    private static final String ROLE_MANAGER = "manager";

    RecyclerView recyclerView;
    ImageView iv_search;
    AppCompatEditText etSearch;
    ImageView imgAllcosle;
    LinearLayout menuLinerLayout;
    ImageView topBatDel;
    ImageView topBatAdd;
    TextView topBatRightText;
    TextView top_bat_title;
    SideBar sidebar;
    TextView tvAlert;

    private Unbinder unbinder;
    private GroupPresenter groupPresenter;
    private GroupMemberListAdapter mAdapter;
    /**
     * Null when the "teaminfo" extra or its data is missing. It is still passed to every presenter
     * call.
     */
    private String conversationId;
    /** Every member as the server sent them. */
    private final List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    /** The rows shown: members matching the search, each letter preceded by its letter row. */
    private final List<TeamADListBean.DataBean.MembersBean> showList = new ArrayList<>();
    /**
     * Manager mode, toggled by the right-hand text. The adapter is told each time it changes.
     */
    private boolean isShowManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_group_member_list);
        // Must run right after setContentView and before any view field is used.
        unbinder = ButterKnife.bind(this);
        TeamInfoBean teamInfoBean = (TeamInfoBean) getIntent().getSerializableExtra("teaminfo");
        if (teamInfoBean != null && teamInfoBean.getData() != null) {
            conversationId = teamInfoBean.getData().getConversation_id();
        }
        top_bat_title.setText("群聊成员");
        bindPresenter();
        initRecyclerView();
        initSearch();
        // Requested last, because the success callback uses the adapter and the search box set up
        // above.
        groupPresenter.getGroupList(this, conversationId);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupMemberListAdapter(this, showList);
        mAdapter.setOnItemChildClickListener(new GroupMemberListAdapter.OnItemChildClickListener() {
            @Override
            public void itemChildViewClick(View childView, int position) {
                // position indexes showList, which also holds the letter rows.
                TeamADListBean.DataBean.MembersBean member = showList.get(position);
                if (childView.getId() == R.id.my_avatar) {
                    IMRouter.staPersonDetail(TeamGroupMemberListActivity.this, getSupportFragmentManager(), member.getUser_id());
                } else if (childView.getId() == R.id.manager_set) {
                    // The current role decides the call: a manager is cancelled, anyone else is
                    // made a manager. position goes along so the callback can update that row.
                    if (hasRole(member, ROLE_MANAGER)) {
                        groupPresenter.cancelGroupManager(TeamGroupMemberListActivity.this, conversationId, member.getUser_id(), position);
                    } else {
                        groupPresenter.setGroupManager(TeamGroupMemberListActivity.this, conversationId, member.getUser_id(), position);
                    }
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        sidebar.setTextView(tvAlert);
        sidebar.setOnTouchingLetterChangedListener(this);
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while there is text. Every edit rebuilds the shown
                // rows.
                imgAllcosle.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                showMembers();
            }
        });
    }

    /**
     * Dispatches by view id. Ids not listed here do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_bar_left) {
            finish();
        } else if (id == R.id.img_allcosle) {
            etSearch.setText("");
        } else if (id == R.id.top_bat_add) {
            // TeamAddListActivity marks the ids passed under "addid" as already in the group.
            Intent intent = new Intent(this, TeamAddListActivity.class);
            // Every loaded member's id is passed, whatever the current search filter hides.
            intent.putExtra("addid", memberIds(allUserList));
            startActivityForResult(intent, REQUEST_ADD);
        } else if (id == R.id.top_bat_del) {
            Intent intent = new Intent(this, TeamDeleteMembersActivity.class);
            intent.putExtra("conversation_id", conversationId);
            startActivityForResult(intent, REQUEST_DELETE);
        } else if (id == R.id.top_bat_right_text) {
            isShowManager = !isShowManager;
            topBatRightText.setText(isShowManager ? "完成" : "管理");
            mAdapter.setIsShowManager(isShowManager);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return ids under "addid". A cancelled picker or an empty pick sends
        // nothing. The ids are joined with commas, so [a, b] becomes "a,b".
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String[] ids = data.getStringArrayExtra("addid");
        if (ids == null || ids.length == 0) {
            return;
        }
        if (requestCode == REQUEST_ADD) {
            groupPresenter.inviteToGroup(this, TextUtils.join(",", ids), conversationId);
        } else if (requestCode == REQUEST_DELETE) {
            groupPresenter.deleteMermbers(this, conversationId, TextUtils.join(",", ids));
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // -1 means no row has that letter, so the list does not scroll.
        int position = mAdapter.getPositionForSection(s);
        if (position != -1) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void getGroupListSuccess(TeamADListBean teamADListBean) {
        allUserList.clear();
        // The list is replaced on each load, and each member is reset to a normal row before
        // sorting.
        allUserList.addAll(teamADListBean.getData().getMembers());
        // The company edition sorts and sections by real name, the personal edition by nickname.
        final boolean isCompany = UserProvider.isCompany();
        for (TeamADListBean.DataBean.MembersBean member : allUserList) {
            member.setTeamListEnum(TeamADListBean.DataBean.TeamListEnum.NORMAL);
            member.setFirstSpell(firstSpell(isCompany ? member.getName() : member.getNickname()));
        }
        // Sorts members by first letter with "#" after every letter, then uses the members' own
        // comparison. For example, the letters B, #, A end up in the order A, B, #.
        Collections.sort(allUserList, new Comparator<TeamADListBean.DataBean.MembersBean>() {
            @Override
            public int compare(TeamADListBean.DataBean.MembersBean o1, TeamADListBean.DataBean.MembersBean o2) {
                // "#" (no letter) goes after Z.
                boolean other1 = "#".equals(o1.getFirstSpell());
                boolean other2 = "#".equals(o2.getFirstSpell());
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                int bySpell = o1.getFirstSpell().compareTo(o2.getFirstSpell());
                return bySpell != 0 ? bySpell : o1.compareTo(o2, isCompany);
            }
        });
        // The tools depend on the user's own roles in this group.
        TeamADListBean.DataBean.MembersBean me = null;
        // The user's own entry is found by UUID. If it is not in the list, none of the tools are
        // shown.
        String myId = IMToken.init().getUUID();
        for (TeamADListBean.DataBean.MembersBean member : allUserList) {
            if (member.getUser_id() != null && member.getUser_id().equals(myId)) {
                me = member;
                break;
            }
        }
        boolean isOwner = me != null && hasRole(me, ROLE_OWNER);
        // Owners and managers can add and delete members. Only the owner sees the manager toggle.
        boolean canEdit = isOwner || (me != null && hasRole(me, ROLE_MANAGER));
        topBatAdd.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        topBatDel.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        topBatRightText.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // The count covers every loaded member, not just the rows that match the search.
        top_bat_title.setText("群聊成员(" + allUserList.size() + ")");
        showMembers();
    }

    /** Fills showList with the members matching the search text, a letter row before each letter. */
    private void showMembers() {
        // The search is trimmed and lower-cased. Empty text keeps every member.
        String search = etSearch.getText() == null ? "" : etSearch.getText().toString().trim().toLowerCase();
        showList.clear();
        String lastSpell = null;
        for (TeamADListBean.DataBean.MembersBean member : allUserList) {
            // A member stays when the search matches either its name or its nickname.
            if (search.length() > 0
                    && !SearchUtils.isMatch(search, SearchUtils.getStringDetailBean(member.getName()))
                    && !SearchUtils.isMatch(search, SearchUtils.getStringDetailBean(member.getNickname()))) {
                continue;
            }
            // allUserList is sorted by first letter, so each letter forms one run and gets one
            // header row. For example, the members Al, Ann and Bo become the rows [A, Al, Ann, B,
            // Bo].
            if (!member.getFirstSpell().equals(lastSpell)) {
                lastSpell = member.getFirstSpell();
                // A header row is a blank member marked CHAR that carries only the letter.
                TeamADListBean.DataBean.MembersBean letterRow = new TeamADListBean.DataBean.MembersBean();
                letterRow.setTeamListEnum(TeamADListBean.DataBean.TeamListEnum.CHAR);
                letterRow.setFirstSpell(lastSpell);
                showList.add(letterRow);
            }
            showList.add(member);
        }
        mAdapter.notifyDataSetChanged();
    }

    private static String firstSpell(String name) {
        // Takes the first letter of the full pinyin, upper-cased. A pinyin starting "zhang" gives
        // "Z". An empty name, or a first character outside A to Z, gives "#".
        String pinyin = TextUtils.isEmpty(name) ? "" : PinYingUtils.getFullPinyin(name);
        String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    private static boolean hasRole(TeamADListBean.DataBean.MembersBean member, String role) {
        if (member.getRoles() == null) {
            return false;
        }
        for (String r : member.getRoles()) {
            // A null roles list, or null entries in it, count as no role.
            if (r != null && r.contains(role)) {
                return true;
            }
        }
        return false;
    }

    private static String[] memberIds(List<TeamADListBean.DataBean.MembersBean> members) {
        // The ids keep the members' order, and a member without an id gives a null entry.
        String[] ids = new String[members.size()];
        for (int i = 0; i < members.size(); i++) {
            ids[i] = members.get(i).getUser_id();
        }
        return ids;
    }

    @Override
    public void setManagerSuccess(int position) {
        // position must still point to the same row when the reply comes back, because showList is
        // rebuilt on every search edit.
        TeamADListBean.DataBean.MembersBean member = showList.get(position);
        // The roles are copied before "manager" is added, so the member's original list is left as
        // it was.
        List<String> roles = member.getRoles() == null ? new ArrayList<String>() : new ArrayList<>(member.getRoles());
        roles.add(ROLE_MANAGER);
        member.setRoles(roles);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void cancelManacerSuccess(int position) {
        TeamADListBean.DataBean.MembersBean member = showList.get(position);
        if (member.getRoles() != null) {
            List<String> roles = new ArrayList<>(member.getRoles());
            // Removes one entry equal to "manager". A member with no roles is only redrawn.
            roles.remove(ROLE_MANAGER);
            member.setRoles(roles);
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleteMembersSuccess(TeamNewBean teamNewBean) {
        ToastUtils.showToast("删除成功");
        // Reloads from the server so the member list, sections and count are all rebuilt.
        groupPresenter.getGroupList(this, conversationId);
    }

    @Override
    public void onInviteToGroupSuccess(TeamNewBean teamNewBean) {
        // The progress is hidden on both success and failure of the invite.
        MyProgressUtil.hideProgress();
        groupPresenter.getGroupList(this, conversationId);
    }

    @Override
    public void onInviteToGroupFail() {
        MyProgressUtil.hideProgress();
        ToastUtils.showToast("邀请失败");
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
        groupPresenter.setmDeleteGroupMembersView(this);
        groupPresenter.setInviteToGroupView(this);
        groupPresenter.setGroupManagerView(this);
        groupPresenter.setCancelGroupManagerView(this);
    }

    @Override
    public void unbindPresenter() {
        groupPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown, and the view bindings last.
        unbindPresenter();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
