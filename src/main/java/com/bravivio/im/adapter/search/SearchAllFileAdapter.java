/*
 * Lists file search results inside the combined search screen. Each row shows an icon chosen from
 * the file name, a readable size, the creation time and the file name with the search keyword
 * highlighted. A tap opens the file detail for that file and its conversation.
 */
package com.bravivio.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.SpanUtils;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

/**
 * 文件adapter
 */
public class SearchAllFileAdapter extends BaseQuickAdapter<SearchBaseDataBean.FilesEntity, BaseViewHolder> {
    public SearchAllFileAdapter(@Nullable List<SearchBaseDataBean.FilesEntity> data) {
        super(R.layout.fragment_search_all_adapter_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBaseDataBean.FilesEntity item) {
        ImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_size = helper.getView(R.id.tv_size);
        TextView tv_time = helper.getView(R.id.tv_time);

        Glide.with(mContext).load(FileUtils.getFileIconUrl(item.getFile_name())).into(iv_avatar);
        tv_size.setText(ByteToKB.getPrintSize(item.getFile_size()));
        // createat is in seconds. Multiplying by 1000L widens the value to long before the product
        // forms, so 3,000,000 s becomes 3,000,000,000 ms without int overflow.
        tv_time.setText(TimeUtils.getTime(0, item.getCreateat() * 1000L));

        SpanUtils.showForegroundColorSpan(tv_name, item.getFile_name(), SearchAllAdapter.getKeyword(mContext));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is an empty string for every search hit opened from this list.
                IMRouter.starFileDetailForSearch(mContext,item.getFile_id(),item.getFile_name(),item.getConversation_id(),"");

            }
        });

    }
}
