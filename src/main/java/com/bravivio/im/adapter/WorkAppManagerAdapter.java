/*
 * Binds each sub-application entry of the loaded app list to a row of a shared item layout,
 * showing the entry's name and logo. The logo loads asynchronously through Glide into the row's
 * image view. Taps on the row's parent container go to the adapter's child-click listener rather
 * than being handled here.
 */
package com.bravivio.im.adapter;

import android.content.Context;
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

public class WorkAppManagerAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean, BaseViewHolder> {

    private Context mContext;

    public WorkAppManagerAdapter(Context mContext, List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> data) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean item) {


        //应用名称
        TextView textView = helper.getView(bravivio.imsdk.R.id.txt_item);
        ImageView img = helper.getView(R.id.img);

        // Caches both the source and the transformed image on disk, and shows the same default app
        // icon while loading and again if the load fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.workline_app_default_icon)
                .error(R.drawable.workline_app_default_icon);
        Glide.with(mContext)
                .load(item.getSubLogoUrl())
                .apply(options)
                .into(img);

        textView.setText(item.getSubAppName());

        // Registered again on each bind, so a recycled row still reports clicks for the item it
        // now shows.
        helper.addOnClickListener(R.id.lin_parent);
    }
}
