/*
 * Binds each app entry to one row of the adapter_work_hotel layout, showing an icon and the app
 * title; the base adapter calls convert once for every row it binds.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.List;

public class WorkHotelAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean, BaseViewHolder> {
    public WorkHotelAdapter(List<AppListAllBean.ContentBean> data) {
        super(R.layout.adapter_work_hotel, data);
    }

    @Override
    protected void convert(BaseViewHolder view, AppListAllBean.ContentBean item) {
        // One default icon serves as the placeholder while loading and as the fallback on error;
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        RequestOptions options;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.workline_app_default_icon)
                .error(R.drawable.workline_app_default_icon);
        // A non-empty logo URL is fetched with these options; otherwise the entry's own drawable
        // id is loaded without them, so no placeholder or error icon applies there.
        if (!TextUtils.isEmpty(item.getLogoUrlForApp())) {
            GlideUtils.loadImage(item.getLogoUrlForApp(), (ImageView) view.getView(R.id.icon), options);
        } else {
            GlideUtils.loadImage(item.getDrawAbleId(), (ImageView) view.getView(R.id.icon));
        }
        view.setText(R.id.name, item.getAppTitle());
    }
}
