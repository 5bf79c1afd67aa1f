/*
 * Binds shop entries into grid cells that show a name and a logo loaded with Glide, and reports
 * taps on a cell through the adapter's child click listener.
 */
package com.bravivio.im.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.EcommerceListBean;

import java.util.List;

public class BindShopAdapter extends BaseQuickAdapter<EcommerceListBean.ResultBean.EcommercesBean, BaseViewHolder> {

    public BindShopAdapter(List<EcommerceListBean.ResultBean.EcommercesBean> data) {
        super(R.layout.adapter_bind_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcommerceListBean.ResultBean.EcommercesBean item) {
        TextView textView = helper.getView(bravivio.imsdk.R.id.txt);
        ImageView imageView = helper.getView(R.id.img);
        textView.setText(item.getName());
        Glide.with(mContext).load(item.getLogo()).into(imageView);
        helper.addOnClickListener(R.id.rl_parent);

        RelativeLayout rlParent = helper.getView(R.id.rl_parent);
        // The cast requires the cell to be laid out by a GridLayoutManager; any other kind of
        // layout params would throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rlParent.getLayoutParams();
        // Odd positions get no right margin and all others get 16 dp: position 0 gets 16 dp,
        // position 1 gets 0, position 2 gets 16 dp.
        if (helper.getAdapterPosition()%2 ==1 && helper.getAdapterPosition()!=0){
            layoutParams.rightMargin=0;
        }else {
            layoutParams.rightMargin= ScreenUtil.dip2px(16);
        }
        rlParent.setLayoutParams(layoutParams);
    }
}
