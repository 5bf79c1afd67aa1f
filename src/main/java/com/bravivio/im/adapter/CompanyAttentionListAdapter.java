/*
 * Binds followed conversations and contacts into rows, choosing each row's name, avatar, status
 * icon and tag from its conversation type. Tapping the avatar opens the team info screen for a
 * group, or otherwise the person detail screen for the first user. Tapping the row opens a chat by
 * conversation id or, failing that, a private chat by user id. Each bind resets the name drawable,
 * status icon and tag before the switch sets them, because rows are recycled.
 */
package com.bravivio.im.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.TeamInfoActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class CompanyAttentionListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

    public CompanyAttentionListAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.layout_item_company_attention_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
        RelativeLayout rl_main = helper.getView(R.id.rl_main);
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_status = helper.getView(R.id.iv_status);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView line_view = helper.getView(R.id.line_view);
        TextView tv_tag_show = helper.getView(R.id.tv_tag_show);

        //Reset layout
        tv_name.setCompoundDrawables(null, null, null, null);
        iv_status.setVisibility(View.GONE);
        tv_tag_show.setVisibility(View.GONE);

        // The divider shows on every row except the one at the last adapter position.
        line_view.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == getItemCount() -1){
            line_view.setVisibility(View.GONE);
        }
        // The tag view was hidden above; GroupTagUtils then decides, from the conversation type
        // and business type, what it shows.
        GroupTagUtils.setTag(tv_tag_show,item.getConversation_type(),item.getBusiness_type());

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isGroup()){
                    Intent intent = new Intent(mContext, TeamInfoActivity.class);
                    intent.putExtra("conversation_id", item.getConversation_id());
                    mContext.startActivity(intent);
                }else {
                    // Nothing opens when the entry has no users or when the first user's id is
                    // empty.
                    List<TeamAndFriendBean.CreatorBean> users = item.getUsers();
                    if (null != users && users.size() > 0) {
                        String user_id = users.get(0).getUser_id();
                        if (!TextUtils.isEmpty(user_id)){
                            PersonDetailActivity.startPersonDetailActivity(mContext,user_id);
                        }
                    }
                }
            }
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation id wins when both ids are present; when neither is present, the
                // tap does nothing.
                if (!TextUtils.isEmpty(item.getConversation_id())) {
                    IMRouter.startChat(mContext,item.getConversation_id());
                } else if (!TextUtils.isEmpty(item.getUser_id())){
                    IMRouter.startChatByUserId(mContext,item.getUser_id(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }
            }
        });
        switch (item.getConversation_type()){
            // Types 0 and 1 prefer the nickname over the name and the avatar over headimage, and
            // they are the only rows whose status icon is shown: workonline 1 uses the online icon
            // and any other value the offline one.
            case 0:case 1:
                tv_name.setText(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName());
                GlideUtils.loadImage(!TextUtils.isEmpty(item.getAvatar())?item.getAvatar():item.getHeadimage(),iv_head);
                iv_status.setVisibility(View.VISIBLE);
                if (item.getWorkonline() == 1){
                    iv_status.setBackgroundResource(R.drawable.user_online_icon);
                }else {
                    iv_status.setBackgroundResource(R.drawable.user_offline_icon);
                }
                break;
            // Types 2 and 4 add a drawable to the name: status 2 picks one drawable and any other
            // status picks the other.
            case 2:case 4:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                if (item.getStatus() == 2){
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, tv_name, 0);
                }else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tv_name, 0);
                }
                tv_name.setText(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName());
                break;
            // Types 3 and 5 prefix the name with a hash, so a nickname "sales" shows as "#sales".
            case 3:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText("#"+(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName()));
                break;
            case 5:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText("#"+(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName()));
                break;
            // Type 6 and any unlisted type show the plain name, without falling back to the
            // nickname.
            case 6:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText(item.getName());
                break;
            default:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText(item.getName());
                break;
        }
    }
}
