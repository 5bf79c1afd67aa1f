/*
 * Lists stock-out records from ShopApi, reloading them on every resume. bindView creates an
 * InventoryAdapter over dataBeanList with a "no outbound orders" empty view and marks it as not
 * stock-in. getData empties the list, asks for page 1 and appends the returned rows. The adapter
 * and the network callback both work on dataBeanList, so it is only changed in place and then
 * announced with notifyDataSetChanged.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.onlineshop.adapter.InventoryAdapter;
import com.bravivio.tt.retrofit.model.shop.StockInOrOutBean;
import com.bravivio.tt.retrofit.model.shop.StockOutBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe　　　　出库
 */
public class InventoryManagerOutFragment extends BaseFragment {
    //适配器
    private InventoryAdapter inventoryManagerAdapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    //页数
    private int page = 1;
    //每页条数
    private int pageSize = 10;
    //数据结合
    private List<StockInOrOutBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_inventory_manager;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The adapter keeps this exact list object, which getData later clears and refills;
        // replacing the field would cut that link.
        inventoryManagerAdapter = new InventoryAdapter(dataBeanList);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_inventory_manager_no_data, null);
        TextView txt_no_data = emptyView.findViewById(R.id.txt_no_data);
        txt_no_data.setText("暂无出库单");//注意：修改之前最好看清楚上下文
        inventoryManagerAdapter.setEmptyView(emptyView);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        inventoryManagerAdapter.bindToRecyclerView(recycler);
        // False makes the shared adapter render outbound rows; the inbound fragment passes true.
        inventoryManagerAdapter.setStockIn(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a fresh load each time the fragment becomes visible again.
        getData();
    }

    /**
     * 获取出库单数据
     */
    public void getData() {
        // The page is reset to 1 on every call, so the clear below always runs and old rows vanish
        // before new ones arrive.
        page = 1;
        if (page == 1) {
            dataBeanList.clear();
            inventoryManagerAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        ShopApi.getStockOutList(map, new DefaultObserver<StockOutBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(StockOutBean stockOutBean) {
                if (stockOutBean == null || stockOutBean.getResult() == null
                        || stockOutBean.getResult().getData() == null || stockOutBean.getResult().getData().isEmpty()) {
                    // A null response, null result, or null or empty data leaves the list empty,
                    // stops load-more and lets the empty view show.
                    inventoryManagerAdapter.loadMoreEnd(false);
                    inventoryManagerAdapter.notifyDataSetChanged();
                    return;
                }
                //判断是否还有下页
                if ((stockOutBean.getResult().getData().size() >= pageSize) && dataBeanList.size() != stockOutBean.getResult().getTotal()) {
                    inventoryManagerAdapter.loadMoreComplete();
                } else {
                    inventoryManagerAdapter.loadMoreEnd(false);
                }
                dataBeanList.addAll(stockOutBean.getResult().getData());
                inventoryManagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}
