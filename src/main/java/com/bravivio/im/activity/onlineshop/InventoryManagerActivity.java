/*
 * Shows an inventory dashboard as a two-row list: a summary row backed by one shared bean, then a
 * view-pager row. Data comes from the stock dashboard API on every onResume and on each
 * pull-to-refresh. A successful response is written into the shared bean and only adapter position
 * 0 is redrawn. Clicks reported by the adapter are mapped to the other stock screens.
 * Pull-to-refresh is allowed only while the list sits at its top, so downward swipes mid-list
 * scroll the list instead.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.model.InventoryManagerNormalBean;
import com.bravivio.clouderwork.model.InventoryManagerViewPagerBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.VerticalSwipeRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.bravivio.im.fragment.onlineshop.adapter.InventoryManagerAdapter;
import com.bravivio.tt.retrofit.model.shop.StockKanBanBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 库存管理
 */
public class InventoryManagerActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nested_scrolling)
    NestedScrollingParent2LayoutImpl3 nestedScrolling;
    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;


    private InventoryManagerAdapter inventoryManagerAdapter;
    /**
     * Kept as a field because getStockKanBann fills it in place later; it must stay the first
     * element of multiItemEntityList so that notifyItemChanged(0) targets its row.
     */
    private InventoryManagerNormalBean inventoryManagerNormalBean;
    /**
     * Element order here fixes the adapter positions: index 0 is the summary row and index 1 is
     * the view-pager row.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    public static void open(Context context) {
        Intent intent = new Intent(context, InventoryManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_inventory_manager;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.e("垂直方向:" + dy);
                // The offset is 0 only at the very top of the list; for example, an offset of 120
                // disables the refresh layout, and scrolling back to 0 enables it again.
                int vScrollOffset = recyclerView.computeVerticalScrollOffset();
                if (vScrollOffset > 0){
                    swipeRefreshLayout.setEnabled(false);
                }else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the async request; the refresh spinner is stopped in the request
                // callbacks, not here, and the adapter update below runs without waiting for the
                // response.
                getStockKanBann();
                inventoryManagerAdapter.update();
            }
        });


        // Both rows are added before the adapter is built, so the adapter starts with exactly two
        // items and the summary bean at position 0.
        inventoryManagerNormalBean = new InventoryManagerNormalBean();
        multiItemEntityList.add(inventoryManagerNormalBean);
        multiItemEntityList.add(new InventoryManagerViewPagerBean());


        inventoryManagerAdapter = new InventoryManagerAdapter(this,multiItemEntityList,nestedScrolling, new InventoryManagerAdapter.InventoryMangerClick() {
            @Override
            public void onClick(int itemClickType, int tabId) {
                // Types 0 to 4 open fixed screens; only type 5 passes tabId on, and any other type
                // does nothing.
                switch (itemClickType) {
                    case 0:
                        AddInStockActivity.open(mContext);
                        break;
                    case 1:
                        AddOutStockActivity.open(mContext);
                        break;
                    case 2:
                        StockQueryActivity.open(mContext);
                        break;
                    case 3:
                        StockInfoActivity.open(mContext);
                        break;
                    case 4:
                        StockWarningActivity.open(mContext);
                        break;
                    case 5:
                        StockQueryActivity.open(mContext,tabId);
                        break;
                }
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are turned off so the in-place notifyItemChanged(0) after each load
        // redraws the row without a crossfade; the zero durations make every other item change
        // instant too.
        itemAnimator.setSupportsChangeAnimations(false);// 去除默认动画
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setAddDuration(0);
        itemAnimator.setMoveDuration(0);
        recycler.setItemAnimator(itemAnimator);
        inventoryManagerAdapter.bindToRecyclerView(recycler);

        // Both the left button and the close icon only finish the activity.
        setleftButton(R.drawable.inventory_manager_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the fetch in onResume loads data on first display, because onResume follows
        // onCreate, and reloads it whenever the user comes back from a screen opened by the click
        // handler.
        getStockKanBann();
    }

    private void getStockKanBann(){
        ShopApi.getStockKanBan(new DefaultObserver<StockKanBanBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure only the spinner stops; the bean keeps whatever it last held.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(StockKanBanBean stockKanBanBean) {
                swipeRefreshLayout.setRefreshing(false);

                // If the response or its result is null, the previous data stays on screen; the
                // spinner has already been stopped on the line above, so a refresh never hangs.
                if (stockKanBanBean != null){
                    if (stockKanBanBean.getResult() != null){
                        inventoryManagerNormalBean.setResultBean(stockKanBanBean.getResult());
                        inventoryManagerAdapter.notifyItemChanged(0);
                    }
                }
            }
        });
    }
}
