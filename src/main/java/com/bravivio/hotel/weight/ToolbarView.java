/*
 * A title bar whose look comes from XML attributes. It inflates its layout, then reads title,
 * title color, background color, back icon and title size from the ToolbarView styleable, using
 * black, white, hotel_back and 17dp as defaults. Tapping the back icon finishes the hosting
 * Activity. setTitle changes the text after creation.
 */
package com.bravivio.hotel.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bravivio.hotel.R;

public class ToolbarView extends FrameLayout {
    private TextView mTitleTv;
    private ImageView mBackIv;
    private RelativeLayout rlToolbar;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.toolbar_view_layout, this);
        // All values are read into locals before recycle, because a TypedArray must not be used
        // after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView,
                defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.ToolbarView_title);
        int titleColor = typedArray.getColor(R.styleable.ToolbarView_titleColor, Color.parseColor("#000000"));
        int backgroundColor = typedArray.getColor(R.styleable.ToolbarView_backgroundColor, Color.parseColor("#ffffff"));
        int mBackIcon = typedArray.getResourceId(R.styleable.ToolbarView_backIcon, R.drawable.hotel_back);
        // getDimension returns pixels, so the 17dp default is converted to pixels as well.
        float titleSize = typedArray.getDimension(R.styleable.ToolbarView_titleSize, ConvertUtils.dp2px(17.0f));
        typedArray.recycle();
        mBackIv = findViewById(R.id.mBackIv);
        mTitleTv = findViewById(R.id.mTitleTv);
        rlToolbar = findViewById(R.id.rlToolbar);
        mBackIv.setImageResource(mBackIcon);//返回箭头
        mTitleTv.setText(title);//文字
        mTitleTv.setTextColor(titleColor);//文字颜色
        rlToolbar.setBackgroundColor(backgroundColor);//背景颜色
        // The unit is pixels because titleSize is already in pixels. The plain setTextSize(float)
        // would treat it as sp and scale it a second time.
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // Casts the constructor context to Activity. The view must therefore be created with an
        // Activity context, or the cast throws ClassCastException on click.
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

    }

    public void setTitle(String mTitle) {
        mTitleTv.setText(mTitle);
    }
}
