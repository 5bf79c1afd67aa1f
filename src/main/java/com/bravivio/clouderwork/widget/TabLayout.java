/*
 * A tab strip driven by a ViewPager. It builds one TextView tab per page title inside a horizontal
 * LinearLayout, which an inner HorizontalScrollView hosts and under which it paints a sliding
 * indicator. The page-change listener writes the current position and scroll fraction into shared
 * fields. Those fields drive three things together: scrolling the strip, interpolating the
 * indicator between two tabs, and scaling tab text between its unselected and selected sizes.
 * setupWithViewPager must run before notifyDataSetChanged, because building the tabs reads the
 * pager's adapter. Optional header and footer mask images overlay the strip's ends and hide once
 * that end is scrolled into view.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;
import com.bravivio.hotel.R;

/**
 * The indicator and mask logic in the inner scroll view reads the tab fields declared here, so
 * both classes work on one shared state.
 */
public class TabLayout extends FrameLayout {

    public static final int MODE_FIXED = 0;
    public static final int MODE_SCROLLABLE = 1;

    /**
     * Index of the left tab of the pair being scrolled between. The indicator starts from this
     * tab, and it is also saved and restored with the scroll view's state.
     */
    private int mCurrentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way toward tab mCurrentPosition + 1. onPageScrolled compares the
     * previous value with the new one to tell which way the pager is moving.
     */
    private float mCurrentPositionOffset = 0f;
    private int mTabCount;
    /**
     * Pixels left visible before the tab being scrolled to, so a neighbouring tab still peeks in
     * from the left.
     */
    private int mScrollOffset;
    private int mIndicatorHeight;
    private int mIndicatorWidth;
    private int mItemPadding;
    private int mIndicatorColor;
    private Paint mIndicatorPaint;

    private Typeface mTabTypeface = null;
    private boolean mShowIndicator = true;

    private int mTabTextSize = 12;
    private int mTabTextSelectedSize;
    private int mTabTextColor;
    private int mTabSelectedTextColor;
    private int mTabSelectedTextStyle;
    /**
     * Scale applied to an unselected tab, whose text is laid out at the selected size. A scale of
     * 1 means no size change between states.
     */
    private float mTabTextMinScale;
    private int mFirstItemLeftPadding;
    private boolean mTabPartLine;

    private int mTabMode;
    private LinearLayout.LayoutParams mTabLayoutParams;

    private ImageView mHeaderMaskView;
    private ImageView mFooterMaskView;

    private LinearLayout mTabsContainer;
    private TabScrollView mScrollView;

    private ViewPager mViewPager;
    /**
     * Last scroll position requested by scrollToChild. Repeated page-scroll callbacks that resolve
     * to the same x do not call scrollTo again.
     */
    private int mLastScrollX = 0;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip drawing by default; this clears that flag for the frame.
        setWillNotDraw(false);
        //fill ScrollView
        mScrollView = new TabScrollView(context,attrs,defStyleAttr);
        // Stretches the tab container to at least the viewport width, so in fixed mode the
        // weighted tabs share the visible width.
        mScrollView.setFillViewport(true);
        addView(mScrollView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        //fill tabs
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mTabsContainer.setLayoutParams(lp);
        mScrollView.addView(mTabsContainer);

        getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseUITabLayout);

        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_scroll_offset)){
            mScrollOffset = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_scroll_offset,0);
        }
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_text_size)){
            mTabTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_text_size,12);
        }
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_indicator_height)){
            // Unless the attribute is set, the height stays 0 and the indicator rect has no
            // height.
            mIndicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_indicator_height,5);
        }
        // Zero means the indicator spans each tab's content between its paddings instead of a
        // fixed centred width.
        mIndicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_indicator_width, 0);
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_item_padding)){
            mItemPadding = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_item_padding,0);
        }
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_text_size_selected)){
            // For example, text size 12 and selected size 16 give a minimum scale of 12/16 = 0.75,
            // so unselected tabs render at three quarters of the selected size.
            mTabTextSelectedSize = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_text_size_selected,mTabTextSize);
            mTabTextMinScale = (float)mTabTextSize/(float)mTabTextSelectedSize;
        }else{
            mTabTextSelectedSize = mTabTextSize;
            mTabTextMinScale = 1.0f;
        }
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_show_indicator)){
            mShowIndicator = typedArray.getBoolean(R.styleable.BaseUITabLayout_ui_show_indicator,true);
        }
        mFirstItemLeftPadding = typedArray.getDimensionPixelSize(R.styleable.BaseUITabLayout_ui_first_padding_left,0);
        mTabTextColor = typedArray.getColor(R.styleable.BaseUITabLayout_ui_text_color,0xffffffff);
        mTabSelectedTextColor = typedArray.getColor(R.styleable.BaseUITabLayout_ui_text_color_selected,0xffffffff);
        mIndicatorColor = typedArray.getColor(R.styleable.BaseUITabLayout_ui_indicator_color,0xffffffff);
        // MODE_FIXED gives every tab an equal share of the width; MODE_SCROLLABLE sizes each tab
        // to its text.
        mTabMode = typedArray.getInteger(R.styleable.BaseUITabLayout_ui_tab_mode,MODE_FIXED);
        mTabSelectedTextStyle = typedArray.getInteger(R.styleable.BaseUITabLayout_ui_text_style,Typeface.NORMAL);

        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_header_mask)){
            Drawable headDrawable = typedArray.getDrawable(R.styleable.BaseUITabLayout_ui_header_mask);
            mHeaderMaskView = new ImageView(context);
            mHeaderMaskView.setImageDrawable(headDrawable);
            // The masks are added after the scroll view, so the frame draws them on top of the
            // tabs at the left and right edges.
            addView(mHeaderMaskView,new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
        }

        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_footer_mask)){
            Drawable footerDrawable = typedArray.getDrawable(R.styleable.BaseUITabLayout_ui_footer_mask);
            mFooterMaskView = new ImageView(context);
            mFooterMaskView.setImageDrawable(footerDrawable);
            addView(mFooterMaskView,new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
        }
        if(typedArray.hasValue(R.styleable.BaseUITabLayout_ui_part_line)){
            mTabPartLine = typedArray.getBoolean(R.styleable.BaseUITabLayout_ui_part_line,false);
        }
        typedArray.recycle();
        //initial indicator
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.FILL);

        mTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Throws IllegalStateException when the pager has no adapter. Otherwise it registers the page
     * listener and builds the tabs from the adapter's count and titles.
     */
    public void setupWithViewPager(final ViewPager viewPager){
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if(adapter == null){
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from scratch, restyles them for the pager's current item, and scrolls to
     * that item once layout has given the tabs their positions.
     */
    public void notifyDataSetChanged(){
        mTabsContainer.removeAllViews();
        mTabCount = mViewPager.getAdapter().getCount();
        if(mTabMode == TabLayout.MODE_SCROLLABLE)
            mTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        else
            mTabLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
        for(int i = 0 ; i < mTabCount ; i++){
            // toString is called on each title, so the adapter must return a non-null title for
            // every position.
            addTextTab(i,mViewPager.getAdapter().getPageTitle(i).toString());
        }
        mCurrentPosition = mViewPager.getCurrentItem();
        updateTabStyles(mCurrentPosition);

        // Child left edges are only known after layout, so the scroll to the current tab waits for
        // the next global layout. The listener removes itself so it runs once per rebuild; API
        // levels below 16 only have the older removal method.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mCurrentPosition = mViewPager.getCurrentItem();
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    /**
     * Returns null when no pager or adapter is attached.
     */
    public String getTabText(int position){
        if(mViewPager != null){
           if(mViewPager.getAdapter()!=null)
               return mViewPager.getAdapter().getPageTitle(position).toString();
        }
        return null;
    }

    public void addTextTab(final int position,String title){
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextColor(mTabTextColor);
        // In scrollable mode the tab carries its own wrap-content params, because addTab then adds
        // it without params.
        if(mTabMode == TabLayout.MODE_SCROLLABLE)
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        if(getContext()!= null)
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Only the first tab uses the separate left padding; every tab uses mItemPadding on the
        // right.
        if(position == 0)
            textView.setPadding(mFirstItemLeftPadding,0,mItemPadding,0);
        else
            textView.setPadding(mItemPadding,0,mItemPadding,0);
        addTab(position,textView);
    }

    /**
     * A click selects the matching page. The pager's callbacks then restyle the tabs and move the
     * indicator, rather than this method doing it.
     */
    private void addTab(final int position,View tabView){
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(position);
            }
        });
        if(mTabMode == TabLayout.MODE_SCROLLABLE)
            mTabsContainer.addView(tabView,position);
        else
            mTabsContainer.addView(tabView,position,mTabLayoutParams);
    }

    /**
     * The text size is always the selected size; the unselected look comes from scaling the view
     * to mTabTextMinScale rather than from a smaller font.
     */
    private void updateTabTextStyle(TextView tab,boolean checked){
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTabTextSelectedSize);
        tab.setTypeface(mTabTypeface,checked?mTabSelectedTextStyle:Typeface.NORMAL);
        tab.setTextColor(checked?mTabSelectedTextColor:mTabTextColor);
        if(getContext()!= null)
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Scale 1 gives full size and scale 0 gives the minimum scale, which resets any in-between
        // scale left by a page drag.
        setTextScale(tab,checked?1.0f:0.0f);
    }

    /**
     * Styles plain TextView tabs directly. A FrameLayout tab is styled through its first TextView
     * child, and its other children are left untouched.
     */
    private void updateTabStyles(int selectedPosition) {
        for (int i = 0; i < mTabCount; i++) {

            View v = mTabsContainer.getChildAt(i);
            boolean isSelected = (i == selectedPosition);

            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                updateTabTextStyle(tab,isSelected);
            }else if(v instanceof FrameLayout){
                int frameLayoutChildCount = ((FrameLayout) v).getChildCount();
                for(int j = 0 ; j < frameLayoutChildCount ; j++){
                    // Logs the class of every child visited before the TextView is found.
                    Logger.e("FrameLayout child"+((FrameLayout) v).getChildAt(j).getClass());
                    View viewInChild = ((FrameLayout) v).getChildAt(j);
                    if(viewInChild instanceof TextView){
                        updateTabTextStyle((TextView) viewInChild,isSelected);
                        break;
                    }
                }

            }
        }
    }

    /**
     * Scrolls so the tab at the given position, shifted by an offset in pixels, sits at the left
     * edge, minus mScrollOffset. Example: tab left 300, offset 40 and mScrollOffset 50 give
     * scrollX 290.
     */
    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0) {
            return;
        }

        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab with no offset is not shifted, so the strip rests at that tab's left edge.
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }

        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            mScrollView.scrollTo(newScrollX, 0);
        }
    }

    /**
     * Draws the indicator inside the scroll view's own canvas, in content coordinates, so the
     * indicator moves with the tabs as they scroll.
     */
    private class TabScrollView extends HorizontalScrollView{

        public TabScrollView(Context context){
            super(context);
        }

        public TabScrollView(Context context, AttributeSet attrs){
            super(context, attrs);
        }

        public TabScrollView(Context context, AttributeSet attrs, int defStyle){
            super(context, attrs, defStyle);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn in the layout editor, with no tabs, or when the indicator is
            // switched off.
            if (isInEditMode() || mTabCount == 0 || !mShowIndicator) {
                return;
            }
            final int height = getHeight();
            mIndicatorPaint.setColor(mIndicatorColor);
            // draw indicator line
            View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
            float lineLeft,lineRight;
            if(mIndicatorWidth == 0){
                lineLeft= currentTab.getLeft() + currentTab.getPaddingLeft();
                lineRight= currentTab.getRight() - currentTab.getPaddingRight();
            }else{
                // Centres an indicator of fixed width in the tab. Example: tab width 120 and
                // indicator 40 give gap 40, so the line covers the middle 40 pixels. A tab
                // narrower than the indicator gets gap 0 and the line spans the whole tab.
                int gapToEdge = (currentTab.getWidth() - mIndicatorWidth)/2;
                gapToEdge = gapToEdge >= 0 ? gapToEdge : 0;
                lineLeft = currentTab.getLeft() + gapToEdge;
                lineRight = currentTab.getRight() - gapToEdge;
            }

            // While dragging toward the next page, the line's ends are blended linearly with the
            // next tab's ends.
            if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
                View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
                final float nextTabLeft;
                final float nextTabRight;
                if(mIndicatorWidth == 0){
                    nextTabLeft = nextTab.getLeft() + nextTab.getPaddingLeft();
                    nextTabRight = nextTab.getRight() - nextTab.getPaddingLeft();
                }else{
                    int gapToEdge = (nextTab.getWidth() - mIndicatorWidth)/2;
                    gapToEdge = gapToEdge >= 0 ? gapToEdge : 0;
                    nextTabLeft = nextTab.getLeft() + gapToEdge;
                    nextTabRight = nextTab.getRight() - gapToEdge;
                }

                // Example: offset 0.25, left 100 and next left 200 give 0.75 * 100 + 0.25 * 200 =
                // 125.
                lineLeft = (1.0f - mCurrentPositionOffset) * lineLeft + mCurrentPositionOffset * nextTabLeft;
                lineRight = (1.0f - mCurrentPositionOffset) * lineRight + mCurrentPositionOffset * nextTabRight;
            }
            canvas.drawRect(lineLeft, height-mIndicatorHeight, lineRight, height, mIndicatorPaint);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Assumes at least one tab exists, because the first and last children are read
            // without checks.
            View fistView = mTabsContainer.getChildAt(0);
            View lastView = mTabsContainer.getChildAt(mTabCount - 1);
            // The last tab is fully shown once scrollX reaches its right edge minus the viewport
            // width. Example: right 900 and width 360 hide the footer mask from scrollX 540.
            boolean isLastItemVisible = l >= (lastView.getRight()-getWidth());
            if(mFooterMaskView != null)
                mFooterMaskView.setVisibility(isLastItemVisible?GONE:VISIBLE);
            // The header mask hides while scrollX is still inside the first tab's left padding.
            boolean isFirstItemVisible = getScrollX() < fistView.getPaddingLeft();
            if(mHeaderMaskView != null)
                mHeaderMaskView.setVisibility(isFirstItemVisible?GONE:VISIBLE);
        }

        /**
         * Assumes the state is the SavedState produced below. The restored position is applied on
         * the next layout.
         */
        @Override
        public void onRestoreInstanceState(Parcelable state) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            mCurrentPosition = savedState.currentPosition;
            requestLayout();
        }

        @Override
        public Parcelable onSaveInstanceState() {
            Parcelable superState = super.onSaveInstanceState();
            SavedState savedState = new SavedState(superState);
            savedState.currentPosition = mCurrentPosition;
            return savedState;
        }
    }

    /**
     * Any exception raised while restoring the frame's state is caught and dropped, so restoration
     * does not stop there.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {

        }
    }

    public int getTextSize(){
        return mTabTextSize;
    }

    /**
     * Tabs stay at the selected size, so a new value shows up only through the recomputed minimum
     * scale. Example: 8 against a selected 16 makes unselected tabs half size.
     */
    public void setTextSize(int sp){
        mTabTextSize = sp;
        mTabTextMinScale = (float)mTabTextSize/(float)mTabTextSelectedSize;
        updateTabStyles(mCurrentPosition);
    }

    public void setSelectedTextColor(int color){
        mTabSelectedTextColor = color;
        updateTabStyles(mCurrentPosition);
    }

    public int getTextColor(){
        return mTabTextColor;
    }

    public void setTextColor(int color){
        mTabTextColor = color;
        updateTabStyles(mCurrentPosition);
    }


    /**
     * Renames only a plain TextView tab at that position; tabs of any other view type, and
     * positions out of range, change nothing.
     */
    public void setText(String text,int position){
        for(int i = 0 ; i < mTabCount ; i++){
            View tab = mTabsContainer.getChildAt(i);
            if(tab!=null && tab instanceof TextView){
                boolean current = i == position;
                if(current)
                    ((TextView) tab).setText(text);
            }
        }
    }


    /**
     * A plain TextView tab is handed to a new BadgeView with the count. A FrameLayout tab has the
     * count set on its first BadgeView child, if it has one.
     */
    public void setBadge(int position,int count){
        for(int i = 0 ; i < mTabCount ; i++){
            View tab = mTabsContainer.getChildAt(i);
            boolean current = i == position;
            if(current){
                if( tab instanceof TextView){
                    BadgeView badgeView = new BadgeView(getContext());
                    badgeView.setTargetView((TextView) tab);
                    badgeView.setBadgeMargin(0, 5, 20, 0);
                    badgeView.setBadgeCount(count);
                }else if(tab instanceof FrameLayout){
                    int frameLayoutChildCount = ((FrameLayout) tab).getChildCount();
                    for(int j = 0 ; j < frameLayoutChildCount ; j++){
                        View viewInChild = ((FrameLayout) tab).getChildAt(j);
                        if(viewInChild instanceof BadgeView){
                            ((BadgeView) viewInChild).setBadgeCount(count);
                            break;
                        }
                    }

                }
            }
        }
    }

    //1 scrollable, 0 fixed
    public void setTabMode(int mode){
        // Tabs are not rebuilt here; notifyDataSetChanged reads mTabMode and recreates these
        // params when it next runs.
        mTabMode = mode;
        if(mode==1)
            mTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        else
            mTabLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
    }

    /**
     * Parcel form of the scroll view's state. It writes the position after the parent state and
     * reads it back in that same order.
     */
    private static class SavedState extends BaseSavedState {
        int currentPosition;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Keeps the strip in step with the pager: drag progress drives the text scales and the scroll,
     * idle snaps the strip to the current tab, and selection restyles all tabs.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener(){

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the drag settles, the strip aligns to the current page with no partial offset.
            if(state == ViewPager.SCROLL_STATE_IDLE){
                scrollToChild(mViewPager.getCurrentItem(),0);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            // A growing offset means moving toward position + 1, so that tab grows while the left
            // tab shrinks. A shrinking, non-zero offset covers the move back. At offset 0.3,
            // position + 1 gets scale 0.3 and position gets 0.7.
            if(mCurrentPositionOffset<positionOffset){
                View fromView = mTabsContainer.getChildAt(position);
                View toView = mTabsContainer.getChildAt(position+1);
                setTextScale(fromView,(1.0f-positionOffset));
                setTextScale(toView,positionOffset);
            }else if((mCurrentPositionOffset>positionOffset)&&positionOffset>0.0f){
                View fromView = mTabsContainer.getChildAt(position+1);
                View toView = mTabsContainer.getChildAt(position);
                setTextScale(fromView,positionOffset);
                setTextScale(toView,1.0f-positionOffset);
            }
            mCurrentPositionOffset = positionOffset;
            // The scroll follows the drag by a share of the current tab's width. Example: width
            // 120 at offset 0.5 scrolls 60 pixels past the tab's left edge.
            scrollToChild(position,(int)(mTabsContainer.getChildAt(position).getWidth()*positionOffset));
            // Redraws the scroll view so onDraw places the indicator at the new offset.
            mScrollView.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Resets every tab to its full selected or unselected style, settling scales left
            // part-way by the drag.
            updateTabStyles(position);
        }
    };

    /**
     * Maps 0..1 onto mTabTextMinScale..1. Example: a minimum of 0.75 and scale 0.5 give 0.75 +
     * 0.25 * 0.5 = 0.875 on both axes.
     */
    private void setTextScale(View view,float scale){
        float trueScale = mTabTextMinScale + (1.0f-mTabTextMinScale)*scale;
        view.setScaleX(trueScale);
        view.setScaleY(trueScale);
    }
}
