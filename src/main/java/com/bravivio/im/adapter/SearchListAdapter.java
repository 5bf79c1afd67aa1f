/*
 * Shows mixed search results of groups and people and reports taps through OnItemClickListener.
 * Group rows show the name and a status icon chosen by conversation type. Person rows show the
 * nickname, the name in parentheses and an online icon. updateList swaps the backing list and
 * redraws every row.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

    /**
     * Must be set before a row is tapped, because the row click handler calls it without a null
     * check.
     */
    private OnItemClickListener mOnItemClickListener;
    public SearchListAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_search_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
        // A null item leaves the recycled row's previous content and click handler in place.
        if (null != item) {
            TeamAndFriendBean andFriendBean = item;
            TextView tvNickName = helper.getView(R.id.tv_member_nickname);
            TextView tvName = helper.getView(R.id.tv_member_name);
            ImageView tvStatus = helper.getView(R.id.img_member_status);
            RelativeLayout rlMainView = helper.getView(R.id.rl_main_view);




            // Types 2 and 4 show one icon for status 2 and another otherwise. Types 0, 1 and 3
            // hide the icon. Any other value leaves the icon as it is.
            if (andFriendBean.isGroup()) {
                tvNickName.setText(andFriendBean.getName());
                // Group rows use only the top line, so the parenthesised name line is hidden.
                tvName.setVisibility(View.GONE);
                switch (andFriendBean.getConversation_type()){
                    case 0:
                    case 1:
                        tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setVisibility(View.VISIBLE);
                        if(andFriendBean.getStatus ()== 2){
                            tvStatus.setImageResource(R.drawable.msg_icon_xiangqing_guidang);
                        }else{
                            tvStatus.setImageResource(R.drawable.msg_icon_siyou);
                        }
                        break;
                    case 3:
                        tvStatus.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvStatus.setVisibility(View.VISIBLE);
                        if(andFriendBean.getStatus ()== 2){
                            tvStatus.setImageResource(R.drawable.msg_icon_xiangqing_guidang);
                        }else{
                            tvStatus.setImageResource(R.drawable.msg_icon_siyou);
                        }
                        break;
                }
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                // The nickname is preferred and the name is the fallback. The second line appears
                // only when both are non-empty. For example, nickname "A" and name "B" show "A"
                // over "(B)".
                tvNickName.setText(TextUtils.isEmpty(andFriendBean.getNickname ()) ? andFriendBean.getName() : andFriendBean.getNickname());
                if (!TextUtils.isEmpty(andFriendBean.getNickname()) && !TextUtils.isEmpty(andFriendBean.getName())) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText("("+ andFriendBean.getName()+")");
                } else {
                    tvName.setVisibility(View.GONE);
                }
                if (andFriendBean.getWorkonline() == 1) {
                    tvStatus.setImageResource(R.drawable.user_online_icon);
                } else {
                    tvStatus.setImageResource(R.drawable.user_offline_icon);
                }
            }

            // A new listener is attached on each bind, so it always carries the bean currently
            // shown in this row.
            rlMainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClicked(andFriendBean);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the base adapter's list reference directly without copying it, so later changes to
     * the caller's list show on the next refresh.
     */
    public void updateList(List<TeamAndFriendBean> list) {
        mData = list;
        this.notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClicked(TeamAndFriendBean item);
    }
}
