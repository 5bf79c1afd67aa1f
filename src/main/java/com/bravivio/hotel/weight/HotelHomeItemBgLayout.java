/*
 * Provides a card container for home-page sections: it reads styled attributes for a title, two
 * icons and four visibility flags, then pads itself, sets a background, inflates its header into
 * itself and shows or hides header parts from the flags. Attribute reading must finish before init
 * runs, because init uses those fields. Taps on the header and on the time icon, and choices from
 * two lazily built single-select dialogs (time range and type), all go to one
 * OnTitleBarClickListener. Its methods have empty defaults, so a listener overrides only what it
 * needs.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duke.dfileselector.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.DialogSingleSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：主页板块统一背景View
 */
public class HotelHomeItemBgLayout extends RelativeLayout {

    private View rl_title_bar;
    private ImageView iv_left,iv_left_time,iv_right,ivHeadBg;
    private TextView tv_title,tvSelectTime,tvSelectType;
    private String title;
    /**
     * Filled from attributes before init; when an attribute is absent, the arrow and head
     * background default to shown and both selectors to hidden.
     */
    private boolean show_right_arrow,showSelectTime, showSelectType , showHeadBg;

    private Drawable title_icon,title_icon2;
    private OnTitleBarClickListener onTitleBarClickListener;

    public HotelHomeItemBgLayout(Context context) {
        this(context, null);
    }

    public HotelHomeItemBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemBgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attrs is null (one-argument constructor), every lookup below returns its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotelHomeItemBgLayout);
        // The indices are positions in R.styleable.HotelHomeItemBgLayout: 0 arrow, 1 time
        // selector, 2 type selector, 3 head background, 4 title, 5 icon, 6 second icon. Reordering
        // that array changes which value each field gets.
        title = ta.getString(4);
        title_icon = ta.getDrawable(5);
        title_icon2 = ta.getDrawable(6);
        show_right_arrow = ta.getBoolean(0,true);
        showSelectTime = ta.getBoolean(1,false);
        showSelectType = ta.getBoolean(2,false);
        showHeadBg = ta.getBoolean(3,true);

        // Recycling after the reads is safe because the fields already hold the values; init must
        // not use ta afterwards.
        ta.recycle();
        init();
    }



    private void init(){
        // Applies 6 dp of padding on every side, about 12 px at a density of 2, before the header
        // is inflated inside it.
        int padding = SizeUtils.dp2px(getContext(),6);
        this.setPadding(padding,padding,padding,padding);
        this.setBackgroundResource(R.drawable.hotel_bg_home_item);

        // Passing this as root makes the inflated header a child of the card, so the lookups below
        // find its views.
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_layout_home_item_bg_layout, this);
        LinearLayout llSelectTime = findViewById(R.id.select_time);
        LinearLayout llSelectType = findViewById(R.id.select_type);
        tvSelectTime = findViewById(R.id.tv_select_time);
        tvSelectType = findViewById(R.id.tv_select_type);

        ivHeadBg = findViewById(R.id.iv_head_bg);
        if(showHeadBg){
            ivHeadBg.setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the head background's space in the layout, whereas the selectors
            // below use GONE and give their space up.
            ivHeadBg.setVisibility(INVISIBLE);
        }

        rl_title_bar = findViewById(R.id.rl_title_bar);
        // The listener field is read at tap time, so setOnTitleBarClickListener may be called
        // after construction.
        rl_title_bar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTitleBarClickListener!=null){
                    onTitleBarClickListener.onClick(v);
                }
            }
        });
        //设置是否显示时间选择
        if(showSelectTime){
            llSelectTime.setVisibility(VISIBLE);
        }else {
            llSelectTime.setVisibility(GONE);
        }

        //设置是否显示类型选择
        if(showSelectType){
            llSelectType.setVisibility(VISIBLE);
        }else {
            llSelectType.setVisibility(GONE);
        }

        iv_left = findViewById(R.id.iv_left);
        iv_left_time = findViewById(R.id.iv_left_time);
        iv_right = findViewById(R.id.iv_right);
        tv_title = findViewById(R.id.tv_title);
        // If no title attribute was given, title is null and the text view shows nothing.
        tv_title.setText(title);

        if(title_icon!=null){
            iv_left.setVisibility(VISIBLE);
            iv_left.setImageDrawable(title_icon);
        }else {
            iv_left.setVisibility(GONE);
        }
        //设置是否显示右侧箭头
        if(show_right_arrow){
            iv_right.setVisibility(VISIBLE);
        }else {
            iv_right.setVisibility(GONE);
        }
        //设置iv_left_time图标
        if(title_icon2!=null){
            iv_left_time.setVisibility(VISIBLE);
            iv_left_time.setImageDrawable(title_icon2);
            iv_left_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onTitleBarClickListener!=null){
                        onTitleBarClickListener.onTimeClick(v);
                    }
                }
            });
        }else {
            iv_left_time.setVisibility(GONE);
        }

        // Both selector listeners are attached even when the selectors are GONE; hidden views
        // receive no taps.
        llSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTime();
            }
        });
        llSelectType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectType();
            }
        });
    }

    /**
     * 是否显示右侧箭头
     * @param show_right_arrow
     */
    public void showRightArrow(boolean show_right_arrow){
        iv_right.setVisibility(show_right_arrow ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * Built on the first tap and then reused, together with the label list created alongside it.
     */
    private SingleSelectDialog mSingleSelectTimeDialog = null;
    private void showSelectTime(){
        if(mSingleSelectTimeDialog==null) {
            List<DialogSingleSelectBean> list = new ArrayList<>();
            // Only the first label is created with true.
            list.add(new DialogSingleSelectBean("昨日", true));
            list.add(new DialogSingleSelectBean("近7天", false));
            list.add(new DialogSingleSelectBean("近30天", false));

            mSingleSelectTimeDialog = (SingleSelectDialog) new XPopup.Builder(getContext())
                    .asCustom(new SingleSelectDialog(getContext())
                            .setSelectListener(new SingleSelectDialog.SelectListener() {
                                @Override
                                public void onSelect(String title) {
                                    // The label is updated even with no listener. The index is
                                    // found by matching the chosen title against the list, so
                                    // picking the second label reports index 1; a title not in the
                                    // list reports nothing.
                                    tvSelectTime.setText(title);
                                    if(onTitleBarClickListener!=null){
                                        for (int i = 0; i < list.size(); i++) {
                                            if (TextUtils.equals(title, list.get(i).getTitle())) {
                                                onTitleBarClickListener.onTimeSelect(title, i);
                                            }
                                        }
                                    }
                                }
                            }).setData(list));
        }
        if(mSingleSelectTimeDialog!=null){
            mSingleSelectTimeDialog.show();
        }
    }
    private SingleSelectDialog mSingleSelectTypeDialog = null;
    private void showSelectType(){
        if(mSingleSelectTypeDialog==null) {
            List<DialogSingleSelectBean> list = new ArrayList<>();
            list.add(new DialogSingleSelectBean("住客", true));
            list.add(new DialogSingleSelectBean("食客", false));
            list.add(new DialogSingleSelectBean("住客+食客", false));

            mSingleSelectTypeDialog = (SingleSelectDialog) new XPopup.Builder(getContext())
                    .asCustom(new SingleSelectDialog(getContext())
                            .setSelectListener(new SingleSelectDialog.SelectListener() {
                                @Override
                                public void onSelect(String title) {
                                    // The same matching as for time applies: the third label
                                    // reports index 2.
                                    tvSelectType.setText(title);
                                    if(onTitleBarClickListener!=null){
                                        for (int i = 0; i < list.size(); i++) {
                                            if (TextUtils.equals(title, list.get(i).getTitle())) {
                                                onTitleBarClickListener.onTypeSelect(title, i);
                                            }
                                        }
                                    }
                                }
                            }).setData(list));
        }
        if(mSingleSelectTypeDialog!=null){
            mSingleSelectTypeDialog.show();
        }
    }

    /**
     * title文本设置
     * @param title
     */
    public void setTitle(String title) {
        // Keeps the field and the view in step, so getTitle returns what is shown.
        this.title = title;
        tv_title.setText(title);
    }

    public String getTitle(){
        return this.title;
    }

    /**
     * 设置title icon
     * @param title_icon
     */
    public void setTitleIcon(Drawable title_icon) {
        // Visibility follows the icon, as in init: shown when an icon is given, GONE otherwise.
        this.title_icon = title_icon;
        iv_left.setImageDrawable(title_icon);
        iv_left.setVisibility(title_icon != null ? VISIBLE : GONE);
    }

    public interface OnTitleBarClickListener{
        /**
         * Every method has an empty default body; onTimeSelect and onTypeSelect receive the chosen
         * label and its position in the dialog list.
         */
        default void onClick(View v){};
        default void onTimeSelect(String year, int index){};
        default void onTypeSelect(String year, int index){};
        default void onTimeClick(View v){};
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        // Only one listener is held; setting a new one replaces the old one for all callbacks.
        this.onTitleBarClickListener = onTitleBarClickListener;
    }
}
