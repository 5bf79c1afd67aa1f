/*
 * Binds one file preview page per item. A deleted file gets a placeholder showing its icon, its
 * name and a line saying who deleted it and when. Any other file gets a zoomable photo, loaded
 * from its thumbnail and full file URLs. Taps on the photo go to a listener set through
 * setAdaperItemClick, along with the item's position.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.base.im.FilePreBean;

import java.util.ArrayList;
import java.util.List;

public class PreFileRecyclerviewAdapter extends BaseQuickAdapter<FilePreBean.PreBean, BaseViewHolder> {

    private Context mContext;
    private ArrayList<FilePreBean.PreBean> mList;

    private AdaperItemClick adaperItemClick;

    public void setAdaperItemClick(AdaperItemClick adaperItemClick) {
        this.adaperItemClick = adaperItemClick;
    }

    public PreFileRecyclerviewAdapter(Context context, List<FilePreBean.PreBean> data) {
        super(R.layout.item_filepreviewpager,data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FilePreBean.PreBean item) {
        PhotoView photoView = helper.getView(R.id.photo_imageview);
        FrameLayout frameLayout = helper.getView(R.id.frame_empty);
        TextView file_delete_name = helper.getView(R.id.file_delete_name);
        TextView file_delete_time = helper.getView(R.id.file_delete_time);
        ImageView fileDeleteIcon = helper.getView(R.id.file_delete_icon);
        // Each branch sets the visibility of both views, because recycled holders keep the
        // visibility left by the item they showed before.
        if(item.isDelete()){
            frameLayout.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            // The icon is chosen from the file name, with file_default shown as the placeholder or
            // fallback image.
            GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFileDeleteDetail().getFile_name()),bravivio.imsdk.R.drawable.file_default,fileDeleteIcon);
            file_delete_name.setText(item.getFileDeleteDetail().getFile_name());
            // creatat is scaled by 1000 into milliseconds before formatting. The L suffix keeps
            // the product in long, so 1700000000 becomes 1700000000000 instead of overflowing int.
            String time = item.getFileDeleteDetail().getCreator_name()+"于"+ DateUtil.getDateToString(item.getFileDeleteDetail().getCreatat()*1000L)+"删除此文件";
            file_delete_time.setText(time);
        }else {
            frameLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            GlideUtils.loadDownloadImage(item.getThumbUrl(),item.getFileUrl(),photoView);
            // The tap listener is replaced on every bind, so a recycled PhotoView never reports
            // for the item it showed before.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if(adaperItemClick!=null){
                        // The listener and the position are both read at tap time. A listener set
                        // after binding still receives taps, and the position follows later moves.
                        adaperItemClick.itemClick(helper.getAdapterPosition());
                    }

                }
            });
        }

    }

    public interface AdaperItemClick{
        void itemClick(int itempos);
    }
}
