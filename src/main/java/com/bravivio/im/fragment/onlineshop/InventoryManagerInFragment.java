/*
 * Lists stock-in records fetched from ShopApi and reloads them each time the fragment resumes.
 * bindView builds an InventoryAdapter over dataBeanList, gives it an empty view and marks it as
 * stock-in. getData clears that list, requests the first page and appends the rows that come back.
 * The adapter and the request callback share dataBeanList, so the list must only be changed in
 * place and followed by notifyDataSetChanged.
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
import com.bravivio.tt.retrofit.model.shop.StockInBean;
import com.bravivio.tt.retrofit.model.shop.StockInOrOutBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe　　　入库Fragment
 */
public class InventoryManagerInFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    //适配器
    private InventoryAdapter inventoryManagerAdapter;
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
        // The adapter is handed the same list instance that getData clears and fills, so the field
        // must not be reassigned.
        inventoryManagerAdapter = new InventoryAdapter(dataBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_inventory_manager_no_data, null);
        TextView txt_no_data = emptyView.findViewById(R.id.txt_no_data);
        txt_no_data.setText("暂无入库单");//注意：修改之前最好看清楚上下文
        inventoryManagerAdapter.setEmptyView(emptyView);
        inventoryManagerAdapter.bindToRecyclerView(recycler);
        // Flags the adapter as showing stock-in rows; the outbound fragment passes false to the
        // same adapter class.
        inventoryManagerAdapter.setStockIn(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows current records.
        getData();
    }

    /**
     * 获取入库单数据
     */
    public void getData() {
        // Each call starts again at page 1, so the branch below always clears the old rows before
        // the request.
        page = 1;
        if (page == 1) {
            dataBeanList.clear();
            inventoryManagerAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        ShopApi.getStockInList(map, new DefaultObserver<StockInBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(StockInBean stockInBean) {

                if (stockInBean == null || stockInBean.getResult() == null
                        || stockInBean.getResult().getData() == null || stockInBean.getResult().getData().isEmpty()) {
                    // On a missing or empty result, the list stays cleared, load-more ends, and
                    // the empty view set in bindView shows.
                    inventoryManagerAdapter.loadMoreEnd(false);
                    inventoryManagerAdapter.notifyDataSetChanged();
                    return;
                }

                //判断是否还有下页
                if ((stockInBean.getResult().getData().size() >= pageSize) && dataBeanList.size() != stockInBean.getResult().getTotal()) {
                    inventoryManagerAdapter.loadMoreComplete();
                } else {
                    inventoryManagerAdapter.loadMoreEnd(false);
                }
                dataBeanList.addAll(stockInBean.getResult().getData());
                inventoryManagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}
