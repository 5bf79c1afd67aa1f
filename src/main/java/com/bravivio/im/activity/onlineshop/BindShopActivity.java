/*
 * Lists e-commerce platforms from the server in a two-column grid. Tapping a card opens a dialog
 * that can copy a fixed sign-in link to the clipboard. initView attaches the adapter to shopList
 * and then calls getEcommerce, which fills that same list asynchronously and refreshes the
 * adapter. Both the back button and the skip text simply finish the activity.
 */
package com.bravivio.im.activity.onlineshop;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.BindShopAdapter;
import com.bravivio.tt.retrofit.model.shop.EcommerceListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class BindShopActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_zanbubangding)
    TextView txt_zanbubangding;

    /**
     * The adapter holds this same list object, so it is only ever changed in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<EcommerceListBean.ResultBean.EcommercesBean> shopList = new ArrayList<>();

    private BindShopAdapter bindShopAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, BindShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_shop;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        bindShopAdapter = new BindShopAdapter(shopList);
        bindShopAdapter.bindToRecyclerView(recycler);
        bindShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rl_parent child react, and the position is ignored, so every
                // card opens the same dialog.
                if (view.getId() == R.id.rl_parent) {
                    showDialog();
                }
            }
        });
        txt_zanbubangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBarLine.setVisibility(View.GONE);
        getEcommerce();
    }

    private void getEcommerce() {
        // Failures are ignored, and the grid then stays empty.
        ShopApi.getEcommerceList(new DefaultObserver<EcommerceListBean>() {
            @Override
            public void onFail(int i, String s) {


            }

            @Override
            public void onSuccess(EcommerceListBean bean) {
                // When the result, its inner object or the list is null or empty, nothing changes.
                // Otherwise the items are appended, not replaced, so calling this a second time
                // would duplicate them; initView calls it once.
                if (bean != null && bean.getResult() != null && bean.getResult().getEcommerces() != null && !bean.getResult().getEcommerces().isEmpty()) {
                    shopList.addAll(bean.getResult().getEcommerces());
                    bindShopAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showDialog() {
        View layoutView = ContextUtils.inflate(mContext, R.layout.dialog_bind_shop);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(layoutView);
        TextView tv_cancel = layoutView.findViewById(R.id.tv_cancel);
        TextView tv_copy = layoutView.findViewById(R.id.tv_copy);
        // The dialog is 75% of the screen width, cast down to an int; for example, 1080 px gives
        // 810 px. Its height wraps the content.
        layoutView.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is a fixed link, the same for every platform card.
                ClipData mClipData = ClipData.newPlainText("clipdata", "https://passport.shop.example/entsignin?return_url=https%3A%2F%2Fe.shop.example");
                cm.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }
}
