/*
 * Drives the pop-up list of group members offered when the user mentions someone in a
 * conversation. The constructor wires a vertical RecyclerView inside the given pop view and at
 * once requests the conversation's members. On success it removes the current user, puts an "all"
 * entry at the top, caches the list in atInfoList and passes it to
 * OnAtSelectListener.initAtUserList. Callers then show the full cached list with showPop or a
 * filtered list with setPopData. Tapping a row reports the member's id and display name through
 * atSelect and hides the pop view, and tapping the pop view itself also hides it.
 */
package com.bravivio.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imui.R;

@Deprecated
public class AtHost implements View.OnClickListener {

    private Context context;
    private View mPopView;
    private RecyclerView mRecyclerView;
    private String conversationId;
    private AtListAdapter mAdapter;
    /**
     * Cached full member list, including the leading "all" entry. It stays empty until the member
     * request succeeds, so showPop called earlier shows no rows.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoList = new ArrayList<>();
    private AtHost.OnAtSelectListener mOnAtSelectListener;
    /**
     * Fixed list height in pixels, 180 density-independent units scaled by screen density. On a
     * density of 2.0 it is 360 px, and it is applied only when the list has five or more rows.
     */
    float maxHeight;

    public interface OnAtSelectListener {
        void atSelect(String atUserId, String userName);
        void initAtUserList(List<TeamADListBean.DataBean.MembersBean> atInfoList);
    }

    public AtHost(Context context, String conversationId, View mPopView) {
        this.context = context;
        this.conversationId = conversationId;
        this.mPopView = mPopView;
        float scale = context.getResources().getDisplayMetrics().density;
        maxHeight = 180*scale;

        initView();
        // The request is asynchronous, so a listener set right after construction still receives
        // initAtUserList if it is set before the response arrives.
        getGroupList();
    }

    public void initView() {
        mPopView.setOnClickListener(this);
        mRecyclerView = mPopView.findViewById(R.id.recyclerViewAt);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AtListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Always shows the cached full list, replacing any filtered list that setPopData gave the
     * adapter.
     */
    public void showPop(View chatInput) {
        mAdapter.setDatas(atInfoList);
        mPopView.setVisibility(View.VISIBLE);
    }

    public void setOnAtSelectListener(OnAtSelectListener onAtSelectListener) {
        this.mOnAtSelectListener = onAtSelectListener;
    }

    /**
     * Acts only while the pop view is visible. A null or empty list hides it. A list holding just
     * the "all" entry restores the full cached list. Any other list is shown as given, for example
     * a filtered list of two members.
     */
    public void setPopData(List<TeamADListBean.DataBean.MembersBean> membersList) {
        if (!isPopShow()) {
            return;
        }
        if (membersList == null || membersList.isEmpty()) {
            mPopView.setVisibility(View.GONE);
        } else {
            // The "all" id is compared here without regard to case, while the adapter's "all" row
            // check uses an exact match.
            if (membersList.size() == 1 && "all".equalsIgnoreCase(membersList.get(0).getUser_id())) {
                mAdapter.setDatas(atInfoList);
                mPopView.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setDatas(membersList);
                mPopView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setAtPopShow(int visible) {
        mPopView.setVisibility(visible);
    }

    public boolean isPopShow() {
        return mPopView.getVisibility() == View.VISIBLE;
    }

    private void getGroupList() {
        Map<String,String> conversationIdMap = new HashMap<>();
        conversationIdMap.put("conversation_id",conversationId);
        IMApiBase.getTeamAddDellist(context, conversationIdMap, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(TeamADListBean teamADListBean) {
                // A response without any members leaves the list, the cache and the listener
                // untouched.
                if (teamADListBean == null || teamADListBean.getData() == null || teamADListBean.getData().getMembers() == null || teamADListBean.getData().getMembers().isEmpty()) {
                    return;
                }
                List<TeamADListBean.DataBean.MembersBean> temList = teamADListBean.getData().getMembers();
                List<TeamADListBean.DataBean.MembersBean> myList = new ArrayList<>();
                // Only the first entry whose user id matches the logged-in user's id is collected,
                // so the current user is not offered as a choice. Every member needs a non-null
                // user id here, because equals is called on it.
                for (TeamADListBean.DataBean.MembersBean temBean : temList) {
                    if (temBean.getUser_id().equals(IMToken.init().getUUID())) {
                        myList.add(temBean);
                        break;
                    }
                }
                if (!myList.isEmpty()) {
                    temList.removeAll(myList);
                }

                // The synthetic "all" entry is placed at index 0, which is the position the
                // adapter checks to show its nickname and fixed icon.
                TeamADListBean.DataBean.MembersBean maddBean = new TeamADListBean.DataBean.MembersBean();
                maddBean.setNickname("所有人");
                maddBean.setUser_id("all");
                temList.add(0, maddBean);
                // The count includes the "all" entry, so four other members plus "all" gives five
                // rows and the fixed height. The cast assumes the RecyclerView sits in a
                // LinearLayout.
                if (temList != null && temList.size() >= 5) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    layoutParams.height = (int) maxHeight;
                }
                // The cache and the adapter share the same member objects, but the adapter holds
                // temList itself, not atInfoList.
                atInfoList.addAll(temList);
                mAdapter.setDatas(temList);

                if (mOnAtSelectListener != null) {
                    mOnAtSelectListener.initAtUserList(temList);
                }
            }
        });
    }


    public class AtListAdapter extends RecyclerView.Adapter<AtListAdapter.ItemViewHolder> implements View.OnClickListener  {

        private List<TeamADListBean.DataBean.MembersBean> datas;

        public AtListAdapter(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
        }

        /**
         * Stores the given list reference rather than a copy, then redraws every row.
         */
        public void setDatas(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(com.bravivio.hotel.R.layout.pop_item_at, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
            TeamADListBean.DataBean.MembersBean membersBean = datas.get(i);
            if (membersBean != null) {
                if (UserProvider.isCompany()) {
                    if (i == 0 && "all".equals(membersBean.getUser_id())) {
                        itemViewHolder.nickNameView.setText(membersBean.getNickname());
                    } else {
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
                if (i == 0 && "all".equals(membersBean.getUser_id())) {
                    itemViewHolder.headView.setImageResource(com.bravivio.hotel.R.drawable.msg_icon_suoyouren);
                } else {
                    GlideUtils.loadImage(membersBean.getAvatar(), itemViewHolder.headView);
                }
                // The bean is kept in the row's tag so that the single shared click handler below
                // knows which member was tapped.
                itemViewHolder.mainView.setTag(membersBean);
                itemViewHolder.mainView.setOnClickListener(this);
            }
        }

        @Override
        public int getItemCount() {
            if (datas != null) {
                return datas.size();
            }
            return 0;
        }

        /**
         * The display name comes from Utils.getName over nickname and name, and falls back to the
         * nickname when that is empty. The pop view is hidden even when no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                TeamADListBean.DataBean.MembersBean membersBean = (TeamADListBean.DataBean.MembersBean) view.getTag();
                if (mOnAtSelectListener != null) {
                    String name = Utils.getName(membersBean.getNickname(), membersBean.getName());
                    if (TextUtils.isEmpty(name)) {
                        name = membersBean.getNickname();
                    }
                    mOnAtSelectListener.atSelect(membersBean.getUser_id(), name);
                }
                mPopView.setVisibility(View.GONE);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.bravivio.hotel.R.id.tv_nickName)
            TextView nickNameView;
            @BindView(bravivio.imsdk.R.id.tv_name)
            TextView nameView;
            @BindView(com.bravivio.hotel.R.id.iv_head)
            CircleImageView headView;
            @BindView(com.bravivio.hotel.R.id.iv_status)
            ImageView statusView;
            @BindView(com.bravivio.hotel.R.id.rl_main)
            RelativeLayout mainView;
            public ItemViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the binding class for this holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the pop view outside a row closes the list without choosing anyone.
        mPopView.setVisibility(View.GONE);
    }
}
