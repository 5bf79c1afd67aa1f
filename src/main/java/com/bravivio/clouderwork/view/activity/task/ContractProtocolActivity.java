/*
 * Hosts a step-by-step contract setup in a ViewPager whose pages come from mListFrament, starting
 * with a single ContractSelectFragment. Each step fragment calls setViewPager to push or replace
 * the next page. The adapter is rebuilt from the list on every change, and page selection updates
 * the step title and the visibility of the "next" button. A sticky RxBus JobEvent fills in the two
 * parties' names and avatars. A CloseEvent finishes the activity, and "next" on the third page
 * makes that page post its data before the overview screen opens.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationOnceFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractFixationStageFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractSelectFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractWageTherrFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractWageTwoFragment;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 合同协议页面
 */

public class ContractProtocolActivity extends BaseActivity {
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.img_second_head)
    CircleImageView imgSecondHead;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    /**
     * Subscription to CloseEvent, disposed in onDestroy.
     */
    private Disposable rxSubscription;
    /**
     * Ordered step pages; a page's index in this list is its pager position.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    public String JobName;

    @Override
    protected int getViewId() {
        return R.layout.activity_protocol_contract;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIndicator must run before initViewPager, because onPageScrolled positions the
        // indicator from the width set here.
        initIndicator();
        initViewPager();
        initRxBus();
    }

    /**
     * 接收 RxBus，获取合同信息（甲方，乙方）
     */
    private void initRxBus() {
        // A sticky event returns the last JobEvent posted even if it was posted before this screen
        // opened; it is null if none was posted.
        ContractBean.JobEvent JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.JobEvent.class);
        if (JobEvent != null) {
            // A null name shows only the "甲方:" label.
            tvFirstName.setText(JobEvent.name == null ? "甲方:" : "甲方: " + JobEvent.name);
            JobName = JobEvent.JobName;
            tvProjectTitle.setText(JobName);
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            GlideUtils.loadImageCacheStrategy(JobEvent.others_avatar, imgSecondHead);
            // An empty ftype gives a plain label, "t" adds a team prefix, and any other value uses
            // a full-width colon.
            if (TextUtils.isEmpty(JobEvent.ftype)) {
                tvSecondName.setText("乙方: " + JobEvent.second);
            } else {
                if (JobEvent.ftype != null && JobEvent.ftype.equals("t")) {
                    tvSecondName.setText("乙方：团队-" + JobEvent.second);
                } else {
                    tvSecondName.setText("乙方：" + JobEvent.second);
                }
            }

        }
        // Not sticky, so only CloseEvents posted after this subscription finish the activity.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    /**
     * @function 吸入Fragment 开始下一步
     */
    public void setViewPager(final Fragment fragment, final int position) {
        // If position equals the list size, the fragment is appended. Otherwise the page at
        // position is replaced. Example: list [Select, Fixation, Once] and setViewPager(wageTwo,
        // 1) removes index 2, then index 1, then appends, giving [Select, WageTwo]. addViewPager
        // always appends, so the new page only lands at position when that index is the last one
        // after the removals.
        if (mListFrament.size() != position) {
            // If the page at position has the same one of these six types as the new fragment, the
            // existing page is kept with its state and the pager just moves to it.
            if ((mListFrament.get(position) instanceof ContractSelectFragment && fragment instanceof ContractSelectFragment)||
                    (mListFrament.get(position) instanceof ContractFixationOnceFragment && fragment instanceof ContractFixationOnceFragment) ||
                    (mListFrament.get(position) instanceof ContractFixationStageFragment && fragment instanceof ContractFixationStageFragment) ||
                    (mListFrament.get(position) instanceof ContractFixationFragment && fragment instanceof ContractFixationFragment) ||
                    (mListFrament.get(position) instanceof ContractWageTwoFragment && fragment instanceof ContractWageTwoFragment) ||
                    (mListFrament.get(position) instanceof ContractWageTherrFragment && fragment instanceof ContractWageTherrFragment)){
                    mViewPager.setCurrentItem(position);
                    return;
            }
            // Replacing step 1 in a three-page list also drops step 2, since that page followed
            // the old choice.
            if (mListFrament.size() == 3 && position ==1) {
                mListFrament.remove(2);
            }
            mListFrament.remove(position);
            addViewPager(fragment, position);
        } else {
            addViewPager(fragment, position);
        }
        // Runs after the adapter has been rebuilt, so the pager can show the new page.
        mViewPager.setCurrentItem(position);
    }

    /**
     * @function 添加到ViewPager中
     */
    private void addViewPager(Fragment fragment, int position) {
        // Appends regardless of position, then sets a fresh adapter so the pager reloads the whole
        // list.
        mListFrament.add(fragment);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                mListFrament);
        mViewPager.setAdapter(fragmentAdapter);
    }

    /**
     * @function 初始化ViewPager
     */
    private void initViewPager() {
        ContractSelectFragment contractSelectFragment = new ContractSelectFragment();
        addViewPager(contractSelectFragment, 0);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so all three
        // steps keep their state while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // The indicator slides one width per page. Example: width 100, position 1 and
                // offset 0.5 give a left margin of 150.
                params.leftMargin = (int) ((position + positionOffset) * params.width);
                mViewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // 滑动页面的时候更新顶部图标
                tvNext.setVisibility(View.GONE);
                if (mListFrament.get(position) instanceof ContractSelectFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_type));
                }else if (mListFrament.get(position) instanceof ContractFixationOnceFragment ||
                        mListFrament.get(position) instanceof ContractFixationStageFragment ||
                        mListFrament.get(position) instanceof ContractWageTherrFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_details));
                    tvNext.setVisibility(View.VISIBLE);
                }else if (mListFrament.get(position) instanceof ContractFixationFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_payment));
                }else if (mListFrament.get(position) instanceof  ContractWageTwoFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_money));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * @function 初始化指示器
     */
    private void initIndicator() {
        // The indicator is one third of the screen width minus 14dp. Example: a 1080px screen at
        // density 3 gives 360 - 42 = 318px.
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        ScreenUtil.instance(this);
        lp.width = width / 3 - ScreenUtil.dip2px(14);
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                startOverview();
                break;
        }
    }

    /**
     * @function 跳转合同概览
     */
    private void startOverview() {
        // Only acts when there are three pages. The detail page at index 2 posts its data before
        // the overview opens; with fewer pages the click does nothing.
        if (mListFrament.size() == 3) {
            if (mListFrament.get(2) instanceof ContractFixationOnceFragment) {
                 ((ContractFixationOnceFragment)mListFrament.get(2)).postRxBus();
            }else if (mListFrament.get(2) instanceof ContractWageTherrFragment) {
                ((ContractWageTherrFragment)mListFrament.get(2)).postRxBus();
            }else if (mListFrament.get(2) instanceof ContractFixationStageFragment) {
                ((ContractFixationStageFragment)mListFrament.get(2)).postRxBus();
            }
            startIntent(ContractOverviewActivity.class);
        }
    }

    /**
     * Both branches set selected and enabled to isNext.
     */
    public void setNextText(boolean isNext) {
        if (isNext) {
            tvNext.setSelected(isNext);
            tvNext.setEnabled(isNext);
        } else {
            tvNext.setSelected(isNext);
            tvNext.setEnabled(isNext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a later CloseEvent from calling finish on a destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
