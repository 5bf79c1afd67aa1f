/*
 * Shows a level badge made of a flag image, a level number and a line of text. The ilv_style
 * attribute, which defaults to 0, picks the flag drawable and the number colour. The constructor
 * reads the attribute, then inflates the layout and applies the style. setLevelStyle can change
 * the style later, and initData fills in the number and text.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class IntegralLevelView extends FrameLayout {

    private ImageView iv_level_flag;//等级标记
    private TextView tv_level_number;//等级数字
    private TextView tv_level_content;//等级文字
    private int style;

    public IntegralLevelView(Context context) {
        this(context,null);
    }

    public IntegralLevelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntegralLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegralLevelView);
        // The style is read before initView runs, because initView applies it.
        style = typedArray.getInteger(R.styleable.IntegralLevelView_ilv_style,0);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        // The layout is inflated straight into this view, so findViewById on this view finds its
        // children.
        View.inflate(getContext(), R.layout.layout_integral_level_view,this);
        iv_level_flag = (ImageView) findViewById(R.id.iv_level_flag);
        tv_level_number = (TextView) findViewById(R.id.tv_level_number);
        tv_level_content = (TextView) findViewById(R.id.tv_level_content);

        setLevelStyle(style);
    }

    /**
     * Styles 0 and 2 look the same. A value outside 0 to 3 leaves the current look unchanged.
     */
    public void setLevelStyle(int style) {
        switch (style){
            case 0:
                iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
                tv_level_number.setTextColor(Color.parseColor("#333335"));
                break;
            case 1:
                iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag);
                tv_level_number.setTextColor(Color.parseColor("#B99D6F"));
                break;
            case 2:
                iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
                tv_level_number.setTextColor(Color.parseColor("#333335"));
                break;
            case 3:
                iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag3);
                tv_level_number.setTextColor(Color.parseColor("#F46A00"));
                break;
        }
    }

    public void initData(int level,String strText) {
        tv_level_number.setText(String.valueOf(level));
        // Null or empty text clears the text line instead of keeping old text.
        if (!TextUtils.isEmpty(strText)){
            tv_level_content.setText(strText);
        }else {
            tv_level_content.setText("");
        }
    }
}
