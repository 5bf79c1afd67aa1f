/*
 * Builds a title bar from the hotel_titlebar layout, with back, home, right-text and share
 * controls and a title area that shows either a plain title or a restaurant picker label. The
 * title can sit at the left or in the centre, and the setters return the bar so calls can be
 * chained. Back, right and share taps go to a TitleClickCallback, and home restarts
 * CompanyMainActivity. A picker tap opens a SearchRestPopup built from the list and id that
 * initSearchTitle stored, and the pick goes to a searchClickCallback. Until initSearchTitle runs,
 * the picker opens on an empty list with no selected id.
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

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.RestaurantManager;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.ArrayList;
import java.util.List;

public class HotelTitleBar extends RelativeLayout implements View.OnClickListener {

    private View mRoot;
    private ImageView mImgBack;
    private ImageView mImgHome;
    private TextView mTvTitle;
    private TextView mTvTitleCenter;
    private TextView mTvRight;
    private TextView mTvSearch;
    private View mSearchRoot, mSearchMore;
    private ImageView imgShare;
    /**
     * Restaurant list for the picker; starts empty and is replaced by the manager's list in
     * initSearchTitle.
     */
    private List<RestName.Content> mData = new ArrayList<>();
    /**
     * Id handed to the popup when it is next built; null until initSearchTitle runs.
     */
    private String selectedId;

    /**
     * No method in this class hides the share icon again once this has shown it.
     */
    public void showShare() {
        imgShare.setVisibility(VISIBLE);
    }

    public HotelTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root attaches the layout's children to the bar, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.hotel_titlebar, this);
        mRoot = findViewById(R.id.action_bar_root);
        mSearchMore = findViewById(R.id.search_more);
        mImgBack = findViewById(R.id.bar_img_back);
        mImgHome = findViewById(R.id.bar_img_home);
        mTvTitle = findViewById(R.id.bar_tv_title);
        mTvTitleCenter = findViewById(R.id.bar_tv_title_center);
        mTvRight = findViewById(R.id.bar_tv_right);
        mTvSearch = findViewById(R.id.bar_tv_search);
        mSearchRoot = findViewById(R.id.bar_tv_search_root);
        imgShare = findViewById(R.id.imgShare);
        // Five views send their clicks to onClick; the two title text views get no listener.
        mImgBack.setOnClickListener(this);
        mImgHome.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mSearchRoot.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * May be left unset or set to null; onClick then ignores back and right taps and skips share.
     */
    public void setClickCallback(TitleClickCallback mClickCallback) {
        this.mClickCallback = mClickCallback;
    }

    public HotelTitleBar setSearchCallback(searchClickCallback callback) {
        mSearchCallback = callback;
        return this;
    }

    /**
     * Showing happens here; setRightTextVisible(false) is the way to hide it again.
     */
    public HotelTitleBar setTextRight(String text) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        return this;
    }

    /**
     * Both title views receive the text, so only visibility decides which one shows. The picker
     * row is hidden, which leaves title mode.
     */
    public HotelTitleBar setTitleName(String name, boolean needCenter) {
        mTvTitle.setVisibility(needCenter ? GONE : VISIBLE);
        mSearchRoot.setVisibility(GONE);
        mTvTitleCenter.setVisibility(needCenter ? VISIBLE : GONE);
        mTvTitle.setText(name);
        mTvTitleCenter.setText(name);
        return this;
    }

    /**
     * Same as the two-argument version, and also applies color, a packed ARGB int, to both title
     * views.
     */
    public HotelTitleBar setTitleName(String name, boolean needCenter, int color) {
        mTvTitle.setVisibility(needCenter ? GONE : VISIBLE);
        mSearchRoot.setVisibility(GONE);
        mTvTitleCenter.setVisibility(needCenter ? VISIBLE : GONE);
        mTvTitle.setText(name);
        mTvTitleCenter.setText(name);

        mTvTitle.setTextColor(color);
        mTvTitleCenter.setTextColor(color);

        return this;
    }

    /**
     * Switches to picker mode: the label is the manager's current restaurant for selectedId, and
     * the list comes from RestaurantManager.
     */
    public HotelTitleBar initSearchTitle(String selectedId) {
        mSearchRoot.setVisibility(VISIBLE);
        mTvTitle.setVisibility(GONE);
        mTvTitleCenter.setVisibility(GONE);
        mTvSearch.setText(RestaurantManager.getInstance().getCurrentRest(selectedId));

        // The field is reassigned to the manager's list, so the popup reads whatever that list
        // holds when it is built.
        mData = RestaurantManager.getInstance().getRestData();

        // A null list or a list with at most one restaurant makes the picker inert. INVISIBLE
        // keeps the arrow's space, so the label does not shift.
        if (mData == null || mData.size() <= 1) {
            mSearchMore.setVisibility(INVISIBLE);
            mSearchRoot.setEnabled(false);
        } else {
            mSearchMore.setVisibility(VISIBLE);
            mSearchRoot.setEnabled(true);
        }

        // Stored for the popup, which is built again on the next open.
        this.selectedId = selectedId;
        popupView = null;

        return this;
    }

    /**
     * Shows the picker row with the given text but leaves the list, the arrow and the enabled
     * state as they were.
     */
    public HotelTitleBar setSearchTitle(String name) {
        mSearchRoot.setVisibility(VISIBLE);
        mTvTitle.setVisibility(GONE);
        mTvTitleCenter.setVisibility(GONE);
        mTvSearch.setText(name);
        return this;
    }

    public HotelTitleBar setRightTextVisible(boolean visible) {
        mTvRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false.
     */
    public boolean getRightTextVisible() {
        return mTvRight.getVisibility() == VISIBLE;
    }

    private TitleClickCallback mClickCallback;
    private searchClickCallback mSearchCallback;

    @Override
    public void onClick(View view) {
        // Without a click callback the back and right buttons do nothing; home, the restaurant
        // picker and share still work.
        int id = view.getId();
        if (mClickCallback == null && (id == R.id.bar_img_back || id == R.id.bar_tv_right)) return;
        if (id == R.id.bar_img_back) {
            mClickCallback.leftClick();
        } else if (id == R.id.bar_img_home) {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
            // CompanyMainActivity in the task instead of stacking a new copy on top.
            Intent intent = new Intent(getContext(), CompanyMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(intent);
        } else if (id == R.id.bar_tv_right) {
            mClickCallback.rightClick();
        } else if (id == R.id.bar_tv_search_root) {
            showRestSearch();
        } else if (id == R.id.imgShare) {
            if (mClickCallback != null) {
                mClickCallback.shareClick();
            }
        }

    }

    private SearchRestPopup popupView;

    private void showRestSearch() {
        // The popup is built on open with the list and selectedId current then; initSearchTitle
        // discards it, so the next open rebuilds it.
        if (popupView == null) {
            // The popup is not dismissed by drag and does not raise the keyboard; a touch outside
            // it closes it.
            popupView = (SearchRestPopup) new XPopup.Builder(getContext())
                    .isClickThrough(true)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new SearchRestPopup(getContext(), mData, selectedId));

            // Only the three-argument overload forwards the pick; the two-argument one is left
            // empty.
            popupView.setOnItemClickListener(new SearchRestPopup.onItemClickListener() {

                @Override
                public void onItemClick(String restName, String restId) {

                }

                @Override
                public void onItemClick(String restName, String restId, int position) {
                    // Both restClick overloads are called, the two-argument one first; without a
                    // search callback the pick is dropped.
                    if (HotelTitleBar.this.mSearchCallback != null) {
                        HotelTitleBar.this.mSearchCallback.restClick(restName, restId);
                        HotelTitleBar.this.mSearchCallback.restClick(restName, restId, position);
                    }
                }
            });
        }
        // A popup kept from an earlier open shows the list and id captured when it was built.
        popupView.show();
    }

    /**
     * shareClick has an empty default, so implementers only need leftClick and rightClick.
     */
    public interface TitleClickCallback {
        void leftClick();

        void rightClick();

        default void shareClick() {
        }
    }

    /**
     * The three-argument restClick does nothing by default, so an implementer of just the
     * two-argument form gets one call per pick.
     */
    public interface searchClickCallback {
        void restClick(String restName, String restId);

        default void restClick(String restName, String restId, int position) {

        }

    }

}
