/*
 * Lists the areas passed in by the caller and returns the one tapped. The area list, the address
 * built so far and the province and city ids arrive as intent extras. Tapping an item sends back
 * result code 100 with that area's value as areaId, the two ids passed through unchanged and the
 * address extended by the area's label. The left toolbar action closes the screen without setting
 * a result.
 */
package com.bravivio.im.activity.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.bean.CitysBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAreaActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * This empty list is replaced in onCreate by the areaList extra; the adapter and the click
     * handler both read that same list.
     */
    private List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean> cityBeanList = new ArrayList<>();
    private AreaAdapter areaAdapter;
    private String address;
    private String provinceId;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地区");
        setLeftTitle("取消", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unchecked cast: the caller must put a List of this element type under areaList.
        cityBeanList = (List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean>) getIntent().getSerializableExtra("areaList");
        address = getIntent().getStringExtra("address");
        provinceId = getIntent().getStringExtra("provinceId");
        // Unlike provinceId, a missing cityId becomes an empty string rather than null, but the
        // extras bundle itself must exist.
        cityId = getIntent().getExtras().getString("cityId", "");
        initView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choicecity;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        areaAdapter = new AreaAdapter(cityBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        areaAdapter.bindToRecyclerView(recycler);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // For example, address "A-B" and label "C" give "A-B-C".
                String cityName = address+"-"+cityBeanList.get(position).getLabel();
                intent.putExtra("cityId", cityId);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("areaId", cityBeanList.get(position).getValue());
                intent.putExtra("address", cityName);
                // The caller must check for result code 100, not RESULT_OK.
                setResult(100, intent);
                finish();
            }
        });
    }

    private class AreaAdapter extends BaseQuickAdapter<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean
            , BaseViewHolder> {

        public AreaAdapter(List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean> data) {
            super(R.layout.adapter_item_city, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean.ChildrenBeanX.ChildrenBean item) {
            helper.setText(R.id.name, item.getLabel());
        }
    }
}
