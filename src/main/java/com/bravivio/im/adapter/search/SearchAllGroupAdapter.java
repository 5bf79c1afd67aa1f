/*
 * Lists group search results. Each row shows the avatar, a tag from the conversation and business
 * type, and the group name with the keyword highlighted. When the item carries members, a second
 * line names the first of them. A tap opens the chat for the conversation id.
 */
package com.bravivio.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.SpanUtils;
import com.bravivio.im.utils.Utils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

/**
 * 群组adapter
 */
public class SearchAllGroupAdapter extends BaseQuickAdapter<SearchBaseDataBean.ConversationsEntity, BaseViewHolder> {
    public SearchAllGroupAdapter(@Nullable List<SearchBaseDataBean.ConversationsEntity> data) {
        super(R.layout.fragment_search_all_adapter_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBaseDataBean.ConversationsEntity item) {
        ImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_content = helper.getView(bravivio.imsdk.R.id.tv_content);
        TextView tv_tag_show = helper.getView(R.id.tv_tag_show);

        // Hidden by default and shown only when the item has members, since a recycled row may
        // still show a previous group's member line.
        tv_content.setVisibility(View.GONE);

        GlideUtils.loadImage(item.getHead_image(), iv_avatar);
        // Only the first member is named. The name is wrapped in the fixed prefix and parentheses
        // before the keyword is highlighted within the whole string.
        if (item.getMembers() != null && item.getMembers().size() > 0) {
            SearchBaseDataBean.UsersEntity entity = item.getMembers().get(0);
            String name = Utils.getName(entity.getName(), entity.getUser_name());
            String content = "包含(" + name + ")";
            SpanUtils.showForegroundColorSpan(tv_content, content, SearchAllAdapter.getKeyword(mContext));
            tv_content.setVisibility(View.VISIBLE);
        }

        GroupTagUtils.setTag(tv_tag_show, item.getConversation_type(), item.getBusiness_type());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startChat(mContext, item.getConversation_id());
            }
        });

        // The drawable and text are cleared before the type branches, so a row recycled from a
        // type 2 or 4 group does not keep its icon.
        tv_name.setCompoundDrawables(null, null, null, null);
        tv_name.setText("");
        String name = item.getName();
        // Types 2 and 4 get the icon added after the highlighted name is set. Types 3 and 5 have #
        // prepended before highlighting, so the # is part of the highlighted string. Any other
        // type shows the name alone.
        if (item.getConversation_type() == 2
                || item.getConversation_type() == 4) {
            SpanUtils.showForegroundColorSpan(tv_name, name, SearchAllAdapter.getKeyword(mContext));
            TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tv_name, 0);

        } else if (item.getConversation_type() == 3
                || item.getConversation_type() == 5) {
            name = "#" + name;
            SpanUtils.showForegroundColorSpan(tv_name, name, SearchAllAdapter.getKeyword(mContext));
        } else {
            SpanUtils.showForegroundColorSpan(tv_name, name, SearchAllAdapter.getKeyword(mContext));
        }
    }
}
