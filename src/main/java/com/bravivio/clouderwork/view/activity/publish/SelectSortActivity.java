/*
 * Lists the scope options passed in the intent extras in a RecyclerView inside a ScrollView, with
 * a title naming the choice carried by ScopeEvent. onCreate only subscribes and sizes the
 * indicator. The list is built in initView, which runs only from the ScopeEvent handler after a
 * non-null name arrives, so nothing is listed before that event. Each such event rebuilds the
 * adapter and adds another layout listener. A CloseEvent finishes the screen, and both
 * subscriptions are disposed in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.PublishSortHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectSortActivity extends BaseActivity {

    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    /**
     * Extras key for the serializable list of ScopeBean items that initView shows.
     */
    public static String scope = "scope";
    private Disposable rxSubscription, rxSubscription1;
    /**
     * Starts empty and is overwritten by each ScopeEvent, possibly with null.
     */
    private String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxBus();
        initIndicator();
    }

    private void initView() {
        // Hiding tv_next leaves img_back as the only visible button routed to onClick.
        tvNext.setVisibility(View.GONE);
        Bundle bundle = this.getIntent().getExtras();
        List<JobsPatternBean.PatternsBean.ScopeBean> mScopeBean = (List<JobsPatternBean.PatternsBean.ScopeBean>) bundle.getSerializable(scope);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the data, the row layout and the holder class that fills each row.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<JobsPatternBean.PatternsBean.ScopeBean>(mScopeBean, R.layout.adapter_publish_sort, PublishSortHolder.class);
        mRecyclerView.setAdapter(mAdapter);
        // Scrolls the ScrollView back to the top after every layout change, so adding rows does
        // not leave it scrolled down.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent mEvent) {
                        name = mEvent.getName();
                        // A null name stops before the title and list are set, so the screen stays
                        // empty.
                        if (name == null) {
                            return;
                        }
                        name.length();
                        // Indices 4 and 4 + length mark the name after the four-character prefix.
                        // For a 3-character name the range is 4 to 7.
                        ContextUtils.reseTextColour(tvtitle, "你选择了" + name + "，请问你需要以下服务中的哪一个？",
                                0xff54c1f6, 4, 4 + name.length());
                        // The list is built only here, so it appears once the event with a name
                        // arrives.
                        initView();
                    }
                });
        rxSubscription1 = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    protected int getViewId() {
        return R.layout.activity_select_sort;
    }

    private void initIndicator() {
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // One fifth of the screen width, e.g. 1080 / 5 = 216, against two fifths on the skill
        // screen.
        lp.width = width / 5;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClick(View view) {
        // tv_next has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null and isDisposed checks guard against a subscription that was never made or is
        // already disposed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (rxSubscription1 != null && !rxSubscription1.isDisposed()) {
            rxSubscription1.dispose();
        }
    }


}
