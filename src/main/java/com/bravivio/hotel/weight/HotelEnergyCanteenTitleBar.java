/*
 * Provides a title bar that shows either a plain title, left-aligned or centered, or a search area
 * for picking an energy canteen. initSearchTitle asks RestaurantManager for the ranking list
 * asynchronously. Its callback stores the list and selected id in fields and drops the cached
 * popup, which showRestSearch then rebuilds from those fields on the next tap. All taps go through
 * onClick: back and right go to TitleClickCallback, home opens CompanyMainActivity, and the search
 * area opens the popup, whose item picks go to searchClickCallback. Most setters return the bar so
 * calls can be chained.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.RestaurantManager;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通用的ActionBar
 */
public class HotelEnergyCanteenTitleBar extends RelativeLayout implements View.OnClickListener {
    private View mRoot;
    private ImageView mImgBack, mImgHome;
    private TextView mTvTitle, mTvTitleCenter, mTvRight, mTvSearch;
    private TitleClickCallback mClickCallback;
    private searchClickCallback mSearchCallback;
    /**
     * Starts as an empty list and is replaced by whatever the rank callback delivers, which may be
     * null; the popup is built from the value held at tap time.
     */
    private List<EnergyHotelRankBean.ContentBean> mData = new ArrayList<>();

    public HotelEnergyCanteenTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root attaches the layout's views to it, so every findViewById
        // below depends on this call coming first.
        LayoutInflater.from(context).inflate(R.layout.hotel_titlebar, this);

        mRoot = findViewById(R.id.action_bar_root);
        mSearchMore = findViewById(R.id.search_more);
        mImgBack = (ImageView) findViewById(R.id.bar_img_back);
        mImgHome = (ImageView) findViewById(R.id.bar_img_home);
        mTvTitle = (TextView) findViewById(R.id.bar_tv_title);
        mTvTitleCenter = (TextView) findViewById(R.id.bar_tv_title_center);
        mTvRight = (TextView) findViewById(R.id.bar_tv_right);
        mTvSearch = findViewById(R.id.bar_tv_search);
        mSearchRoot = findViewById(R.id.bar_tv_search_root);
        mImgBack.setOnClickListener(this);
        mImgHome.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // The listener sits on the search root container rather than on mTvSearch, so a tap
        // anywhere in that container reaches onClick.
        mSearchRoot.setOnClickListener(this);
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained; a later call replaces
     * the earlier callback.
     */
    public void setClickCallback(TitleClickCallback callback){
        mClickCallback = callback;
    }

    /**
     * The popup's item listener reads this field at click time, so a callback set or replaced
     * after the popup is built still receives picks.
     */
    public HotelEnergyCanteenTitleBar setSearchCallback(searchClickCallback searchCallback) {
        mSearchCallback = searchCallback;
        return this;
    }

    //设置右侧文字
    public HotelEnergyCanteenTitleBar setTextRight(String text) {
        // Makes the right text visible even if setRightTextVisible(false) was called before.
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        return this;
    }

    //设置标题栏名字
    public  HotelEnergyCanteenTitleBar setTitleName(String name, boolean center) {
        // The same text goes into both title views and only visibility decides which one shows;
        // hiding the search root keeps the title and the search area from appearing together.
        mTvTitle.setVisibility(center ? GONE : VISIBLE);
        mSearchRoot.setVisibility(GONE);
        mTvTitleCenter.setVisibility(center ? VISIBLE : GONE);
        mTvTitle.setText(name);
        mTvTitleCenter.setText(name);
        return this;
    }

    /**
     * The search area becomes visible at once, but its text, arrow and enabled state change only
     * when the rank callback runs; until then the previous text stays. The dates and foodGroup are
     * passed unchanged to getEnergyCanteenRank.
     */
    public HotelEnergyCanteenTitleBar initSearchTitle(int selectedId, String startDate, String endDate, String foodGroup) {
        mSearchRoot.setVisibility(VISIBLE);
        mTvTitle.setVisibility(GONE);
        mTvTitleCenter.setVisibility(GONE);
        RestaurantManager.getInstance().getEnergyCanteenRank(startDate, endDate, foodGroup, new RestaurantManager.OnUpdateRestCallback() {
            @Override
            public void onEnergyCanteenRankSuccess(List<EnergyHotelRankBean.ContentBean> list) {
                // The label comes from RestaurantManager for selectedId, not from the entries in
                // the list just received.
                mTvSearch.setText(RestaurantManager.getInstance().getCurrentEnergyCanteen(selectedId));
                mData = list;
                LogUtils.i("myLog mData " + (mData == null ? 0 : mData.size()));
                // With a null, empty or single-entry list there is nothing to switch to, so the
                // arrow is hidden and taps are disabled.
                if (mData == null || mData.size() <= 1) {
                    mSearchMore.setVisibility(INVISIBLE);
                    mSearchRoot.setEnabled(false);
                } else {
                    mSearchMore.setVisibility(VISIBLE);
                    mSearchRoot.setEnabled(true);
                }
                // The popup reads selectedId when it is built, so a tap before this callback uses
                // the field's default of 0; the next open rebuilds it with the new list.
                HotelEnergyCanteenTitleBar.this.selectedId = selectedId;
                popupView = null;
            }
        });
        return this;
    }

    //设置标题栏名字
    public HotelEnergyCanteenTitleBar setSearchTitle(String name) {
        mSearchRoot.setVisibility(VISIBLE);
        mTvTitle.setVisibility(GONE);
        mTvTitleCenter.setVisibility(GONE);
        mTvSearch.setText(name);
        return this;
    }

    //右标题显示、隐藏
    public HotelEnergyCanteenTitleBar setRightTextVisible(boolean visible) {
        mTvRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public boolean getRightTextVisible() {
        // INVISIBLE and GONE both count as not visible.
        return mTvRight.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // With no TitleClickCallback set, the back and right clicks are ignored; home and search
        // still work.
        if (mClickCallback == null && (v.getId() == R.id.bar_img_back || v.getId() == R.id.bar_tv_right)) return;
        switch (v.getId()) {
            case R.id.bar_img_back:
                mClickCallback.leftClick();
                break;
            case R.id.bar_img_home:
                Intent intent = new Intent(getContext(), CompanyMainActivity.class);
                // With CLEAR_TOP, if CompanyMainActivity is already in the task, the activities
                // above it are finished instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            case R.id.bar_tv_right:
                mClickCallback.rightClick();
                break;
            case R.id.bar_tv_search_root:
                showRestSearch();
                break;
        }
    }

    private SearchEnergyCanteenPopup popupView;
    /**
     * Stays 0 until the first rank callback copies in the id passed to initSearchTitle.
     */
    private int selectedId;
    private View mSearchRoot;
    /**
     * Arrow next to the search text, set INVISIBLE rather than GONE, so the layout keeps its space
     * when there is nothing to switch to.
     */
    private View mSearchMore;

    private void showRestSearch() {
        // The popup is built from mData and selectedId as they are at the tap, and is reused until
        // initSearchTitle loads a new list.
        if (popupView == null) {
            // The cast is needed because asCustom returns the base popup type; the popup closes on
            // an outside touch and opens without the soft keyboard.
            popupView = (SearchEnergyCanteenPopup) new XPopup.Builder(getContext())
                    .isClickThrough(true)
                    .enableDrag(false)
                    .autoOpenSoftInput(false).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(new SearchEnergyCanteenPopup(getContext(), mData, selectedId));
            popupView.setOnItemClickListener(new SearchEnergyCanteenPopup.onItemClickListener() {
                @Override
                public void onItemClick(int position, String content) {
                    // With no search callback set, a picked item is dropped here.
                    if (mSearchCallback != null) {
                        mSearchCallback.restClick(position, content);
                    }
                }
            });
        }
        popupView.show();
    }

    public interface searchClickCallback {
        void restClick(int position, String content);
    }

    public interface TitleClickCallback{
        void leftClick();
        void rightClick();
    }
}
