/*
 * Shows one page of tasks per navigation category, with a horizontal wheel of category names kept
 * in step with a ViewPager and a popup that sets the sort order of every page. onCreate reads a
 * category list and a start index from the launching intent and drops the category with id 3. It
 * then builds one TaskTypeFragment and one wheel label per remaining category, in the same order,
 * so wheel position and page position always match. Picking a wheel item moves the pager, and
 * selecting a page moves the wheel. Choosing a popup entry stores its name and state and pushes
 * the new sort to each page.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.task.TaskTypeFragment;
import com.bravivio.clouderwork.widget.HorWheelView;
import com.bravivio.clouderwork.widget.popwindow.AbstractSpinerAdapter;
import com.bravivio.clouderwork.widget.popwindow.CustemSpinerAdapter;
import com.bravivio.clouderwork.widget.popwindow.SpinerPopNew;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TallNewnavBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskTypeActivity extends BaseActivity implements HorWheelView.OnWheelItemSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.activity_task_type_viewpager)
    ViewPager viewpager;
    FragmentPagerAdapter viewpagerAdapter;
    @BindView(R.id.activity_task_type_back)
    ImageView backImg;
    @BindView(R.id.activity_task_type_right)
    ImageView rightImg;
    @BindView(R.id.activity_task_type_horwheel)
    HorWheelView horWheel;
    /**
     * Category list from the intent; the removal below changes its navs list in place, so every
     * later index refers to the filtered list. The intent must carry this extra, or the iteration
     * below fails on null.
     */
    private TallNewnavBean tallNewnavBean;
    /**
     * Starting position from the intent, 0 by default; it is applied after the id-3 category is
     * removed, so it counts positions in the filtered list.
     */
    int index;
    private SpinerPopNew mSpinerPopWindow;
    /**
     * Name of the current sort entry, passed to the spinner adapter each time the popup is set up;
     * starts as the first entry.
     */
    private String mStatename = "最新发布";
    /**
     * State string from the last popup choice, handed to the popup when it is next set up; empty
     * until a choice is made.
     */
    private String mProjectState = "";
    private CustemSpinerAdapter custemSpinerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
        tallNewnavBean = (TallNewnavBean) getIntent().getSerializableExtra("tallNewnavBean");
        List<String> items = new ArrayList();
        List<Fragment> typeFragmentList = new ArrayList<>();
        // Removing through the iterator rather than through the list avoids a
        // ConcurrentModificationException while walking navs.
        Iterator<TallNewnavBean.NavsBean> navsBeanIterator = tallNewnavBean.getNavs().iterator();
        while (navsBeanIterator.hasNext()) {
            TallNewnavBean.NavsBean navsBean = navsBeanIterator.next();
            if (navsBean.getId() == 3) {
                navsBeanIterator.remove();//移除
            }
        }

        // Fragments and labels are added in one pass, so wheel item i and page i always describe
        // the same category.
        for (int i = 0; i < tallNewnavBean.getNavs().size(); i++) {
            TaskTypeFragment typeFragment = new TaskTypeFragment();
            typeFragment.setScope(tallNewnavBean.getNavs().get(i).getScopes());
            items.add(tallNewnavBean.getNavs().get(i).getA_name());
            typeFragmentList.add(typeFragment);
        }
        viewpagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), typeFragmentList);
        viewpager.setAdapter(viewpagerAdapter);
        // Removing before adding keeps this activity registered only once as a page listener.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        // Setting the offscreen limit to the page count keeps every category page attached once
        // created instead of dropping pages far from the current one.
        viewpager.setOffscreenPageLimit(viewpagerAdapter.getCount());
        horWheel.setItems(items);
        horWheel.setOnWheelItemSelectedListener(this);
        // Wheel and pager both start at index; with 5 categories left and index 2, the third label
        // and third page show first.
        horWheel.selectIndex(index);
        viewpager.setCurrentItem(index);
        mSpinerPopWindow = new SpinerPopNew(this);
        custemSpinerAdapter = new CustemSpinerAdapter(this);


    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_type;
    }


    @Override
    public void onWheelItemChanged(HorWheelView wheelView, int position) {

    }

    @Override
    public void onWheelItemSelected(HorWheelView wheelView, int position) {
        // Jumps without animation so picking a distant label does not scroll through the pages in
        // between.
        viewpager.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Keeps the wheel highlight on the page the user swiped to.
        horWheel.selectIndex(position);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fills the sort popup with three fixed entries, marks the current one and installs the choice
     * handler; it runs on each tap of the right icon.
     */
    private void initPopupWindow() {
        List<String> mListName = new ArrayList<>();
        mListName.add("最新发布");
        mListName.add("项目金额从高到低");
        mListName.add("项目金额从低到高");
        custemSpinerAdapter.refreshData(mListName, mStatename);
        mSpinerPopWindow.setAdatper(custemSpinerAdapter);
        mSpinerPopWindow.setProjectState(mProjectState);

        mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos, String name, String state) {
                mStatename = name;
                mProjectState = state;

                int size = viewpagerAdapter.getCount();
                for (int i = 0; i < size; i++) {
                    Fragment fragment = viewpagerAdapter.getItem(i);
                    if(fragment instanceof TaskTypeFragment){
                        TaskTypeFragment taskFtagment = (TaskTypeFragment) fragment;
                        // Sort codes are 1-based: the first entry (pos 0) sends 1 and the third
                        // (pos 2) sends 3, together with the chosen state, to each
                        // TaskTypeFragment in the adapter.
                        taskFtagment.setSort(pos + 1, state);
                    }

                }


            }
        });
    }

    private void showSpinWindow() {

        mSpinerPopWindow.builder().show();

    }


    /**
     * Looks up the platform status bar height dimension by name and returns it in pixels, or 0
     * when the lookup gives no resource id.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Back closes the activity; the right icon shows the sort popup and then sets its entries and
     * listener.
     */
    @OnClick({R.id.activity_task_type_back, R.id.activity_task_type_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_task_type_back:
                finish();
                break;
            case R.id.activity_task_type_right:
                showSpinWindow();
                initPopupWindow();
                break;
        }
    }
}
