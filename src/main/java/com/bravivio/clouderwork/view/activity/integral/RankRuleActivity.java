/*
 * Lists the point grade rules fetched by IntegralApi.getGrades in a vertical list, with a back
 * button and an empty view. onCreate colours the status bar, binds the views in initView and then
 * calls initDatas, which needs the list and the empty view already bound. A progress dialog covers
 * the request and is hidden in both callbacks.
 */
package com.bravivio.clouderwork.view.activity.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.integral.RankRuleAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.integral.IntegralGradesBean;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class RankRuleActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView mRecyclerView;
    private LinearLayout mEmptyView;
    private ImageView mIvBack;
    private ArrayList<IntegralGradesBean.ResultEntity> mDatas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.color_integral_statusbar);
        initView();
        initDatas();
    }

    private void initDatas() {
        // The empty view starts hidden and is shown only when a successful response carries no
        // grades.
        mEmptyView.setVisibility(View.GONE);
        MyProgressUtil.showProgress(mContext);
        IntegralApi.getGrades(this, new DefaultObserver<IntegralGradesBean>() {
            @Override
            public void onSuccess(IntegralGradesBean integralGradesBean) {
                MyProgressUtil.hideProgress();
                // A null response, a null result or an empty result all show the empty view. The
                // list keeps whatever adapter it had, which is none on the first load.
                if(integralGradesBean != null && integralGradesBean.getResult() != null && integralGradesBean.getResult().size() > 0){
                    // A new adapter is set on each success.
                    mDatas = integralGradesBean.getResult();
                    RankRuleAdapter rankRuleAdapter = new RankRuleAdapter(RankRuleActivity.this, mDatas);
                    mRecyclerView.setAdapter(rankRuleAdapter);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the message is toasted. The empty view stays hidden, so the
                // screen shows a blank list.
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rank_rule;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        // This id comes from the bravivio.imsdk R class, not this app's R.
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
