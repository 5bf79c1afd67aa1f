/*
 * Shows the cities of one province, taken from a serializable list passed in by the caller.
 * Tapping a city opens ChoiceAreaActivity with that city's districts, a "province-city" address
 * string and the city and province ids, under request code 100. When that request returns, this
 * screen passes the returned data upward with result code 100 and closes, so the final pick
 * travels back through each screen of the chain.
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

import java.io.Serializable;
import java.util.List;

public class ChoiceCityActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Filled from the "cityList" extra in onCreate. The adapter is built on this same list, so
     * positions in the click handler index straight into it.
     */
    private List<CitysBean.ContentBean.ChildrenBeanX> cityBeanList;
    private CitysAdapter citysAdapter;
    /**
     * These empty defaults are replaced in onCreate by getStringExtra, which yields null when the
     * caller sent no such extra.
     */
    private String provinceName = "";
    private String provinceId = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_choicecity;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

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
        // This must run before initView, because the adapter is created from this list. The
        // unchecked cast relies on the caller having put this exact list type under "cityList".
        cityBeanList = (List<CitysBean.ContentBean.ChildrenBeanX>) getIntent().getSerializableExtra("cityList");
        provinceName = getIntent().getStringExtra("address");
        provinceId = getIntent().getStringExtra("provinceId");
        initView();
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        citysAdapter = new CitysAdapter(cityBeanList);
        citysAdapter.bindToRecyclerView(recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String citysName = cityBeanList.get(position).getLabel();
                Intent intent = new Intent(mContext, ChoiceAreaActivity.class);
                intent.putExtra("areaList", (Serializable) cityBeanList.get(position).getChildren());
                // The province label received as "address" is extended with the city label. For
                // example, "A" and city "B" become "A-B", which the area screen receives as its
                // own "address".
                intent.putExtra("address", provinceName + "-" + citysName);
                intent.putExtra("cityId", cityBeanList.get(position).getValue());
                intent.putExtra("provinceId", provinceId);
                // Request code 100 must match the check in onActivityResult, or the picked area
                // would not be passed back up.
                startActivityForResult(intent, 100);
            }
        });
    }

    private class CitysAdapter extends BaseQuickAdapter<CitysBean.ContentBean.ChildrenBeanX, BaseViewHolder> {

        public CitysAdapter(List<CitysBean.ContentBean.ChildrenBeanX> cityBeanList) {
            super(R.layout.adapter_item_city, cityBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean.ChildrenBeanX item) {
            helper.setText(R.id.name, item.getLabel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 is handled, and resultCode is not inspected. Whatever intent comes
        // back, null included, is forwarded as result 100 before this screen closes.
        if (requestCode == 100) {
            setResult(100, data);
            finish();
        }
    }
}
