/*
 * Card-style vertical container with a header row (left icon, title and an optional clickable
 * right title) and a status view that can show an empty placeholder. Settings come from the
 * CardLayout styleable attributes and are read before inflation, because init applies the icon and
 * padding. showEmpty and showContent switch the status view and then hide or show every child
 * after index 0 to match. Content declared inside the card therefore disappears while the
 * placeholder is up.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;

public class CardLayout extends LinearLayout {

    private TextView tvTitle;
    private TextView tvCardRightTitle;
    private StatusLinearLayout statusPage;


    private String rightTitle;
    /**
     * Read with a default of false, so the right title stays hidden unless the attribute turns it
     * on.
     */
    private Boolean showRightTitle;
    private String title;
    private CardLayoutListener mListener;
    private int card_left_icon;
    private int card_left_icon_margin_left;


    public CardLayout(Context context) {
        this(context, null);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(attrs);
        init(context);

        if (title != null) {
            tvTitle.setText(title);
        }

        if (rightTitle != null) {
            tvCardRightTitle.setText(rightTitle);
        }

        if (showRightTitle) {
            tvCardRightTitle.setVisibility(View.VISIBLE);
        } else {
            tvCardRightTitle.setVisibility(View.GONE);
        }

        tvCardRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightTitleClick();
                }
            }
        });
        setOrientation(LinearLayout.VERTICAL);
    }

    //设置点击右侧的功能
    public void setCardLayoutListener(CardLayoutListener listener) {
        this.mListener = listener;
    }

    //设置标题
    public void setTitle(String title) {
        // Unlike the attribute path, which skips a missing title, a null here clears the text.
        tvTitle.setText(title);
    }

    //取出自定义属性
    private void initTypedArray(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs,
                R.styleable.CardLayout);

        // Attributes are read by their index in the CardLayout styleable array. Index 2 is the
        // title, 3 the right title and 4 its visibility. Index 0 is the icon, defaulting to
        // ic_card_mark, and 1 is the left offset, defaulting to 12dp.
        title = typedArray.getString(2);
        rightTitle = typedArray.getString(3);
        showRightTitle = typedArray.getBoolean(4, false);
        card_left_icon = typedArray.getResourceId(0, R.mipmap.ic_card_mark);
        card_left_icon_margin_left = typedArray.getDimensionPixelSize(1, ConvertUtils.dp2px(12));
        typedArray.recycle();
    }




    //初始化view的类
    private void init(Context context) {
        // Inflated with attachToRoot true, so its views are added before any children declared
        // inside the card in XML.
        LayoutInflater.from(context).inflate(R.layout.card_layout, this,
                true);

        tvTitle = (TextView) findViewById(R.id.title);
        tvCardRightTitle = (TextView) findViewById(R.id.tv_card_right_title);
        statusPage = (StatusLinearLayout) findViewById(R.id.status_page);
        setBackgroundResource(R.drawable.solid_white_8_radius);
        ImageView ivCardLeftIcon = (ImageView) findViewById(R.id.iv_card_left_icon);
        LinearLayout llCardTitle = (LinearLayout)findViewById(R.id.ll_card_title);
        ivCardLeftIcon.setImageResource(card_left_icon);
        // The margin attribute is applied as left padding on the whole title row, not as a margin
        // on the icon.
        llCardTitle.setPadding(card_left_icon_margin_left,0,0,0);

    }

    //设置空布局占位图，只适用于索引1布局以上的view
    public void showEmpty() {
        statusPage.setVisibility(View.VISIBLE);
        statusPage.showEmptyContent();
        pageStatusControl();
    }

    public void showContent() {
        statusPage.setVisibility(View.GONE);
        statusPage.showContent();
        pageStatusControl();
    }

    private void pageStatusControl() {
        // Starts at 1 and leaves child 0 untouched. Any status other than 0 hides the remaining
        // children, and 0 shows them.
        for (int i = 1; i < getChildCount(); i++) {
            if (null != getChildAt(i)) {
                if (statusPage.getViewStatus() != 0) {
                    getChildAt(i).setVisibility(View.GONE);
                } else {
                    getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public interface CardLayoutListener {
        void onRightTitleClick();
    }
}
