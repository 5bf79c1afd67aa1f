package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationOnceFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationStageFragment;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Writes the contract of a fixed-price job for the freelancer or team just hired (the sticky
 * BidJobEvent): first the payment, at once or by milestones, then that form. "Next" hands the
 * form to the contract overview. A CloseEvent, sent once the contract is paid, closes the screen.
 */
public class ContractFixationActivity extends BaseActivity {

    /**
     * The job's name, which the forms start from.
     */
    public String JobName;
    /**
     * The job's field; 9 allows monthly hourly contracts only.
     */
    public int mPattern_id;

    protected final List<Fragment> mListFrament = new ArrayList<>();
    protected ViewPager mViewPager;
    private TextView tvTypeTitle, tvNext;
    private View mViewIndicator;
    private Disposable rxSubscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_protocol_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        tvTypeTitle = (TextView) findViewById(R.id.tv_type_title);
        tvNext = (TextView) findViewById(R.id.tv_next);
        mViewIndicator = findViewById(R.id.view_indicator);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOverview();
            }
        });
        showParties();
        initIndicator();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                params.leftMargin = (int) ((position + positionOffset) * params.width);
                mViewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                showStep(position);
            }
        });
        setViewPager(firstStep(), 0);
        showStep(0);
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent closeEvent) {
                        finish();
                    }
                });
    }

    protected Fragment firstStep() {
        return new ContractFixationFragment();
    }

    protected int firstStepTitle() {
        return R.string.contract_select_payment;
    }

    /**
     * Client and hired party from the sticky BidJobEvent the bid list posts when hiring.
     */
    private void showParties() {
        ContractBean.BidJobEvent jobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if (jobEvent == null) return;
        JobName = jobEvent.JobName;
        if (jobEvent.jobBean != null) mPattern_id = jobEvent.jobBean.getPattern_id();
        ((TextView) findViewById(R.id.tv_first_name)).setText(jobEvent.oneself_name == null ? "甲方:" : "甲方: " + jobEvent.oneself_name);
        ((TextView) findViewById(R.id.tv_project_title)).setText(JobName);
        GlideUtils.loadImageCacheStrategy(jobEvent.oneself_avatar, (CircleImageView) findViewById(R.id.img_first_head));
        if (jobEvent.user != null) {
            GlideUtils.loadImageCacheStrategy(jobEvent.user.getAvatar(), (CircleImageView) findViewById(R.id.img_second_head));
            boolean team = "t".equals(jobEvent.user.getFtype());
            ((TextView) findViewById(R.id.tv_second_name)).setText((team ? "乙方：团队-" : "乙方：") + jobEvent.user.getName());
        }
    }

    private void initIndicator() {
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        ScreenUtil.instance(this);
        // Two steps share the width.
        lp.width = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dip2px(14);
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    private void showStep(int position) {
        boolean form = position > 0;
        tvTypeTitle.setText(getResources().getString(form ? R.string.contract_write_details : firstStepTitle()));
        tvNext.setVisibility(form ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the fragment as the step at position. The same kind of step already there is kept
     * with what was typed into it; another kind replaces it and every step after it.
     */
    public void setViewPager(Fragment fragment, int position) {
        if (mListFrament.size() > position && mListFrament.get(position).getClass() == fragment.getClass()) {
            mViewPager.setCurrentItem(position);
            return;
        }
        while (mListFrament.size() > position) {
            mListFrament.remove(mListFrament.size() - 1);
        }
        mListFrament.add(fragment);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament) {
            @Override
            public long getItemId(int position) {
                // A replaced step gets a fragment of its own, not the one it replaced.
                return System.identityHashCode(mListFrament.get(position));
            }
        });
        mViewPager.setCurrentItem(position);
    }

    /**
     * Selected and enabled follow isNext.
     */
    public void setNextText(boolean isNext) {
        tvNext.setSelected(isNext);
        tvNext.setEnabled(isNext);
    }

    /**
     * The form posts what was typed, then the overview opens and reads it.
     */
    protected void postForm(Fragment form) {
        if (form instanceof ContractFixationOnceFragment) {
            ((ContractFixationOnceFragment) form).postRxBus();
        } else if (form instanceof ContractFixationStageFragment) {
            ((ContractFixationStageFragment) form).postRxBus();
        }
    }

    private void startOverview() {
        if (mListFrament.size() < 2) return;
        postForm(mListFrament.get(1));
        startIntent(ContractOverviewActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
