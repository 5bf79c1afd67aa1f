/*
 * First screen of a province → city → district picker. It shows an empty list, requests the region
 * tree through HttpCompanyApi.getCitysList, and fills the list on success. Tapping a province with
 * exactly one city skips the city screen and opens ChoiceAreaActivity with that city's districts.
 * Tapping any other province opens ChoiceCityActivity with its cities. Either way, the result of
 * request 100 is forwarded upward with code 100.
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
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CitysBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoiceProvinceActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Starts empty and is the list the adapter was built on, so addAll followed by
     * notifyDataSetChanged updates the view without creating a new adapter.
     */
    private List<CitysBean.ContentBean> cityBeanList = new ArrayList<>();
    private CitysAdapter citysAdapter;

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
        // initView runs first so that citysAdapter exists when the network callback calls
        // notifyDataSetChanged.
        initView();
        getCitysList();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choiceprovince;
    }

    private void initView() {
        citysAdapter = new CitysAdapter(cityBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        citysAdapter.bindToRecyclerView(recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // A province with a single city goes straight to its districts. This branch sends
                // no "cityId" extra, while the path through ChoiceCityActivity does send one.
                if (cityBeanList.get(position).getChildren().size() == 1) {
                    intent = new Intent(mContext, ChoiceAreaActivity.class);
                    intent.putExtra("areaList", (Serializable) cityBeanList.get(position).getChildren().get(0).getChildren());
                } else {
                    intent = new Intent(mContext, ChoiceCityActivity.class);
                    intent.putExtra("cityList", (Serializable) cityBeanList.get(position).getChildren());
                }
                // Only the province label is sent here. ChoiceCityActivity appends "-" and the
                // city label to it.
                intent.putExtra("address", cityBeanList.get(position).getLabel());
                intent.putExtra("provinceId", cityBeanList.get(position).getValue());
                startActivityForResult(intent, 100);
            }
        });
    }

    private class CitysAdapter extends BaseQuickAdapter<CitysBean.ContentBean, BaseViewHolder> {

        public CitysAdapter(List<CitysBean.ContentBean> cityBeanList) {
            super(R.layout.adapter_item_city, cityBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean item) {
            helper.setText(R.id.name, item.getLabel());
        }
    }

    private void getCitysList() {
        MyProgressUtil.showProgress(mContext);
        // On failure nothing is done, so the list stays empty.
        HttpCompanyApi.getCitysList(mContext, new DefaultObserver<CitysBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CitysBean citysBean) {
                // A null response, null content or empty content leaves the list unchanged.
                // Otherwise all provinces are appended at once.
                if (citysBean != null && citysBean.getContent() != null && !citysBean.getContent().isEmpty()) {
                    cityBeanList.addAll(citysBean.getContent());
                    citysAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the city screen, resultCode is not inspected. Any return of request 100 is passed
        // up as result 100, and this screen closes.
        if (requestCode == 100) {
            setResult(100, data);
            finish();
        }
    }
}
