/*
 * Wraps a vertical RecyclerView of area entries, driven by AreaAdapter, and tracks which entry is
 * selected. setData clears and refills the same list object that was passed to the adapter when
 * the view was built, then notifies the adapter. A tap marks the tapped entry's value as selected,
 * redraws the list and reports the position to the callback if one is registered. setValue lets
 * the host set the selected value directly.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.onlineshop.adapter.AreaAdapter;
import com.bravivio.tt.retrofit.model.shop.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

public class SupplierAreaRecyclerview extends LinearLayout {
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * The adapter is built on this list object, so setData changes it in place rather than
     * replacing it.
     */
    private List<AreaDataBean.ContentBean> areaList = new ArrayList<>();
    private AreaAdapter areaAdapter;

    public void setValue(String value) {
        if (areaAdapter != null) {
            areaAdapter.setValue(value);
            areaAdapter.notifyDataSetChanged();
        }
    }

    public interface AdatperClickCallBack {
        void click(int position);
    }

    private AdatperClickCallBack adatperClickCallBack;

    public void setAdatperClickCallBack(AdatperClickCallBack adatperClickCallBack) {
        this.adatperClickCallBack = adatperClickCallBack;
    }


    public SupplierAreaRecyclerview(Context context) {
        this(context, null);
    }

    public SupplierAreaRecyclerview(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SupplierAreaRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_area_recyclerview, this);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        areaAdapter = new AreaAdapter(areaList);
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is passed to the adapter as the tapped entry's value, and the
                // whole list is redrawn before the optional callback receives the position.
                areaAdapter.setValue(areaList.get(position).getValue());
                areaAdapter.notifyDataSetChanged();
                if (adatperClickCallBack != null) {
                    adatperClickCallBack.click(position);
                }

            }
        });

    }

    public void setData(List<AreaDataBean.ContentBean> list) {
        // Clearing first means no entries from an earlier call remain. A null list throws from
        // addAll after the old entries have already been cleared.
        areaList.clear();
        areaList.addAll(list);
        if (areaAdapter != null)
            areaAdapter.notifyDataSetChanged();
    }


}
