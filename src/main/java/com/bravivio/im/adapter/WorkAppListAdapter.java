/*
 * Binds app tiles, each an icon and a title, loading the icon with Glide from a logo URL or, when
 * none is set, from a local drawable id.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.List;

public class WorkAppListAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean, BaseViewHolder> {

    private   Context mContext ;


    public WorkAppListAdapter(Context mContext, List<AppListAllBean.ContentBean> data) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean item) {
        TextView textView = helper.getView(bravivio.imsdk.R.id.txt_item);
        ImageView img = helper.getView(R.id.img);
        // Caches both source and transformed images on disk, and shows the default app icon while
        // loading and on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.workline_app_default_icon)
                .error(R.drawable.workline_app_default_icon);
        // A null or empty logo URL falls back to the item's drawable id, boxed as an Integer so
        // Glide loads it as a resource.
        if (TextUtils.isEmpty(item.getLogoUrlForApp())) {
            Glide.with(mContext).load(Integer.valueOf(item.getDrawAbleId())).apply(options).into(img);
        } else {
            Glide.with(mContext).load(item.getLogoUrlForApp()).apply(options).into(img);
        }

        textView.setText(item.getAppTitle());
        // Registers lin_parent for BaseQuickAdapter's item-child click callback, so the tap is
        // handled by whoever listens on the adapter rather than here.
        helper.addOnClickListener(R.id.lin_parent) ;
    }
}
