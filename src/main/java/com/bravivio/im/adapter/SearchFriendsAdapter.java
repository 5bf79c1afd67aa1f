/*
 * Shows contact search results with an avatar, a display name and an online-state background. The
 * nickname appears alone when the name is an empty string. Otherwise the name follows in grey
 * parentheses.
 */
package com.bravivio.im.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchFriendsAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    public SearchFriendsAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.search_friend_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {

        TextView remarkTextView = (TextView) helper.getView(R.id.tv_remarkName);
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.my_avatar);
        RelativeLayout onlineRl = (RelativeLayout) helper.getView(R.id.online_circle);


        if ("".equals(item.getName())) {
            remarkTextView.setText(item.getNickname().toString());
        }else {
            // Both parts are HTML-escaped before they are wrapped in markup, so angle brackets in
            // a name display as text instead of being parsed by Html.fromHtml.
            String str = TextUtils.htmlEncode(item.getNickname().toString()) + "<font color='#73000000'>(" + TextUtils.htmlEncode(item.getName().toString()) + ")</font>";
            remarkTextView.setText(Html.fromHtml(str));
        }

        GlideUtils.loadImageCircle(item.getAvatar(),circleImageView);
        // Only workonline == 1 gets circle_shape. Every other value, including unknown ones, gets
        // circle_shape1.
        if (item.getWorkonline() == 1) {
            onlineRl.setBackgroundResource(R.drawable.circle_shape);
        }else {
            onlineRl.setBackgroundResource(R.drawable.circle_shape1);
        }
    }
}
