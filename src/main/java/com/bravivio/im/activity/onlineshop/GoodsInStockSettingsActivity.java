/*
 * Lets the user pick SKUs of one goods item (spu id) and set their price and alert stock. It pages
 * the SKU list from the server into a selectable adapter, optionally filtered by attribute values
 * chosen in a header view. The selected SKUs are then passed to a settings dialog. First load,
 * pull-to-refresh, a filter change and a successful dialog save all reset to page 1 and replace
 * the list, while load-more appends. page and mAttrIds are shared by every request, so a filter
 * change also applies to later load-more pages. The back key does nothing here; the title's "完成"
 * button opens the completion screen, posts a bus event and finishes.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.GoodsInfoSettingsDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.GoodsInStockSettinsAdapter;
import com.bravivio.im.activity.onlineshop.view.GoodsSkuAttrView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuListBean;
import com.bravivio.tt.retrofit.model.shop.SkuResultBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsInStockSettingsActivity extends BaseActivity implements
        View.OnClickListener,
        GoodsInfoSettingsDialog.OnGoodsAttrDialogListener,
        GoodsInStockSettinsAdapter.OnItemSelectListener,
        GoodsSkuAttrView.OnPopSelectListener{
    private static final int PAGE_SIZE = 10;//商品规格每次加载数量

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private GoodsInStockSettinsAdapter mAdapter;
    private List<GoodsSkuBean> mDatas = new ArrayList<>();

    /**
     * One-based page number: reset to 1 by full reloads, raised by load-more and lowered when a
     * load-more fails.
     */
    private int page = 1;
    /**
     * Comma-joined attribute value ids sent as "attrs"; while empty, the parameter is left out and
     * the list is unfiltered.
     */
    private String mAttrIds = "";

    private TextView mSettingsTv;

    private GoodsSkuAttrView mAttrTitleView;
    /**
     * Attribute groups from the launching intent; when null or empty, the filter header is hidden.
     */
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;

    private String mSpuId;
    /**
     * Passed through unchanged to the settings dialog and the completion screen.
     */
    private GoodsAddDoneActivity.GoodsType mType;


    /**
     * The attribute list goes in as a Serializable ArrayList extra and is read back with
     * getSerializableExtra under "attr".
     */
    public static void open(Context context, String goodsId, ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attrGroupBeans, GoodsAddDoneActivity.GoodsType type) {
        Intent intent = new Intent(context, GoodsInStockSettingsActivity.class);
        intent.putExtra("spuid", goodsId);
        intent.putExtra("attr", attrGroupBeans);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_stock_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品价格与警戒库存");
        setRightTitle("完成", ContextCompat.getColor(this, R.color.add_shop_text_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsAddDoneActivity.open(GoodsInStockSettingsActivity.this, mType);
                // Notifies RxBus subscribers of the "GOODS_ADD_EDIT_DONE" tag, with an empty
                // string as payload.
                RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
                finish();
            }
        });
        setTopLineVisible(View.GONE);
        // Together with the empty onBackPressed, hiding the left button leaves the right title
        // button as the way out.
        setLeftButtonVisible(View.GONE);

        mSpuId = getIntent().getStringExtra("spuid");
        // These are unchecked casts of the extras; a missing "attr" gives null, which the check
        // below handles.
        mAttrGroupBeans = (ArrayList<SkuResultBean.ResultBean.AttrGroupBean>) getIntent().getSerializableExtra("attr");
        mType = (GoodsAddDoneActivity.GoodsType) getIntent().getSerializableExtra("type");
        mAttrTitleView =  findViewById(R.id.ll_type);

        if(mAttrGroupBeans == null || mAttrGroupBeans.isEmpty()) {
            mAttrTitleView.setVisibility(View.GONE);
        } else {
            mAttrTitleView.setVisibility(View.VISIBLE);
            mAttrTitleView.initView(mAttrGroupBeans);
            mAttrTitleView.setOnPopSelectListener(this);
        }

        mSettingsTv = findViewById(R.id.tv_next);
        mSettingsTv.setOnClickListener(this);
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old selection is cleared because the refresh replaces every row it pointed
                // to.
                mAdapter.setSelectBean(new ArrayList<>());
                getGoodsSkuList(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsInStockSettinsAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request when load-more is currently disabled on the adapter.
                if(!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getGoodsSkuList(true);
            }
        },mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        getGoodsSkuList(false);
    }

    /**
     * 获取商品sku列表
     * @param isLoadmore 是否是加载更多
     */
    private void getGoodsSkuList(boolean isLoadmore) {
        // Load-more only moves to the next page, while a full reload shows the progress indicator
        // and starts again from page 1.
        if(isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", mSpuId);
        map.put("page", page);
        map.put("size", PAGE_SIZE);
        if(!TextUtils.isEmpty(mAttrIds)) {
            map.put("attrs", mAttrIds);
        }
        ShopApi.getGoodSkuList(map, new DefaultObserver<GoodsSkuListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed load-more restores the page number so the same page is asked for again.
                // A failed reload only stops the refresh spinner and keeps the rows already shown.
                if(isLoadmore) {
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    if(mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onSuccess(GoodsSkuListBean goodsSkuListBean) {
                // A missing result is handled like a failure, and the page number is rolled back
                // for load-more.
                if(goodsSkuListBean == null || goodsSkuListBean.getResult() == null) {
                    if(isLoadmore) {
                        page--;
                        mAdapter.loadMoreComplete();
                    } else if(mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }

                List<GoodsSkuBean> goodsSkuBean = goodsSkuListBean.getResult();
                // Load-more appends the new rows, while a reload replaces the whole list.
                if(isLoadmore) {
                    mAdapter.addData(goodsSkuBean);
                } else {
                    mAdapter.setNewData(goodsSkuBean);
                }
                if(mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // With PAGE_SIZE 10, a reply of 4 rows ends paging, while exactly 10 rows lets the
                // next scroll request another page.
                if(goodsSkuBean.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            if(mAdapter.getSelectBean() == null || mAdapter.getSelectBean().isEmpty()) {
                ToastUtils.showToast("请选择商品规格");
                return;
            }
            // The cast assumes the adapter returns its selection as an ArrayList, which the dialog
            // factory takes.
            ArrayList<GoodsSkuBean> goodsSkuBeans = (ArrayList<GoodsSkuBean>) mAdapter.getSelectBean();
            GoodsInfoSettingsDialog.newInstance(mSpuId, goodsSkuBeans, mType)
                    .setOnGoodsAttrDialogListener(this)
                    .showDialog(this);
        }
    }

    @Override
    public void onDialogCancle() {

    }

    @Override
    public void onDialogOk() {
        ToastUtils.showToast("设置成功");
        mAdapter.setSelectBean(new ArrayList<>());
        getGoodsSkuList(false);
    }

    @Override
    public void onItemSelect() {
        // The settings button is enabled only while at least one SKU is selected.
        if(mAdapter.getSelectBean() == null || mAdapter.getSelectBean().isEmpty()) {
            mSettingsTv.setEnabled(false);
        } else {
            mSettingsTv.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    public void onPopSelect() {
        // With nothing chosen in the header, the previous filter is kept and no request is made.
        if(mAttrTitleView.getSelectItem() == null || mAttrTitleView.getSelectItem().isEmpty()) {
            return;
        }
        mAttrIds = "";
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, CommonSelectedBean> selectMap = mAttrTitleView.getSelectItem();
        for (CommonSelectedBean value : selectMap.values()) {
            // A value with id "-1" adds nothing to the filter. For example, selections 12, -1 and
            // 30 give "12,30", joined in the order the map iterates its values. If every value is
            // "-1", the string ends up empty and the reload is unfiltered.
            if("-1".equals(value.getId())) {
                continue;
            }
            stringBuilder.append(value.getId()).append(",");
        }
        mAttrIds = stringBuilder.toString();
        // Drops the trailing comma left by the loop.
        if(mAttrIds.endsWith(",")) {
            mAttrIds = mAttrIds.substring(0, mAttrIds.length() - 1);
        }
        getGoodsSkuList(false);
    }
}
