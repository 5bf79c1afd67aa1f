/*
 * A bottom navigation tab built from an inflated layout that holds an icon, a title and an unread
 * badge. Icons can be given as resource ids or as image URLs. setInfo or the individual setters
 * only store them. setSelectedButton then draws the icon, preferring a non-empty URL (loaded
 * through GlideUtil) over the resource id, and recolours the title. So a caller must supply icons
 * before the first setSelectedButton call, or the icon drawn uses the default id 0 or a null URL.
 */
package com.bravivio.hotel.weight;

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

import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.utils.GlideUtil;

public class NaviTabButton extends LinearLayout {

    private Context mContext;

    /**
     * Resource ids used only when the matching URL is null or empty; both stay 0 until a setter or
     * the int setInfo runs.
     */
    private int mSelectedImg, mUnselectedImg; // 选中和未选中时的图标


    private int unReadPokeNum = 0; // 该Tab下的未读Poke数目

    private int unmessagePokeNum = 0;

    /**
     * Written only by setSelectedButton and read back through getIsSelect.
     */
    private boolean mSelected = false; // 选中的Tab

    //选中和未选中的图标
    private String mSelectedUrl;
    /**
     * When non-empty, these URLs take precedence over mSelectedImg and mUnselectedImg in
     * setSelectedButton.
     */
    private String mUnselectedUrl;
    //tab顺序
    private int mIndex;
    public RelativeLayout tab_btn_layout;
    private TextView mNotify;

    private ImageView mImage;
    private TextView mTitle;

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NaviTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become children of this LinearLayout, and
        // the lookups below search this view.
        View view = inflater.inflate(R.layout.tt_navi_tab_button, this, true);
        mImage = (ImageView) view.findViewById(R.id.tab_btn_default);
        mTitle = (TextView) view.findViewById(R.id.tab_btn_title);
        mNotify = (TextView) view.findViewById(R.id.tab_unread_notify);
        tab_btn_layout = (RelativeLayout) view.findViewById(R.id.tab_btn_layout);
    }


    /**
     * Stores the icon ids without redrawing; the icon changes only on the next setSelectedButton
     * call. A null or empty title hides the title view instead of showing blank text.
     */
    public void setInfo(String title, int selected,
                        int unselected) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        setSelectedImage(selected);
        setUnselectedImage(unselected);
    }

    /**
     * URL variant of setInfo; a null or empty URL here makes setSelectedButton fall back to the
     * resource id for that state.
     */
    public void setInfo(String title, String selected,
                        String unselected) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        setSelectedUrl(selected);
        setUnselectedUrl(unselected);
    }



    /**
     * 设置按钮选择图片
     */
    public void setSelectedButton(Boolean isSelect) {
        // The state is recorded before drawing, so getIsSelect matches what is shown; isSelect is
        // unboxed, so a null Boolean throws here.
        mSelected = isSelect;
        setSelectedColor(isSelect);
        if (isSelect) {
            // For example, with mSelectedUrl null and mSelectedImg set, the selected state shows
            // the local resource rather than a network image.
            if (TextUtils.isEmpty(mSelectedUrl)) {
                mImage.setImageResource(mSelectedImg);
            } else {
                GlideUtil.showImage(mSelectedUrl, mImage);
            }
        } else {
            if (TextUtils.isEmpty(mUnselectedUrl)) {
                mImage.setImageResource(mUnselectedImg);
            } else {
                GlideUtil.showImage(mUnselectedUrl, mImage);
            }
        }
    }

    public void setTitle(String s) {
        if (TextUtils.isEmpty(s)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(s);
        }
    }

    // 未读数角标，超过99显示99+
    private void setUnreadNotify(int count) {
        // Zero or negative counts hide the badge; 7 shows "7", 99 shows "99", and 150 is capped to
        // "99+".
        if (count <= 0)
            mNotify.setVisibility(View.GONE);
        else {
            String countStr = "";

            if (count > 99)
                countStr = "99+";
            else
                countStr = Integer.toString(count);

            mNotify.setText(countStr);
            mNotify.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectedColor(Boolean isSelected) {
        if (isSelected) {
            // Skin type 1 selects the first accent colour and any other value selects the second;
            // the unselected title uses a translucent black (alpha 0x73).
            int skinType = SkinManager.getInstance().getSkinType();

            mTitle.setTextColor(skinType == 1 ? Color.parseColor("#FF198CFF") : Color.parseColor("#FFF46A00"));
        } else {
            mTitle.setTextColor(Color.parseColor("#73000000"));
        }
    }


    public void setIndex(int index) {
        // Only stored; nothing else in this class reads mIndex.
        mIndex = index;
    }


    /**
     * 设置按钮的图标
     */
    public void setUnselectedImage(int resId) {
        mUnselectedImg = resId;
    }

    /**
     * 设置按钮的图标
     */
    public void setSelectedImage(int resId) {
        mSelectedImg = resId;
    }

    public void setUnselectedUrl(String url) {
        mUnselectedUrl = url;
    }

    public void setSelectedUrl(String url) {
        mSelectedUrl = url;
    }

    public boolean getIsSelect(){
        return mSelected ;
    }
}
