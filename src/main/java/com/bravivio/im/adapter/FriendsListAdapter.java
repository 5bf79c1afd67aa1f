/*
 * Binds each friend, team or channel entry to one row of the member list, choosing the name text,
 * avatar source, status icon and name decoration from the entry's conversation type. Rows and
 * avatars report taps through the OnItemClickListener, which callers must register with
 * setOnItemClickListener before any row can be tapped. The adapter keeps its own reference to the
 * current list so getPositionForSection can map an index-bar letter to the first row whose
 * initials start with that letter. updateList swaps both that reference and the base adapter's
 * data together, so the lookup and the displayed rows stay on the same list.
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
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class FriendsListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Same list object the base adapter shows; getPositionForSection reads initials from it, so it
     * must be replaced only through updateList.
     */
    private List<TeamAndFriendBean> mData;

    public FriendsListAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_friends_list, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamAndFriendBean usersBean) {
        TextView tvName = helper.getView(R.id.tv_member_name);
        RelativeLayout rlMainView = helper.getView(R.id.rl_main_view);
        ImageView statusView = helper.getView(R.id.img_member_status);
        ImageView headerView = helper.getView(R.id.img_member_herder);
        // Types 0, 1 and 6 show a person with a status icon; types 2 and 4 show an entry with a
        // leading icon; types 3 and 5 show a "#"-prefixed name. Any other value sets no text,
        // image or icon here.
        switch (usersBean.getConversation_type()) {
            case 0:
                // Nickname wins when it is non-empty; otherwise the plain name is shown.
                tvName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname());
                // Rows are recycled, so any leading icon left by a type 2 or 4 entry is cleared
                // here.
                tvName.setCompoundDrawables(null, null, null, null);
                // The avatar field is preferred; the head image is used only when the avatar is
                // empty.
                GlideUtils.loadImageCircle(TextUtils.isEmpty(usersBean.getAvatar()) ? usersBean.getHeadimage() : usersBean.getAvatar(), headerView);
                // Made visible again because type 2 to 5 rows hide this view and it may be reused.
                helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                // Staff type 1001 always gets this icon in place of the online/offline state.
                if (usersBean.getStaff_type() == 1001) {
                    statusView.setImageResource(R.drawable.yunliao_xinxin);
                } else {
                    // Only workonline == 1 counts as online; 0 or any other value shows the
                    // offline icon.
                    statusView.setImageResource(usersBean.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
                }
                break;
            case 1:
                tvName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname());
                tvName.setCompoundDrawables(null, null, null, null);
                GlideUtils.loadImageCircle(TextUtils.isEmpty(usersBean.getAvatar()) ? usersBean.getHeadimage() : usersBean.getAvatar(), headerView);
                helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                statusView.setImageResource(usersBean.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);

                break;
            case 2:
                GlideUtils.loadImageCircle(usersBean.getHeadimage(), headerView);
                statusView.setVisibility(View.GONE);
                // Status 2 selects the first icon and every other status the second; the icon is
                // set before the text on the same TextView.
                if (usersBean.getStatus() == 2) {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, tvName, 0);
                } else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tvName, 0);
                }
                tvName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname());
                break;
            case 3:
                GlideUtils.loadImageCircle(usersBean.getHeadimage(), headerView);
                statusView.setVisibility(View.GONE);
                tvName.setCompoundDrawables(null, null, null, null);
                // For example, nickname empty and name "sales" gives "#sales".
                tvName.setText("#" + (TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname()));
                break;
            case 4:
                GlideUtils.loadImageCircle(usersBean.getHeadimage(), headerView);
                statusView.setVisibility(View.GONE);
                if (usersBean.getStatus() == 2) {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, tvName, 0);
                } else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tvName, 0);
                }
                tvName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname());
                break;
            case 5:
                GlideUtils.loadImageCircle(usersBean.getHeadimage(), headerView);
                statusView.setVisibility(View.GONE);
                tvName.setCompoundDrawables(null, null, null, null);
                tvName.setText("#" + (TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname()));
                break;
            case 6:
                tvName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? usersBean.getName() : usersBean.getNickname());
                tvName.setCompoundDrawables(null, null, null, null);
                GlideUtils.loadImageCircle(TextUtils.isEmpty(usersBean.getAvatar()) ? usersBean.getHeadimage() : usersBean.getAvatar(), headerView);
                helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                // Type 6 always shows this icon and never the online/offline state.
                statusView.setImageResource(R.drawable.yunliao_xinxin);
                break;
            default:
                break;
        }
        // The listener is read when the tap happens, so it must already be set by then.
        rlMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClicked(usersBean);
            }
        });
        // The avatar has its own listener, so a tap on it calls onAvatarClicked and not
        // onItemClicked.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onAvatarClicked(usersBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Assigning mData before setNewData keeps the section lookup on the list now being shown.
     */
    public void updateList(List<TeamAndFriendBean> list) {
        mData = list;
        setNewData(list);
    }

    /**
     * Scans rows from the top and returns the first index whose initials, upper-cased, begin with
     * the character code given as section; for example section 'B' (66) matches initials "bob".
     * Returns -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getInitials();
            // Initials must be non-empty, since the first character is read without a length
            // check.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callback for the two tap targets set up in convert.
     */
    public interface OnItemClickListener {
        void onItemClicked(TeamAndFriendBean teamAndFriendBean);

        void onAvatarClicked(TeamAndFriendBean teamAndFriendBean);
    }
}
