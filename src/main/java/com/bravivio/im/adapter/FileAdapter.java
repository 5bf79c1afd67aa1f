/*
 * Binds file entries into rows showing a preview image, the file name, a formatted size and date,
 * and a check mark for selected entries.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<Msg.MultiFileBean, BaseViewHolder> {


    public FileAdapter(List<Msg.MultiFileBean> data) {
        super(R.layout.adapter_history_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg.MultiFileBean item) {

        ImageView iv_show = helper.getView(R.id.iv_show);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_title = helper.getView(bravivio.imsdk.R.id.tv_title);
        TextView tv_size = helper.getView(R.id.tv_size);
        TextView tv_date = helper.getView(R.id.tv_date);


        // One placeholder drawable covers both the loading phase and failed loads, and
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(bravivio.imsdk.R.drawable.file_default)
                .centerCrop()
                .error(bravivio.imsdk.R.drawable.file_default);

        // The file type string is mapped to a section type by its suffix; only image files load
        // their thumbnail, and every other file loads an icon chosen from its file name.
        if (MsgSectionType.image.value().equals(FileUtils.getFileTypeBySuffix(item.getFile_type()).value())) {
            Glide.with(mContext)
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(iv_show);
        } else {
            Glide.with(mContext)
                    .load(FileUtils.getFileIconUrl(item.getFile_name()))
                    .apply(options)
                    .into(iv_show);
        }

        tv_title.setText(item.getFile_name());
        tv_size.setText(ByteToKB.getPrintSize(item.getFile_size()));
        tv_date.setText(DateUtil.getFavoriteTime(item.getCreatat()));

        // INVISIBLE rather than GONE keeps the check mark's space, so selecting an entry does not
        // shift the row's layout.
        if (item.isSelected()){
            iv_check.setVisibility(View.VISIBLE);
        }else {
            iv_check.setVisibility(View.INVISIBLE);
        }
    }


}
