/*
 * Lists job patterns for the user to pick from when starting a publish flow, and clears that
 * flow's shared state when it ends. After binding and injection the presenter's onCreate is
 * called; onSuccess turns the returned patterns into a list whose header row requires a session
 * token before opening SubscribeActivity. A bus subscription finishes the screen on CloseEvents
 * other than one specific text, and the pull-down layout or back button also finish it. onDestroy
 * removes the four sticky event types the summary screen consumes.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.interanl.component.DaggerPublishComponent;
import com.bravivio.clouderwork.model.PublishModule;
import com.bravivio.clouderwork.presenter.PublishPresenter;
import com.bravivio.clouderwork.presenter.impl.PublishContract;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.activity.person.TopToBottomFinishLayout;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.holder.main.PublishHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PublishActivity extends BaseAppCompatActivityFixOBug implements PublishContract.View,
        TopToBottomFinishLayout.OnFinishListener{
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    PublishPresenter mPresenter;
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;

    private Disposable rxSubscription;

    public static int CLOSE = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Views are bound before the component and bus setup so initView and later callbacks can
        // use mRecyclerView and mFinishLayout.
        ButterKnife.bind(this);

        setupActivityComponent();
        initRxBus();

        initView();
    }

    private void initView(){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mFinishLayout.setOnFinishListener(this);
    }

    private void setupActivityComponent() {
        DaggerPublishComponent
                .builder()
                .publishModule(new PublishModule(this))
                .build()
                .inject(this);

        // The null check skips the presenter's onCreate if injection left the field unset.
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onSuccess(JobsPatternBean mBean) {
        // Each pattern becomes one row using adapter_publish_task and PublishHolder; the adapter
        // is rebuilt on every call.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter(mBean.getPatterns(),
                R.layout.adapter_publish_task, PublishHolder.class);

        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();

        // The header reuses the row layout, and only its tv_name gets a listener.
        final View mHeader = ContextUtils.inflate(this,R.layout.adapter_publish_task);
        mHeader.findViewById(bravivio.imsdk.R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                // With no stored session token the user is sent to log in first; otherwise
                // SubscribeActivity opens.
                if (TextUtils.isEmpty(session_token)) {
                    StartActivityUtil.gotoLoginFirst(PublishActivity.this);
                } else {
                    startActivity(new Intent(PublishActivity.this,SubscribeActivity.class));
                }
            }
        });
        headerFooterAdapter.setHeader(mHeader);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    private void initRxBus() {
        // The screen finishes for any CloseEvent whose close text differs from the literal checked
        // below; close must be non-null since equals is called on it.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishBean.CloseEvent>() {
            @Override
            public void accept(PublishBean.CloseEvent mEvent) throws Exception {
                if(!mEvent.close.equals("关闭")){
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onclick(View view){
        if (view.getId()==R.id.img_back){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops close events from reaching a destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }

        // Clears the sticky skill, description and category events OverviewActivity reads, so they
        // are not left for a later publish flow.
        RxBus.getDefault().removeStickyEvent(PublishBean.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.DescribeEvent.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.ScopeEvent.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.TypeEvent.class);

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onFinish() {
        finish();
    }
}
