/*
 * Shows the conversations the user has joined, filtered by a search box, and invites the user
 * whose id came in the "userId" extra into whichever row is tapped. GroupPresenter fetches the
 * list and reports back through onJoinedConversationCompleted. That callback fills groupList, the
 * kept rows, and copies them into searchGroupList, which the adapter displays. Each edit of the
 * search box rebuilds searchGroupList from groupList, and a tap passes that row's conversation id
 * to inviteToGroup. onInviteToGroupSuccess shows a toast when the invite succeeds.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.InviteToGroupView;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;

import java.util.ArrayList;
import java.util.List;

public class InviteToGroupForOneActivity extends BaseActivity implements IContactsListView, InviteToGroupView {

    @BindView(R.id.et_searh)
    ClearEditText etSearh;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    private String userId = "";
    private Gson gson = new Gson();
    private GroupPresenter groupPresenter;
    private List<TeamAndFriendBean> groupList = new ArrayList<>();  //我的群聊列表
    private List<TeamAndFriendBean> searchGroupList = new ArrayList<>();  //搜索群聊列表
    private GroupAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        userId = getIntent().getStringExtra("userId");
        setTitle("邀请加入群聊");
        // The presenter must exist before getMyGroup uses it.
        bindPresenter();
        // mContext is set before initView, which needs it for the layout manager and, later, for
        // the adapter's icons.
        mContext = this;
        initView();
        getMyGroup();
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the shown list from the full list.
                getSearchData(s.toString());
                groupAdapter.notifyDataSetChanged();
            }
        });
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchGroupList, the list on screen, so a tap on a filtered row
                // sends that row's conversation id.
                groupPresenter.inviteToGroup(mContext, userId,  searchGroupList.get(position).getConversation_id());
            }
        });
    }
    private void initView() {
        // The adapter is given searchGroupList itself. The code changes that list in place and
        // then calls notifyDataSetChanged instead of handing the adapter a new list.
        groupAdapter = new GroupAdapter(searchGroupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(groupAdapter);

    }
    /**
     * 根据输入框输入的值来过滤数据
     *
     * @param filterStr
     */
    private void getSearchData(String filterStr) {
        // Cleared first, so each search starts again from groupList rather than narrowing the
        // previous result.
        searchGroupList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            searchGroupList.addAll(groupList);
        } else {
            for (TeamAndFriendBean groupBean : groupList) {
                // Matching is left to SearchUtils, which compares the input with a bean built from
                // the group name.
                if (SearchUtils.isMatch(filterStr, SearchUtils.getStringDetailBean(groupBean.getName()))) {
                    searchGroupList.add(groupBean);
                }
            }
        }
        groupAdapter.notifyDataSetChanged();
    }

    //请求我的群列表数据
    private void getMyGroup() {
        groupPresenter.getJoinedList(this);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invitgroupforone;
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> bean) {

    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> bean) {
        // A null list returns without touching either list.
        if (bean == null) {
            return;
        }
        for (TeamAndFriendBean mBean : bean) {
            // Keeps only rows whose status is not 2 and whose conversation type is neither 4 nor
            // 5.
            if ( mBean.getStatus() != 2 && mBean.getConversation_type() != 4 && mBean.getConversation_type() != 5) {
                groupList.add(mBean);
            }
        }
        // The search list is filled from groupList here, not by calling getSearchData, so text
        // already in the search box is not applied until the next edit.
        searchGroupList.addAll(groupList);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInviteToGroupSuccess(TeamNewBean bean) {
        Toast.makeText(mContext, "加入群聊成功", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onInviteToGroupFail() {

    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setContactsListView(this);
        groupPresenter.setInviteToGroupView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy once the activity is going away.
        groupPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    private class GroupAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {


        public GroupAdapter(List<TeamAndFriendBean> data) {
            super(R.layout.adapter_invitogroupforone, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {

            // There is no default case, so for any conversation type outside 0 to 5 neither the
            // text nor the icon is set here.
            TextView itemPeproleName = helper.getView(R.id.item_group_name);
            // Types 0 and 1 show the plain name with no icon. Types 3 and 5 are prefixed with "#". For
            // types 2 and 4, status 2 picks a different icon.
            switch (item.getConversation_type()) {
                case 0:
                case 1:
                    itemPeproleName.setCompoundDrawables(null, null, null, null);
                    itemPeproleName.setText(item.getName());
                    break;
                case 2:
                    if (item.getStatus() == 2) {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, itemPeproleName, 0);
                    } else {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemPeproleName, 0);
                    }
                    itemPeproleName.setText(item.getName());

                    break;
                case 3:
                    itemPeproleName.setText("#" + item.getName());
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemPeproleName, 4);
                    break;
                case 4:
                    if (item.getStatus() == 2) {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, itemPeproleName, 0);
                    } else {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemPeproleName, 0);
                    }
                    itemPeproleName.setText(item.getName());
                    break;
                case 5:
                    itemPeproleName.setText("#" + item.getName());
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemPeproleName, 4);
                    break;
            }
        }
    }
}
