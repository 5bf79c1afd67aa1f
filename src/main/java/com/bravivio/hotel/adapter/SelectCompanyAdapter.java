/*
 * Lists companies with name, logo and a right-hand mark that follows each item's select flag.
 */
package com.bravivio.hotel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;

public class SelectCompanyAdapter extends BaseQuickAdapter<CompanyListBean.ContentDTO, BaseViewHolder> {
    public SelectCompanyAdapter() {
        super(R.layout.item_select_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.ContentDTO item) {
        helper.setText(R.id.tv_company_name,item.getCompanyName());
        // Visibility is set from getSelect on every bind, so a recycled row does not keep an old
        // mark.
        helper.setVisible(R.id.img_right,item.getSelect());
        ImageView roundedImageView = helper.getView(R.id.iv_company_logo);

        // A null logo sets the default image directly; any other value, empty included, goes to
        // GlideUtil with the same default drawable passed along.
        if (item.getCompanyLogo() == null) {
            roundedImageView.setImageResource(R.drawable.ic_default_company_logo);
        }else {
            //初始化图片
            GlideUtil.showImage(item.getCompanyLogo(),
                    roundedImageView,
                    ResourceUtils.getDrawable(R.drawable.ic_default_company_logo));
        }
    }
}
