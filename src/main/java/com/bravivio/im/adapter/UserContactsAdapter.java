/*
 * Shows a contact list in which each row has a display name, an optional group label, an online or
 * offline icon and a round avatar. updateList replaces the rows and keeps mData on the same list,
 * which getPositionForSection scans to find the first row for an index letter. Avatar taps and row
 * taps are forwarded to the OnItemClickListener, which must be set before either is tapped.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class UserContactsAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * updateList hands the same list to the base adapter, so getPositionForSection indexes the rows
     * it draws.
     */
    private List<TeamAndFriendBean> mData;

    public UserContactsAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_friends_list, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
        final TeamAndFriendBean usersBean = item;
        TextView tvName = helper.getView(R.id.tv_member_name);
        TextView tvNikeNameName = helper.getView(R.id.tv_nickName);
        ImageView statusView = helper.getView(R.id.img_member_status);
        ImageView headerView = helper.getView(R.id.img_member_herder);
        RelativeLayout rlMainView = helper.getView(R.id.rl_main_view);
        // The group label is reset to hidden and empty on each bind, so a recycled row does not
        // keep another contact's group.
        tvNikeNameName.setText("");
        tvNikeNameName.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        String showName = "";
        // With a group name, the real name is preferred and the nickname is the fallback; without
        // one, Utils.getName chooses from the nickname and the name.
        if (!TextUtils.isEmpty(usersBean.getUsergroup_name())) {
            if (TextUtils.isEmpty(usersBean.getName())) {
                showName = usersBean.getNickname();
            } else {
                showName = usersBean.getName();
            }
        } else {
            showName = Utils.getName(usersBean.getNickname(), usersBean.getName());
        }
        tvName.setText(showName);
        if (!TextUtils.isEmpty(usersBean.getUsergroup_name())) {
            tvNikeNameName.setVisibility(View.VISIBLE);
            tvNikeNameName.setText(usersBean.getUsergroup_name());
        }
        //在线状态。
        statusView.setVisibility(View.VISIBLE);
        // Only a workonline value of exactly 1 shows the online icon; any other value shows
        // offline.
        statusView.setImageResource(usersBean.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
        GlideUtils.loadImageCircle(item.getAvatar(), headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onAvatarClick(usersBean);
            }
        });
        rlMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClicked(usersBean);
            }
        });
    }

    public interface OnItemClickListener {
        //点击头像监听。
        void onAvatarClick(TeamAndFriendBean user);

        //点击整个item监听
        void onItemClicked(TeamAndFriendBean user);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Use this rather than setNewData alone, so mData and the displayed rows stay the same list.
     */
    public void updateList(List<TeamAndFriendBean> list) {
        mData = list;
        setNewData(list);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置。
     */
    public int getPositionForSection(int section) {
        // Compares section, a character code, with the upper-cased first initial of each row in
        // order, so section 66 ('B') matches the first row whose initials start with b or B.
        // Returns -1 when no row matches. Every row's initials must be non-empty, or charAt(0)
        // throws.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getInitials();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
