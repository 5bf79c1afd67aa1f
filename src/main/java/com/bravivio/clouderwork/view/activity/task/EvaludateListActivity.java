package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.EvaluateListHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.EvaluateListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

/**
 * The finished contracts of a job ("job_id") to evaluate. "mFType" is the side of the viewer: c
 * the client, who evaluates the freelancers, any other the freelancer, who evaluates the client.
 * The list reloads on return so an evaluation just given shows as done.
 */
public class EvaludateListActivity extends BaseActivity {

    public String mFType;
    private String job_id;
    private RecyclerView mRecyclerView;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaludate_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("评价");
        job_id = getIntent().getStringExtra("job_id");
        mFType = getIntent().getStringExtra("mFType");
        mRecyclerView = (RecyclerView) findViewById(R.id.evaludate_list_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ClouderWorkApi.get_contract_finish(SharedPreferencesUtil.instance().getSession_token(), job_id, new DefaultObserver<EvaluateListBean>() {
            @Override
            public void onSuccess(EvaluateListBean evaluateListBean) {
                List<EvaluateListBean.ContractsBean> contracts = evaluateListBean.getContracts();
                mRecyclerView.setAdapter(new BaseRecyclerAdapter<>(contracts, R.layout.adapter_evaluate_list, EvaluateListHolder.class));
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
