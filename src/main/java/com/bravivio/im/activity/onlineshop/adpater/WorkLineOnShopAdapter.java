/*
 * Builds a list with two row kinds for a shop workspace. A NORMAL_TYPE row holds the company
 * title, a monthly income and expense view and an app grid. A VIEW_PAGE_TYPE row holds tabs for
 * sales data, fund overview and account entries. The three tab fragments are created once in the
 * constructor, share one nested scrolling parent and are reused on every bind. Binding the pager
 * row resets the current fragment to the first tab, follows tab changes and tells the parent
 * layout which row is its last item; month and app clicks go out through NestAdapterCallBack.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.clouderwork.model.WorkLineOnShopViewPagerBean;
import com.bravivio.clouderwork.model.WorklineOnShopNormalBean;
import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.clouderwork.view.workconsole.WorkLineAppStoreView;
import com.bravivio.clouderwork.view.workconsole.WorkLineShouRuView;
import com.bravivio.clouderwork.view.workconsole.WorkLineTitleView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.bravivio.im.fragment.onlineshop.AccountInfoListFragment;
import com.bravivio.im.fragment.onlineshop.MoneyOverviewFragment;
import com.bravivio.im.fragment.onlineshop.SaleDatasFragment;
import com.bravivio.im.fragment.onlineshop.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkLineOnShopAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int NORMAL_TYPE = 1;
    public static final int VIEW_PAGE_TYPE = 2;

    /**
     * Read when a month is clicked, and handed to the app grid at bind, so it should be set before
     * the normal row is bound.
     */
    private NestAdapterCallBack nestAdapterCallBack;
    private final Fragment mActivity;
    /**
     * Tab titles, in the same order as the fragments and their setIndex values.
     */
    private String[] titles = {"销售数据", "资金概况", "记账流水"};

    /**
     * Views of the normal row, kept by convertNormalView for the getters; they stay null until
     * such a row has been bound.
     */
    private WorkLineTitleView workLineTitleView;
    private WorkLineShouRuView workline_shouru;

    //各个标签页对应的fragment列表
    List<Fragment> fragments = new ArrayList<>();

    public SaleDatasFragment saleDatasFragment;
    public MoneyOverviewFragment moneyOverviewFragment;
    public AccountInfoListFragment accountInfoListFragment;

    //记录当前时间
    private int currentYear;
    private int currentMonth;
    /**
     * Fragment of the selected tab; set to the sales tab when the pager row is bound and updated
     * in onPageSelected.
     */
    private BaseFragment currentFragment;
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;
    /**
     * Kept so the next pager bind can remove it first, which leaves only one such listener on the
     * parent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public WorkLineOnShopAdapter(Fragment mActivity, List<MultiItemEntity> data, NestedScrollingParent2LayoutImpl3 nestedScrollingParent2LayoutImpl3) {
        super(data);
        this.mActivity = mActivity;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added: January is read as 0 and stored as 1.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
        mNestedScrollingParent2Layout = nestedScrollingParent2LayoutImpl3;

        // Each setIndex value matches the tab position used in onPageSelected; the fragments keep
        // the parent given here even if setNestedParentLayout is called later.
        saleDatasFragment = new SaleDatasFragment();
        saleDatasFragment.setIndex(0);
        saleDatasFragment.setNestedParentLayout(mNestedScrollingParent2Layout);
        moneyOverviewFragment = new MoneyOverviewFragment();
        moneyOverviewFragment.setIndex(1);
        moneyOverviewFragment.setNestedParentLayout(mNestedScrollingParent2Layout);
        accountInfoListFragment = new AccountInfoListFragment();
        accountInfoListFragment.setIndex(2);
        accountInfoListFragment.setNestedParentLayout(mNestedScrollingParent2Layout);


        // convert handles only these two types and leaves rows of any other type unbound.
        addItemType(NORMAL_TYPE, R.layout.item_workline_onshop_normal);
        addItemType(VIEW_PAGE_TYPE, R.layout.item_workline_onshop_viewpage);
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public WorkLineShouRuView getWorkline_shouru() {
        return workline_shouru;
    }

    public void setNestAdapterCallBack(NestAdapterCallBack nestAdapterCallBack) {
        this.nestAdapterCallBack = nestAdapterCallBack;
    }

    public WorkLineTitleView getWorkLineTitleView() {
        return workLineTitleView;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Each cast follows the view type, so a VIEW_PAGE_TYPE entity must be a
        // WorkLineOnShopViewPagerBean and a NORMAL_TYPE entity a WorklineOnShopNormalBean.
        int itemViewType = baseViewHolder.getItemViewType();
        switch (itemViewType) {
            case VIEW_PAGE_TYPE:
                WorkLineOnShopViewPagerBean viewPagerItem = (WorkLineOnShopViewPagerBean) multiItemEntity;
                convertViewPager(baseViewHolder, viewPagerItem);
                break;
            case NORMAL_TYPE:
                WorklineOnShopNormalBean worklineOnShopNormalBean = (WorklineOnShopNormalBean) multiItemEntity;
                convertNormalView(baseViewHolder, worklineOnShopNormalBean);
                break;
            default:
                break;
        }
    }


    private void convertViewPager(BaseViewHolder baseViewHolder, WorkLineOnShopViewPagerBean viewPagerBean) {
        // The list is rebuilt on every bind so it holds exactly the three fragments, in tab order.
        fragments.clear();
        fragments.add(saleDatasFragment);
        fragments.add(moneyOverviewFragment);
        fragments.add(accountInfoListFragment);
        currentFragment = saleDatasFragment;
        SlidingTabLayout tabLayout = baseViewHolder.getView(R.id.tab_layout);
        ViewPager viewPager = baseViewHolder.getView(R.id.view_pager);
        // Listeners from an earlier bind are removed so that each page change runs only one
        // handler.
        viewPager.clearOnPageChangeListeners();
        // A new pager adapter is made on each bind with the host fragment's child manager, because
        // the pages are fragments nested in that host.
        HomePagerAdapter adapter = new HomePagerAdapter(mActivity.getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.onPageSelected(0);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not tear
        // any of them down.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        currentFragment = saleDatasFragment;
                        break;
                    case 1:
                        currentFragment = moneyOverviewFragment;
                        break;
                    case 2:
                        currentFragment = accountInfoListFragment;
                        break;
                    default:
                        break;
                }
                // Each tab selection calls getResq on the chosen fragment; an unexpected position
                // calls it on the fragment that was already current.
                currentFragment.getResq();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Without a parent layout, no last-item tracking is set up.
        if (mNestedScrollingParent2Layout != null) {
            if (mGlobalLayoutListener != null) {
                // The old listener still refers to the earlier holder, so it is removed before a
                // new one is added.
                mNestedScrollingParent2Layout.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This row's top is recorded whenever the parent reports no last item, and
                    // then the row's view is handed over as the last item on every layout pass.
                    if (mNestedScrollingParent2Layout.getmLastItemView() == null) {
                        //记录最后一项的顶部位置
                        mNestedScrollingParent2Layout.setmLastItemViewTop(baseViewHolder.itemView.getTop());
                    }
                    mNestedScrollingParent2Layout.setLastItem(baseViewHolder.itemView);
                }
            };
            mNestedScrollingParent2Layout.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private void convertNormalView(BaseViewHolder baseViewHolder, WorklineOnShopNormalBean viewPagerBean) {
        workLineTitleView = baseViewHolder.getView(R.id.workline_title);
        workline_shouru = baseViewHolder.getView(R.id.workline_shouru);
        WorkLineAppStoreView workLineAppStoreView = baseViewHolder.getView(R.id.workline_app_store);
        workLineTitleView.hideCompanySettingView();
        //设置公司名字
        if (!TextUtils.isEmpty(viewPagerBean.getCompanyName())) {
            // The company name is set only when present; an empty one leaves the text already
            // shown.
            workLineTitleView.setCompanyName(viewPagerBean.getCompanyName());
        }
        //公司数量
        workLineTitleView.setTextDraw(R.drawable.wokline_switch_company, viewPagerBean.getCompanyCount());
        //日期
        workline_shouru.setDate(currentYear + "年", currentMonth + "月");

        //收入支出
        if (viewPagerBean.getAccountOverviewBean() != null) {
            // Income and expense are read from the overview result, and the month listener is
            // attached only when an overview exists.
            workline_shouru.setShouru(viewPagerBean.getAccountOverviewBean().getResult().getEarning(), viewPagerBean.getAccountOverviewBean().getResult().getExpense());
            // The click is forwarded with its type to whichever callback is in the field at click
            // time.
            workline_shouru.setOnClick(new WorkLineShouRuView.OnClick() {
                @Override
                public void onMonthClick(int type) {

                    //回调，是否需要自定义选择月份
                    nestAdapterCallBack.onMonthClick(type);

                }
            });
        }

        //App列表
        if (viewPagerBean.getAppListData() != null) {
            // The app grid receives the same callback object, since NestAdapterCallBack extends
            // its click interface.
            workLineAppStoreView.setData(viewPagerBean.getAppListData());
            workLineAppStoreView.setAppListClick(nestAdapterCallBack);
        }
    }

    /**
     * Replaces only the adapter's own parent field; a pager bind after this call registers its
     * layout listener on the new parent.
     */
    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 nestedScrollingParent2LayoutImpl3) {
        mNestedScrollingParent2Layout = nestedScrollingParent2LayoutImpl3;
    }

    /**
     * Host-side callback that combines app clicks from the grid with month clicks from the income
     * view.
     */
    public interface NestAdapterCallBack extends WorkLineAppStoreView.AppListClick {
        void onMonthClick(int type);
    }
}
