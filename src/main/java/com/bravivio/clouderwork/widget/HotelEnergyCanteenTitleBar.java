/*
 * Title bar that inflates a shared layout and shows either a plain title, left-aligned or centred,
 * or a canteen picker row. initSearchTitle requests a canteen ranking from RestaurantManager; when
 * it succeeds, the callback stores the list and selected id, updates the label and the row's
 * enabled state, and drops any cached popup. Tapping the row builds the popup from that stored
 * state and passes the chosen canteen to the search callback. Back and right taps go to the
 * TitleClickCallback, and the home icon returns to CompanyMainActivity.
 */
package com.bravivio.clouderwork.widget;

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
import com.bravivio.clouderwork.widget.popview.SearchEnergyCanteenPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.RestaurantManager;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.ArrayList;
import java.util.List;

public class HotelEnergyCanteenTitleBar extends RelativeLayout implements View.OnClickListener {
    private ImageView mImgBack;
    private ImageView mImgHome;
    private TextView mTvTitle;
    private TextView mTvTitleCenter;
    private TextView mTvRight;
    private TextView mTvSearch;
    private View mRoot;
    private View mSearchRoot;
    private View mSearchMore;
    private TitleClickCallback mClickCallback;
    private searchClickCallback mSearchCallback;
    /**
     * Canteen id from the last successful initSearchTitle, handed to the popup when it is built; 0
     * until then.
     */
    private int selectedId;
    /**
     * Starts empty and is replaced by the loaded ranking list, which may be null.
     */
    private List<EnergyHotelRankBean.ContentBean> mData = new ArrayList<>();
    /**
     * Cached picker, built lazily by showRestSearch and reset to null whenever a new ranking
     * arrives.
     */
    private SearchEnergyCanteenPopup popupView;

    /**
     * Inflates hotel_titlebar into this layout and routes back, home, right text and search row
     * taps to onClick.
     */
    public HotelEnergyCanteenTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hotel_titlebar, this);
        mRoot = findViewById(R.id.action_bar_root);
        mSearchMore = findViewById(R.id.search_more);
        mImgBack = (ImageView) findViewById(R.id.bar_img_back);
        mImgHome = (ImageView) findViewById(R.id.bar_img_home);
        mTvTitle = (TextView) findViewById(R.id.bar_tv_title);
        mTvTitleCenter = (TextView) findViewById(R.id.bar_tv_title_center);
        mTvRight = (TextView) findViewById(R.id.bar_tv_right);
        mTvSearch = (TextView) findViewById(R.id.bar_tv_search);
        mSearchRoot = findViewById(R.id.bar_tv_search_root);
        mImgBack.setOnClickListener(this);
        mImgHome.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mSearchRoot.setOnClickListener(this);
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setClickCallback(TitleClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    public HotelEnergyCanteenTitleBar setSearchCallback(searchClickCallback clickCallback) {
        mSearchCallback = clickCallback;
        return this;
    }

    /**
     * Also makes the right text visible, whatever its earlier visibility.
     */
    public HotelEnergyCanteenTitleBar setTextRight(String right) {
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setText(right);
        return this;

    }

    /**
     * Both title views get the text and only the one chosen by isCenter is shown; the search row
     * is hidden either way.
     */
    public HotelEnergyCanteenTitleBar setTitleName(String title, boolean isCenter) {

        mTvTitle.setVisibility(isCenter ? View.GONE : View.VISIBLE);
        mSearchRoot.setVisibility(isCenter ? View.GONE : View.GONE);
        mTvTitleCenter.setVisibility(isCenter ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
        mTvTitleCenter.setText(title);
        return this;
    }

    /**
     * Shows the search row and hides both titles at once, but the label, arrow and enabled state
     * change only when the ranking request succeeds; until then mData and selectedId keep their
     * earlier values, an empty list and 0 at first. Returns before any result arrives.
     */
    public HotelEnergyCanteenTitleBar initSearchTitle(int id, String beginTime, String endTime, String dateType) {
        mSearchRoot.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        RestaurantManager.getInstance().getEnergyCanteenRank(beginTime, endTime, dateType, new RestaurantManager.OnUpdateRestCallback() {

            @Override
            public void onEnergyCanteenRankSuccess(List<EnergyHotelRankBean.ContentBean> mEnergyHotelRankList) {
                // The label comes from RestaurantManager's lookup by id, not from the list just
                // received.
                mTvSearch.setText(RestaurantManager.getInstance().getCurrentEnergyCanteen(id));
                mData = mEnergyHotelRankList;
                LogUtils.i("myLog mData " + (mData == null ? 0 : mData.size()));
                // Only a null list or at most one canteen hides the arrow and disables the row, so
                // the picker cannot be opened when there is no other canteen to pick.
                if (mData == null || mData.size() <= 1) {
                    mSearchMore.setVisibility(INVISIBLE);
                    mSearchRoot.setEnabled(false);
                } else {
                    mSearchMore.setVisibility(VISIBLE);
                    mSearchRoot.setEnabled(true);
                }
                selectedId = id;
                popupView = null;
            }
        });
        return this;
    }

    public HotelEnergyCanteenTitleBar setSearchTitle(String title) {
        mSearchRoot.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        mTvSearch.setText(title);
        return this;
    }


    public HotelEnergyCanteenTitleBar setRightTextVisible(boolean visible) {
        this.mTvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * False for both INVISIBLE and GONE.
     */
    public boolean getRightTextVisible() {
        return this.mTvRight.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    public void onClick(View v) {
        // Without a click callback the back and right clicks are ignored; home and the canteen
        // picker still work.
        if (mClickCallback == null
                && (v.getId() == R.id.bar_img_back || v.getId() == R.id.bar_tv_right))
            return;
        switch (v.getId()) {
            case R.id.bar_img_back:
                mClickCallback.leftClick();
                break;
            case R.id.bar_img_home:
                // CLEAR_TOP finishes any activities above an existing CompanyMainActivity in the
                // task and brings it to the front.
                Intent intent = new Intent(getContext(), CompanyMainActivity.class);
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

    /**
     * The popup is built on open, with the mData list and selectedId current then. A later
     * initSearchTitle success discards the popup already built, so the next open rebuilds it.
     */
    private void showRestSearch() {
        // Popup settings: taps pass through to the content behind, no dragging, no soft keyboard
        // on open, a dimmed background, and dismissal on an outside tap.
        if (popupView == null) {
            popupView = (SearchEnergyCanteenPopup) new XPopup.Builder(getContext())
                    .isClickThrough(true)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new SearchEnergyCanteenPopup(getContext(), mData, selectedId));
            // A selection is forwarded only when a search callback is set; with none, picking a
            // canteen does nothing here.
            popupView.setOnItemClickListener(new SearchEnergyCanteenPopup.onItemClickListener() {
                @Override
                public void onItemClick(int id, String restName) {
                    if (mSearchCallback != null)
                        mSearchCallback.restClick(id, restName);
                }
            });
        }
        // Reuses the cached popup when there is one, so it keeps the list and id it was built
        // with.
        popupView.show();
    }

    /**
     * Receives back-icon taps as leftClick and right-text taps as rightClick.
     */
    public interface TitleClickCallback {
        void leftClick();

        void rightClick();
    }

    /**
     * Receives the picked canteen's id and name.
     */
    public interface searchClickCallback {
        void restClick(int id, String restName);
    }
}
