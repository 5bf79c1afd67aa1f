/*
 * Shows app entries in a draggable list whose corner icon depends on a mode: hidden, a close icon
 * or an add icon. Taps on the row and on that icon go to the adapter's child click listener, and
 * notifyDataSetChanged(int) switches the mode and rebinds every row.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.List;

public class ManagerShopAppsAdapter extends BaseItemDraggableAdapter<AppListAllBean.ContentBean, BaseViewHolder> {

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public ManagerShopAppsAdapter(List<AppListAllBean.ContentBean> data) {
        super(R.layout.item_apps_manager, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean item) {

        ImageView img = helper.getView(R.id.img);
        ImageView close = helper.getView(R.id.img_close);
        TextView txt_item=helper.getView(bravivio.imsdk.R.id.txt_item);
        // A mode other than 0, 1 or 2 leaves the icon as its recycled view had it.
        switch (mode){
            case 0:
                close.setVisibility(View.GONE);
                break;
            case 1:
                close.setVisibility(View.VISIBLE);
                close.setImageResource(R.drawable.app_manager_close);
                break;
            case 2:
                close.setVisibility(View.VISIBLE);
                close.setImageResource(R.drawable.app_manager_add);
                break;
        }

        // Without a logo URL, null or empty, the item's local drawable id is loaded instead.
        if (TextUtils.isEmpty(item.getLogoUrlForApp())){
            Glide.with(mContext).load(item.getDrawAbleId()).into(img);
        }else {
            Glide.with(mContext).load(item.getLogoUrlForApp()).into(img);
        }
        txt_item.setText(item.getAppTitle());


        // Registers both views for the adapter's item child click callback, which tells the row
        // from the icon by view id.
        helper.addOnClickListener(R.id.lin_parent,R.id.img_close);
    }

    public void notifyDataSetChanged(int mode) {
        this.mode=mode;
        notifyDataSetChanged();
    }
}
