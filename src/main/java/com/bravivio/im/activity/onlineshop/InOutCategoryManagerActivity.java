/*
 * Manages income and expense categories in ViewPager tabs, each backed by an
 * InOutCategoryManagerFragment. The screen has two modes. Without a parent category it shows an
 * income tab (fee type 2) and an expense tab (fee type 1) and preselects the tab matching the
 * fee_type extra. With a parent category it shows a single tab, titled with the parent's name, for
 * that parent's child categories. The sort button toggles one shared drag-mode flag and pushes it
 * to every fragment that was created. The activity stays registered on RxBus between onCreate and
 * onDestroy.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.onlineshop.InOutCategoryManagerFragment;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;

public class InOutCategoryManagerActivity extends BaseActivity implements View.OnClickListener {

    //传递参数
    private CategoryItemBean parentCategoryItemBean;
    //1:支出分类 2:收入分类
    private int fee_type;

    //界面组件
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutCategoryManagerFragment inOutFragmentIn;
    private InOutCategoryManagerFragment inOutFragmentOut;
    private InOutCategoryManagerFragment inOutFragmentChild;
    private ImageView mIvSort;
    /**
     * Starts false and flips on each sort click. The icon and all fragments follow this value.
     */
    private boolean isDragingMode = false;
    /**
     * Stays 0 when no parent category is passed.
     */
    private int parent_category_id;

    public static void open(Context context, int fee_type) {
        open(context, fee_type, null);
    }

    /**
     * A null categoryItemBean opens the top-level view. A non-null one opens child-category
     * management for it.
     */
    public static void open(Context context, int fee_type, CategoryItemBean categoryItemBean) {
        Intent intent = new Intent(context, InOutCategoryManagerActivity.class);
        intent.putExtra("fee_type", fee_type);
        intent.putExtra("parentCategoryItemBean", categoryItemBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        // Runs before initToolbar and initView, because both branch on parentCategoryItemBean.
        initIntent();
        initToolbar();
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_category_manager;
    }

    private void initToolbar() {
        setTopLineVisible(View.GONE);
        if (parentCategoryItemBean != null) {
            setTitle("子类目管理");
        } else {
            setTitle("类别管理");
        }
    }

    private void initIntent() {
        // Defaults to 2, the income code, when the extra is absent.
        fee_type = getIntent().getIntExtra("fee_type", 2);
        parentCategoryItemBean = (CategoryItemBean) getIntent().getSerializableExtra("parentCategoryItemBean");

        if (parentCategoryItemBean != null) {
            parent_category_id = parentCategoryItemBean.getId();
        }
    }

    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mIvSort = (ImageView) findViewById(R.id.iv_sort);
        mIvSort.setOnClickListener(this);

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Only one branch creates fragments and the others stay null. The null checks below then
        // decide the tabs: two in top-level mode, one in child mode.
        if (parentCategoryItemBean != null) {
            inOutFragmentChild = InOutCategoryManagerFragment.newInstance(fee_type, parent_category_id);
        } else {
            // Tab index 0 is income (code 2) and index 1 is expense (code 1). The preselection
            // below relies on this order.
            inOutFragmentIn = InOutCategoryManagerFragment.newInstance(2);
            inOutFragmentOut = InOutCategoryManagerFragment.newInstance(1);
        }

        if (inOutFragmentIn != null) {
            mTabPagerAdapter.addTab(inOutFragmentIn, "记收入");
        }
        if (inOutFragmentOut != null) {
            mTabPagerAdapter.addTab(inOutFragmentOut, "记支出");
        }
        if (inOutFragmentChild != null) {
            mTabPagerAdapter.addTab(inOutFragmentChild, parentCategoryItemBean.getName());
        }

        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Preselects a tab only in top-level mode, since child mode has a single page. For
        // example, fee_type 1 selects index 1, the expense tab, and fee_type 2 selects index 0.
        if (parentCategoryItemBean == null) {
            if (fee_type == 2) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sort: {
                changeDragMode();
            }
            break;
            default:
                break;
        }
    }


    //改变拖动模式 符号
    public void changeDragMode() {
        //模式切换
        if (!isDragingMode) {
            isDragingMode = true;
            // The icon shows the confirm image while dragging and the edit image otherwise.
            mIvSort.setBackgroundResource(R.drawable.icon_shop_category_edit_ok);
        } else {
            isDragingMode = false;
            mIvSort.setBackgroundResource(R.drawable.icon_shop_category_edit);
        }
        // Each fragment that exists gets the same flag, so all tabs stay in one mode. Fragments
        // not created in the current mode are skipped.
        if (inOutFragmentIn != null) {
            inOutFragmentIn.setDragingMode(isDragingMode);
        }
        if (inOutFragmentOut != null) {
            inOutFragmentOut.setDragingMode(isDragingMode);
        }
        if (inOutFragmentChild != null) {
            inOutFragmentChild.setDragingMode(isDragingMode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made in onCreate.
        RxBus.get().unregister(this);
    }
}
