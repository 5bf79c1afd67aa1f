/*
 * A bottom sheet for picking a three-level region (province, then city, then area) from a tree of
 * AreaDataBean.ContentBean entries, with one list page per level in a ViewPager. Give it the data
 * through setData, and any earlier choice through setSelectedPosition, before the popup is
 * created, because onCreate builds the pages from those fields only once. Tapping an entry on one
 * level loads that entry's children into the next list, puts that page in the shared recyclerViews
 * list that backs the pager, and moves to it. Tapping an area reports all three indexes to the
 * CallBack and closes the sheet. The title strip and the pager follow each other in both
 * directions.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.SupplierAreaRecyclerview;
import com.bravivio.im.activity.onlineshop.view.SupplierAreaTitle;
import com.bravivio.tt.retrofit.model.shop.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：供应商选择地区pop
 */

public class ChoiceSupplierAreaPop extends BottomPopupView {
    private SupplierAreaTitle supplierTitle;
    private ImageView imgClose;
    private ViewPager viewPager;
    private List<SupplierAreaRecyclerview> recyclerViews;
    private PagerAdapter adapter;
    private SupplierAreaRecyclerview provinceRecy;
    private SupplierAreaRecyclerview cityRecy;
    private SupplierAreaRecyclerview areaRecy;
    /**
     * setData clears this list and refills it, so later adds or removes on the caller's own list
     * are not seen here.
     */
    private List<AreaDataBean.ContentBean> areaList= new ArrayList<>();
    private CallBack mCallBack;
    /**
     * -1 means nothing is chosen at that level. The indexes point into areaList, then into the
     * chosen province's children, then into the chosen city's children.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int areaPosition = -1;

    public ChoiceSupplierAreaPop(Context context) {
        super(context);
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;

    }

    /**
     * Read only in initView during onCreate, so call this before the popup is first shown. A
     * cityPosition other than -1 needs a valid provincePosition, and an areaPosition other than -1
     * needs both, because the lookups chain through the earlier indexes.
     */
    public void setSelectedPosition(int provincePosition, int cityPosition, int areaPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.areaPosition = areaPosition;
    }

    /**
     * Like setSelectedPosition, this must come before creation, since the pages copy their data
     * from areaList in initView.
     */
    public void setData(List<AreaDataBean.ContentBean> areaData) {
        areaList.clear();
        areaList.addAll(areaData);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_supplier_choice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgClose = findViewById(R.id.img_close);
        viewPager = findViewById(R.id.view_pager);
        supplierTitle = findViewById(R.id.supplier_title);
        initView();
    }

    /**
     * Builds all three lists up front, but only the province page is always in the pager. The city
     * and area pages join it on a tap or when a preset selection exists.
     */
    private void initView() {
        recyclerViews = new ArrayList<>();
        provinceRecy = new SupplierAreaRecyclerview(getContext());
        provinceRecy.setData(areaList);
        provinceRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                // A new province puts the city page back if it is missing and drops the area page,
                // so no area list from an older city stays reachable. notifyDataSetChanged is
                // needed because the page list itself changed.
                provincePosition = position;
                //初始化并设置数据 市区
                cityRecy.setData(areaList.get(provincePosition).getChildren());
                if (!recyclerViews.contains(cityRecy))
                    recyclerViews.add(cityRecy);
                if (recyclerViews.contains(areaRecy))
                    recyclerViews.remove(areaRecy);
                supplierTitle.setProvinceData(areaList.get(provincePosition).getLabel());
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(1);
            }
        });


        cityRecy = new SupplierAreaRecyclerview(getContext());

        cityRecy.setData(areaList);
        cityRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                cityPosition = position;
                // The area entries come from the chosen city of the current province, so this
                // relies on provincePosition having been set by an earlier tap or by
                // setSelectedPosition.
                areaRecy.setData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren());
                if (!recyclerViews.contains(areaRecy))
                    recyclerViews.add(areaRecy);
                supplierTitle.setCityData(areaList.get(provincePosition).getChildren().get(cityPosition).getLabel());
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(2);
            }
        });
        areaRecy = new SupplierAreaRecyclerview(getContext());
        areaRecy.setData(areaList);
        areaRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                areaPosition = position;
                if (mCallBack != null)
                    mCallBack.click(provincePosition, cityPosition, areaPosition);
                // Closes through the close icon's listener, so it takes the same dismiss path as a
                // manual close.
                imgClose.performClick();
            }
        });
        // The province page is always page 0, and the others are added in order, so pages stay
        // province, city, area. Example: setSelectedPosition(2, 5, -1) gives two pages, the
        // province list with entry 2 marked and province 2's cities with entry 5 marked.
        recyclerViews.add(provinceRecy);
        if (provincePosition != -1) {
            supplierTitle.setProvinceData(areaList.get(provincePosition).getLabel());
            provinceRecy.setValue(areaList.get(provincePosition).getValue());
        }
        if (cityPosition != -1) {
            supplierTitle.setCityData(areaList.get(provincePosition).getChildren().get(cityPosition).getLabel());
            cityRecy.setValue(areaList.get(provincePosition).getChildren().get(cityPosition).getValue());
            cityRecy.setData(areaList.get(provincePosition).getChildren());
            recyclerViews.add(cityRecy);
        }
        if (areaPosition != -1) {
            supplierTitle.setAreaData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getLabel());
            areaRecy.setValue(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getValue());
            areaRecy.setData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren());
            recyclerViews.add(areaRecy);
            // With a full preset selection, the title highlights the first tab to match
            // setCurrentItem(0) below.
            supplierTitle.setSelect(0);
        }
        adapter = new PAdapter(recyclerViews);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages attached, so a list is not removed from the
        // container when the user moves between levels.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        supplierTitle.setSupplierTitleClick(new SupplierAreaTitle.SupplierTitleClick() {
            @Override
            public void click(int position) {
                // A title tab index maps straight to a pager page index.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title highlight in step with swipes as well as with taps.
                supplierTitle.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the screen height. For example, a 2000px screen gives at most
        // 1000px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    public interface CallBack {
        void click(int provincePosition, int cityPosition, int areaPosition);
    }

    /**
     * The pages are the list views themselves. The list is the same object as recyclerViews, so
     * adding or removing there and then calling notifyDataSetChanged changes the pages.
     * isViewFromObject compares identity because instantiateItem returns the view.
     */
    class PAdapter extends PagerAdapter {
        private List<SupplierAreaRecyclerview> fragments;

        public PAdapter(List<SupplierAreaRecyclerview> strings) {
            fragments = strings;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(fragments.get(position));
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return String.valueOf(position);
        }
    }
}
