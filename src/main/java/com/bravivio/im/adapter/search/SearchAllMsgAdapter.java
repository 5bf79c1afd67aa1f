/*
 * Lists chat-record search results. Each row shows the sender name and avatar, the send time, and
 * the message text with @-mention markup parsed and the keyword highlighted. A tap opens the
 * conversation, passing the message's sid.
 */
package com.bravivio.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.SpanUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

/**
 * 聊天记录adapter
 */
public class SearchAllMsgAdapter extends BaseQuickAdapter<SearchBaseDataBean.MsgEntity, BaseViewHolder> {
    public SearchAllMsgAdapter(@Nullable List<SearchBaseDataBean.MsgEntity> data) {
        super(R.layout.fragment_search_all_adapter_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBaseDataBean.MsgEntity item) {
        ImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(bravivio.imsdk.R.id.tv_content);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startChat(mContext,item.getConversation_id(),item.getSid());
            }
        });

        tv_name.setText(item.getCreator_name());
        GlideUtils.loadImage(item.getAvatar(), iv_avatar);
        // createat holds seconds, and the long multiply converts it to milliseconds without int
        // overflow before formatting.
        tv_time.setText(TimeUtils.getTime(0, item.getCreateat() * 1000L));

        // getData must be non-null here. The text goes through parseAtInfo before highlighting, so
        // the keyword is matched against the parsed text rather than the raw one.
        String content = item.getData().getText();
        content = TextSpan.parseAtInfo(content);
        SpanUtils.showForegroundColorSpan(tv_content,content,SearchAllAdapter.getKeyword(mContext));
    }
}
