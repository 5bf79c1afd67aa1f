/*
 * Lists the user's companies with a name and a logo. Taps on a row's lin_parent container are
 * registered as child clicks for the adapter's child-click listener.
 */
package com.bravivio.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<UserCompanyListBean.ContentBean, BaseViewHolder> {
    public SelectCompanyAdapter(List<UserCompanyListBean.ContentBean> data) {
        super(R.layout.item_select_compay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyListBean.ContentBean item) {
        TextView com_name = helper.getView(R.id.company_name);
        ImageView img = helper.getView(R.id.img);

        com_name.setText(item.getEntityName());

        // Disk caching is off, so the logo is fetched again instead of being read from disk cache.
        // The same drawable serves as placeholder and as error image.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getEntityLogoUrl())
                .placeholder(R.drawable.swtich_qiye)
                .error(R.drawable.swtich_qiye)
                .apply(options)
                .into(img);



        // Registering the id here is what sends taps on lin_parent to the adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.lin_parent);
    }
}
