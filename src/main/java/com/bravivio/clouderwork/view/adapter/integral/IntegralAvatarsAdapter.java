/*
 * Shows a grid or list of avatar images and tracks two URLs: the one the user last tapped and the
 * one actually in use. Binding a row loads its image through GlideUtils and shows the in-use label
 * only when the row's URL equals realChooseUrl. Tapping an image goes through setClickChooseUrl,
 * which redraws every row and hands the tapped URL to the registered OnChooseAvatarUpdate. The
 * label moves only when the host calls setRealChooseUrl.
 */
package com.bravivio.clouderwork.view.adapter.integral;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.integral.IntegralAvatarsBean;

import java.util.List;

public class IntegralAvatarsAdapter extends BaseQuickAdapter<IntegralAvatarsBean.ResultEntity, BaseViewHolder> {

    private Context context;
    private String clickChooseUrl;
    /**
     * URL of the avatar in use. While it is null no row matches, so no label shows.
     */
    private String realChooseUrl;

    private OnChooseAvatarUpdate onChooseAvatarUpdate;

    public IntegralAvatarsAdapter(Context context, List<IntegralAvatarsBean.ResultEntity> data) {
        super(R.layout.layout_item_integral_avatars, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAvatarsBean.ResultEntity item) {
        ImageView iv_avatars = helper.getView(R.id.iv_avatars);
        TextView tv_useing = helper.getView(R.id.tv_useing);
        // item.getUrl() is the receiver of equals, so each item needs a non-null URL. Both
        // branches set visibility because a recycled view keeps the state of its last row.
        if (item.getUrl().equals(realChooseUrl)){
            tv_useing.setVisibility(View.VISIBLE);
        }else {
            tv_useing.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(item.getUrl(), R.drawable.bg_placeholder_gray, iv_avatars);
        // The click handler captures this row's item, so a rebind replaces it with the new item's
        // URL.
        iv_avatars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickChooseUrl(item.getUrl());
            }
        });
    }

    public void setClickChooseUrl(String clickChooseUrl) {
        this.clickChooseUrl = clickChooseUrl;
        notifyDataSetChanged();
        // The listener is optional. Without one, a tap only stores the URL and redraws.
        if (onChooseAvatarUpdate != null) {
            onChooseAvatarUpdate.onUpdate(this.clickChooseUrl);
        }
    }

    public void setRealChooseUrl(String realChooseUrl) {
        this.realChooseUrl = realChooseUrl;
        notifyDataSetChanged();
    }

    public void setOnChooseAvatarUpdate(OnChooseAvatarUpdate onChooseAvatarUpdate) {
        this.onChooseAvatarUpdate = onChooseAvatarUpdate;
    }

    public interface OnChooseAvatarUpdate{
        void onUpdate(String url);
    }

}
