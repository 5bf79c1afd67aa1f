/*
 * Shows a list of apps as horizontally swiped pages of ten items in a five-column grid, with an
 * indicator kept in step with the current page. setData copies the list and calls
 * refreshViewpager, which builds a fresh pager and one RecyclerView per page on every call. A
 * child click on an item's lin_parent is passed to the AppListClick set by the host. The was_type
 * attribute, read once in the constructor, picks one of two layouts and the page size used for
 * indicatorList.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.widget.viewpager.MyViewPager;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.WorkAppListAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.ArrayList;
import java.util.List;

public class WorkLineAppStoreView extends LinearLayout {
    private Context mContext;
    private LinearLayout linearLayout;
    private WorkLineIndicator workLineIndicator;
    private MyViewPagerAdapter myViewPagerAdapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Backing list for every page adapter. Each page holds a subList view of it, so it may only
     * change structurally together with a rebuild, which setData does.
     */
    private List<AppListAllBean.ContentBean> contentBeanList = new ArrayList<>();
    private List<String> indicatorList = new ArrayList<>();
    private int totalPage = 1;
    private List<View> viewPagerList = new ArrayList<>();
    /**
     * Taken from the was_type attribute, 0 when absent; it selects the layout and the chunk size
     * for indicatorList.
     */
    private int type;
    private AppListClick appListClick;

    public void setAppListClick(AppListClick appListClick) {
        this.appListClick = appListClick;
    }

    public WorkLineAppStoreView(Context context) {
        this(context, null);
    }

    public WorkLineAppStoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WorkLineAppStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read before initView because type decides which layout gets inflated; the
        // TypedArray is recycled right after.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.workAppStoreView);
        type = t.getInt(R.styleable.workAppStoreView_was_type, 0);
        t.recycle();
        initView();
    }


    private void initView() {
        View view;
        if (type == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_appstore, this);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_worklineforshop_appstore, this);
        }
        linearLayout = view.findViewById(R.id.recycler);
        workLineIndicator = view.findViewById(R.id.indicator);
        // One listener is built here and added to each new pager; only a page selection does
        // anything, moving the indicator to that page.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                workLineIndicator.setPosition(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Rebuilds everything from contentBeanList: it clears the old pages and removes the previous
     * pager from the container before adding a new one.
     */
    private void refreshViewpager() {
        viewPagerList.clear();
        linearLayout.removeAllViews();
        // Ten items per page, rounded up: 23 items give ceil(2.3) = 3 pages. An empty list gives 0
        // pages, so no page is built and the indicator count is 0.
        totalPage = (int) Math.ceil(contentBeanList.size() * 1.0 / 10);
        MyViewPager viewPager = new MyViewPager(mContext);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setLayoutParams(new ViewPager.LayoutParams());
        for (int i = 0; i < totalPage; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.workline_gridview_layout, viewPager, false);
            // Five columns with both scroll directions disabled, so a ten-item page lays out as
            // two rows and leaves horizontal swipes to the pager.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            List<AppListAllBean.ContentBean> adapterList;
            // Pages take items from 10i up to 10i+10; the last page ends at the list size, so with
            // 23 items page 2 holds items 20 to 22.
            if (i == totalPage - 1) {
                adapterList = contentBeanList.subList(i * 5 * 2, contentBeanList.size());
            } else {
                adapterList = contentBeanList.subList(i * 5 * 2, (i + 1) * 5 * 2);
            }
            WorkAppListAdapter workAppListAdapter = new WorkAppListAdapter(mContext, adapterList);
            workAppListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only child clicks on lin_parent are forwarded, and nothing happens without a
                    // listener. Position is within this page's sublist, so getData returns the
                    // tapped item.
                    if (view.getId() == R.id.lin_parent) {
                        if (appListClick != null) {
                            appListClick.onClick((AppListAllBean.ContentBean) adapter.getData().get(position));
                        }
                    }
                }
            });
            recyclerView.setAdapter(workAppListAdapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewPagerList.add(recyclerView);
        }
        // The adapter keeps viewPagerList itself, not a copy, so the clear at the next refresh
        // also empties it.
        myViewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(1);
        workLineIndicator.setCount(totalPage);
        workLineIndicator.setPosition(0);
        linearLayout.addView(viewPager);

    }

    public void setData(List<AppListAllBean.ContentBean> newDataList) {
        contentBeanList.clear();
        indicatorList.clear();
        contentBeanList.addAll(newDataList);
        refreshViewpager();
        // indicatorList gets one entry per page, at least one. Pages hold five items for type 0
        // and ten otherwise: 12 items with type 0 give 12/5 = 2, plus 1 for the remainder, so
        // entries 0 to 2.
        int num = 1;
        if (type == 0) {
            if (newDataList.size() > 5) {
                num = newDataList.size() / 5;
                if (newDataList.size() % 5 > 0) {
                    num += 1;
                }
            }
        } else {
            if (newDataList.size() > 10) {
                num = newDataList.size() / 10;
                if (newDataList.size() % 10 > 0) {
                    num += 1;
                }
            }
        }

        for (int i = 0; i < num; i++) {
            indicatorList.add(i + "");
        }
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> viewLists;

        public MyViewPagerAdapter(List<View> lists) {
            this.viewLists = lists;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // instantiateItem returned the view itself as the key, so the same list entry is
            // removed here.
            container.removeView(viewLists.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }


        @Override
        public int getCount() {
            return viewLists != null ? viewLists.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity check is enough because each page's key is its own view.
            return view == object;
        }
    }

    public interface AppListClick {
        void onClick(AppListAllBean.ContentBean appTypeModel);
    }
}
