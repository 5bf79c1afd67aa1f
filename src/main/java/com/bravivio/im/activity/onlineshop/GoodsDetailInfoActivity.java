/*
 * Shows the details of one goods item. On creation it fetches the goods info by id and adds it as
 * the first entry of a shared list. Once that succeeds, it pages the SKU records for the same id
 * into the same list, fetching the next page when the adapter's load-more fires. The SKU request
 * is only started from the info success path or from load-more, so a failed or empty info response
 * leaves the screen with no SKU entries.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.onlineshop.adapter.GoodsDetailInfoAdapter;
import com.bravivio.tt.retrofit.model.shop.GoodInfoBean;
import com.bravivio.tt.retrofit.model.shop.SkuListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailInfoActivity extends BaseActivity {
    private GoodsDetailInfoAdapter goodsDetailInfoAdapter;
    private String goodId;

    /**
     * Mixed list behind the adapter: index 0 is the goods info result, and later indexes are the
     * SKU entries in the order their pages arrived.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Sent as "size" with each SKU request and also used as the threshold that marks the last
     * page.
     */
    private int size = 10;
    /**
     * One-based page number, raised before each load-more request and lowered again on failure.
     */
    private int page = 1;

    /**
     * The id travels under the "goodId" extra that onCreate reads back.
     */
    public static void open(Context context, String goodId) {
        Intent intent = new Intent(context, GoodsDetailInfoActivity.class);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail_info;
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(bravivio.imui.R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品详情");
        // Null if the screen was opened without the extra; it is sent unchanged as both "id" and
        // "spu_id".
        goodId = getIntent().getStringExtra("goodId");
        initView();
        getData();
    }

    private void initView() {
        goodsDetailInfoAdapter = new GoodsDetailInfoAdapter(multiItemEntityList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Binding to the recycler comes before the load-more setup, which needs the recycler
        // attached.
        goodsDetailInfoAdapter.bindToRecyclerView(recycler);
        goodsDetailInfoAdapter.disableLoadMoreIfNotFullPage();
        goodsDetailInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so it carries the next page number; onFail
                // lowers it again, so a retry asks for the same page.
                page++;
                getSkuList();
            }
        }, recycler);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodId);
        ShopApi.getGoodsInfo(map, new DefaultObserver<GoodInfoBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(GoodInfoBean goodInfoBean) {
                // With no result the list stays empty and the SKU paging never starts.
                if (goodInfoBean == null || goodInfoBean.getResult() == null) {
                    return;
                }
                multiItemEntityList.add(goodInfoBean.getResult());
                // Only position 0 is refreshed, because the info entry is always the first item
                // added.
                goodsDetailInfoAdapter.notifyItemChanged(0);
                getSkuList();
            }
        });
    }

    private void getSkuList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("spu_id", goodId);
        ShopApi.getSkuList(map, new DefaultObserver<SkuListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // The floor keeps page at 1 or above: a failure while loading page 3 goes back to
                // 2, and a failure on page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                goodsDetailInfoAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(SkuListBean skuListBean) {
                if (skuListBean == null || skuListBean.getResult() == null) {
                    // A missing result is treated as the end of the list, so no further load-more
                    // is triggered.
                    goodsDetailInfoAdapter.loadMoreEnd(false);
                    goodsDetailInfoAdapter.notifyDataSetChanged();
                    return;
                }

                // A short page marks the end. With size 10, a reply of 7 rows calls loadMoreEnd,
                // while exactly 10 rows calls loadMoreComplete and allows another request on the
                // next scroll.
                if (skuListBean.getResult().isEmpty() || skuListBean.getResult().size() < size) {
                    goodsDetailInfoAdapter.loadMoreEnd(false);
                } else {
                    goodsDetailInfoAdapter.loadMoreComplete();
                }
                multiItemEntityList.addAll(skuListBean.getResult());
                goodsDetailInfoAdapter.notifyDataSetChanged();
            }
        });
    }
}
