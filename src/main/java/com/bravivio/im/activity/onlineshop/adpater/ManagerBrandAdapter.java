/*
 * Lists brands with their enabled or disabled state. In edit mode, each row shows a switch that
 * asks the server to flip the brand's status. A tap shows progress and sends the id and target
 * status to ShopApi.brandForbid. The item and its icon change only after a success, and a failure
 * shows ShopErrorHintDialog with the server message. After each successful toggle,
 * OnDataChangedListener receives the whole list.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理后台-品牌品类
 */

public class ManagerBrandAdapter extends BaseQuickAdapter<GoodsBrandCategoryInfoBean, BaseViewHolder> {

    /**
     * The mode given here applies from the first bind; setEditMode can change it later.
     */
    public ManagerBrandAdapter(FragmentActivity activity, boolean isEditMode, List<GoodsBrandCategoryInfoBean> data) {
        super(R.layout.layout_item_shop_choose_brand, data);
        this.mActivity = activity;
        this.isEditMode = isEditMode;
    }

    /**
     * Hosts the error dialog shown when a toggle fails.
     */
    private FragmentActivity mActivity;

    private boolean isEditMode;

    /**
     * Rebinds every row so the switches and status labels swap at once.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrandCategoryInfoBean item) {
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_status = helper.getView(bravivio.imsdk.R.id.tv_status);
        ImageView iv_switch = helper.getView(R.id.iv_switch);

        tv_name.setText(item.getName());

        // Only status 1 counts as enabled; every other value shows the disabled text and icon.
        if (1 == item.getStatus()) {
            tv_status.setText("已启用");
            iv_switch.setImageResource(R.drawable.icon_shop_switch_open);//开
        } else {
            tv_status.setText("已禁用");
            iv_switch.setImageResource(R.drawable.icon_shop_switch_close);//关
        }

        // When not in edit mode, the click listener stays attached but the switch is hidden, so it
        // cannot be tapped.
        if (isEditMode) {
            tv_status.setVisibility(View.GONE);
            iv_switch.setVisibility(View.VISIBLE);
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyProgressUtil.showProgress(mContext);
                    // Status 1 becomes 2; any other value becomes 1. This value is the same one
                    // the request sends and the one applied on success.
                    final int statusParams = (1 == item.getStatus()) ? 2 : 1;//1:启用,2:禁用

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", item.getId());
                    map.put("status", statusParams);

                    ShopApi.brandForbid(map, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            // The dialog title follows the requested direction, and the body is
                            // the server's message.
                            ShopErrorHintDialog shop_error_hint_dialog_fragment = ShopErrorHintDialog.
                                    newInstance(2 == statusParams ? "禁用品牌" : "启用品牌", msg);
                            shop_error_hint_dialog_fragment.showDialog(mActivity);
                        }

                        @Override
                        public void onSuccess(BaseBean baseBeans) {
                            // The local model changes only after the server has accepted, so a
                            // failed request leaves the row as it was.
                            item.setStatus(statusParams);
                            // Only the icon is updated here; this row is not rebound.
                            iv_switch.setImageResource((2 == statusParams) ? R.drawable.icon_shop_switch_close : R.drawable.icon_shop_switch_open);
                            if (onDataChangedListener != null) {
                                onDataChangedListener.onChanged(getData());
                            }

                            ToastUtils.showToast((2 == statusParams) ? "禁用成功" : "开启成功");

                        }
                    });

                }
            });
        } else {
            tv_status.setVisibility(View.VISIBLE);
            iv_switch.setVisibility(View.GONE);
        }


    }

    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * Receives the full backing list, including the item just changed, after each successful
     * toggle.
     */
    public interface OnDataChangedListener {
        void onChanged(List<GoodsBrandCategoryInfoBean> data);
    }

}
