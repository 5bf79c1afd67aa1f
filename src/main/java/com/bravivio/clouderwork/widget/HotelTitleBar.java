/*
 * Title bar that inflates a shared layout and shows either a plain title, left-aligned or centred
 * and optionally coloured, or a restaurant picker row. initSearchTitle reads the restaurant list
 * and current name from RestaurantManager, sets the row's arrow and enabled state, stores the id
 * and drops any cached popup. Tapping the row builds the popup from that state; a pick reported
 * with a department id goes to both restClick forms of the search callback. Back and right taps go
 * to the TitleClickCallback, and the home icon returns to CompanyMainActivity.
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

import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.widget.popview.SearchRestPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.RestaurantManager;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.ArrayList;
import java.util.List;

public class HotelTitleBar extends RelativeLayout implements View.OnClickListener {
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
     * Restaurant id from the last initSearchTitle, given to the popup when it is built; null until
     * then.
     */
    private String selectedId;
    /**
     * Starts empty and is replaced by RestaurantManager's list on each initSearchTitle; it may
     * become null.
     */
    private List<RestName.Content> mData = new ArrayList<>();
    /**
     * Cached picker, built lazily by showRestSearch.
     */
    private SearchRestPopup popupView;

    /**
     * Inflates hotel_titlebar into this layout and routes back, home, right text and search row
     * taps to onClick.
     */
    public HotelTitleBar(Context context, AttributeSet attrs) {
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

    public HotelTitleBar setSearchCallback(searchClickCallback clickCallback) {
        mSearchCallback = clickCallback;
        return this;
    }

    /**
     * Also makes the right text visible, whatever its earlier visibility.
     */
    public HotelTitleBar setTextRight(String right) {
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setText(right);
        return this;

    }

    /**
     * Both title views get the text and only the one chosen by isCenter is shown; the search row
     * is hidden either way.
     */
    public HotelTitleBar setTitleName(String title, boolean isCenter) {

        mTvTitle.setVisibility(isCenter ? View.GONE : View.VISIBLE);
        mSearchRoot.setVisibility(isCenter ? View.GONE : View.GONE);
        mTvTitleCenter.setVisibility(isCenter ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
        mTvTitleCenter.setText(title);
        return this;
    }


    /**
     * Same as the two-argument form, then applies color to both title views, so the colour stays
     * if isCenter later changes.
     */
    public HotelTitleBar setTitleName(String title, boolean isCenter, int color) {

        mTvTitle.setVisibility(isCenter ? View.GONE : View.VISIBLE);
        mSearchRoot.setVisibility(isCenter ? View.GONE : View.GONE);
        mTvTitleCenter.setVisibility(isCenter ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
        mTvTitleCenter.setText(title);
        mTvTitle.setTextColor(color);
        mTvTitleCenter.setTextColor(color);
        return this;
    }

    /**
     * Unlike the canteen bar this makes no callback: the label, list, arrow, enabled state and id
     * are all current when it returns.
     */
    public HotelTitleBar initSearchTitle(String id) {
        mSearchRoot.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        mTvSearch.setText(RestaurantManager.getInstance().getCurrentRest(id));
        mData = RestaurantManager.getInstance().getRestData();
        // Only a null list or at most one restaurant hides the arrow and disables the row, so the
        // picker cannot be opened when there is no other restaurant to pick.
        if (mData == null || mData.size() <= 1) {
            mSearchMore.setVisibility(INVISIBLE);
            mSearchRoot.setEnabled(false);
        } else {
            mSearchMore.setVisibility(VISIBLE);
            mSearchRoot.setEnabled(true);
        }
        selectedId = id;
        popupView = null;
        return this;
    }

    public HotelTitleBar setSearchTitle(String title) {
        mSearchRoot.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        mTvSearch.setText(title);
        return this;
    }


    public HotelTitleBar setRightTextVisible(boolean visible) {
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
        // Without a click callback the back and right clicks are ignored; home and the restaurant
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
     * initSearchTitle call discards the popup already built, so the next open rebuilds it.
     */
    private void showRestSearch() {
        if (popupView == null) {
            // Popup settings: taps pass through to the content behind, no dragging, no soft
            // keyboard on open, a dimmed background, and dismissal on an outside tap.
            popupView = (SearchRestPopup) new XPopup.Builder(getContext())
                    .isClickThrough(true)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new SearchRestPopup(getContext(), mData, selectedId));
            popupView.setOnItemClickListener(new SearchRestPopup.onItemClickListener() {
                // Selections reported in this two-argument form are not forwarded.
                @Override
                public void onItemClick(String id, String restName) {

                }

                @Override
                public void onItemClick(String id, String restName, int deptId) {
                    // With a search callback set, each pick calls the two-argument restClick and
                    // then the three-argument one; with none, the pick does nothing here.
                    if (mSearchCallback != null) {
                        mSearchCallback.restClick(id, restName);
                        mSearchCallback.restClick(id, restName, deptId);
                    }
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
     * Listeners must implement the two-argument form; the three-argument form does nothing by
     * default, so a listener that needs the department id overrides it too, and both run for each
     * forwarded pick.
     */
    public interface searchClickCallback {
        void restClick(String id, String restName);

        default void restClick(String id, String restName, int deptId) {

        }
    }
}
