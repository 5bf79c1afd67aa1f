/*
 * Bottom-navigation tab button built from an inflated icon, title and unread badge. Icons are
 * stored as resource IDs or URLs through setInfo or the setters. Nothing is drawn until
 * setSelectedButton picks the selected or unselected icon and the title color, and a non-empty URL
 * wins over the resource ID. Two unread counters are kept separately; either counter setter shows
 * their sum on the badge and saves it through IMSPUtil.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.imui.utils.IMSPUtil;

public class NaviTabButton extends LinearLayout {

    private Context mContext;
    private ImageView mImage;
    private int mSelectedImg;
    private int mUnselectedImg;
    private String mSelectedUrl;
    private String mUnselectedUrl;
    public RelativeLayout tab_btn_layout;
    private TextView mTitle;
    private TextView mNotify;
    /**
     * Holds the last value passed to setSelectedButton, which getIsSelect returns.
     */
    private boolean mSelected = false;
    private int mIndex;
    private int unReadPokeNum = 0;//未读私喵数
    private int unmessagePokeNum = 0;//未读评论和点赞的数量

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        // Inflated with this view as parent and attached, so the tab's children sit directly
        // inside this LinearLayout.
        View layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tt_navi_tab_button, this, true);

        mImage = (ImageView) layout.findViewById(R.id.tab_btn_default);
        mTitle = (TextView) layout.findViewById(R.id.tab_btn_title);
        mNotify = (TextView) layout.findViewById(R.id.tab_unread_notify);
        tab_btn_layout =(RelativeLayout) layout.findViewById(R.id.tab_btn_layout);
    }

    /**
     * Only stores the icons; call setSelectedButton afterwards to show one.
     */
    public void setInfo(String pTitle, int selectedResId, int unselectedResId) {
        if (TextUtils.isEmpty(pTitle)) {
            mTitle.setVisibility(GONE);
        } else {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(pTitle);
        }
        setSelectedImage(selectedResId);
        setUnselectedImage(unselectedResId);
    }

    /**
     * While a URL stored here is non-empty, it takes precedence over any resource ID.
     */
    public void setInfo(String pTitle, String selectedUrl, String unselectedUrl) {
        if (TextUtils.isEmpty(pTitle)) {
            mTitle.setVisibility(GONE);
        } else {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(pTitle);
        }
        setSelectedUrl(selectedUrl);
        setUnselectedUrl(unselectedUrl);
    }

    public void setSelectedButton(Boolean isSelected) {
        mSelected = isSelected;
        setSelectedColor(isSelected);
        if (isSelected) {
            // An empty URL falls back to the stored resource ID.
            if (TextUtils.isEmpty(mSelectedUrl)) {
                mImage.setImageResource(mSelectedImg);
            } else {
                GlideUtils.loadImageNoHolder(mSelectedUrl, mImage);
            }
        } else {
            if (TextUtils.isEmpty(mUnselectedUrl)) {
                mImage.setImageResource(mUnselectedImg);
            } else {
                GlideUtils.loadImageNoHolder(mUnselectedUrl, mImage);
            }
        }
    }

    public void setTitle(String pTitle) {
        if (TextUtils.isEmpty(pTitle)) {
            mTitle.setVisibility(GONE);
        } else {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(pTitle);
        }

    }

    /**
     * Only the private-message part changes here. The badge and the saved count use the sum with
     * the last comment-and-like count, so 60 plus 45 saves 105 and shows 99+.
     */
    public void setPokeNum(int unreadNum) {
        unReadPokeNum = unreadNum;
        int countNum = unReadPokeNum + unmessagePokeNum;
        setUnreadNotify(countNum);
        //未处理消息刷新
        IMSPUtil.instance().saveUnreadNum(countNum);
    }

    public void setMesseageNum(int unreadNum) {
        unmessagePokeNum = unreadNum;
        int countNum = unReadPokeNum + unmessagePokeNum;
        setUnreadNotify(countNum);
        //未处理消息刷新
        IMSPUtil.instance().saveUnreadNum(countNum);
    }


    private void setUnreadNotify(int unreadNum) {
        // Zero or negative totals hide the badge; 1 to 99 show as digits, and anything larger
        // shows as 99+.
        if (unreadNum <= 0) {
            mNotify.setVisibility(GONE);
            return;
        }

        String handledNum;
        if (unreadNum > 99) {
            handledNum = "99+";
        } else {
            handledNum = Integer.toString(unreadNum);
        }

        mNotify.setText(handledNum);
        mNotify.setVisibility(VISIBLE);
    }

    private void setSelectedColor(Boolean isSelected) {

        if (isSelected) {
            // The skin type is read at call time: type 1 gets its own color, and every other type
            // shares one. After a skin change, the color updates only on the next call.
            int skinType = SkinManager.getInstance().getSkinType();
            if (skinType == 1) {
                mTitle.setTextColor(Color.parseColor("#FF198CFF"));
            } else {
                mTitle.setTextColor(Color.parseColor("#FFF46A00"));
            }

        } else {
            mTitle.setTextColor(Color.parseColor("#73000000"));
        }
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setUnselectedImage(int resId) {
        mUnselectedImg = resId;
    }

    public void setSelectedImage(int resId) {
        mSelectedImg = resId;
    }

    public void setUnselectedUrl(String url) {
        mUnselectedUrl = url;
    }

    public void setSelectedUrl(String url) {
        mSelectedUrl = url;
    }

    public boolean getIsSelect() {
        return mSelected;
    }
}
