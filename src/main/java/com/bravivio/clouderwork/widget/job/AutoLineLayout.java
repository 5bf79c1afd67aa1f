/*
 * Lays out clickable label TextViews left to right, wrapping to a new row when the width runs out,
 * and tracks which label is picked. setLables inflates one view per bean and tags each view with
 * its bean. Taps and the calls setselct and setSelctSalary fill a pending list. Getters such as
 * getSelected copy the pending list into the confirmed list, and clearSelected empties both.
 * onMeasure counts rows to size the height, and onLayout places the children using the same gap.
 * An attribute can instead give every label an equal width so a fixed number fits per row.
 */
package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的layout
 */
public class AutoLineLayout extends ViewGroup {

    private static final String TAG = "LineBreakLayout";

    /**
     * The listener hears every tap, even when canSelect is false, since it is called before that
     * check.
     */
    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        mOnTextClickListener = onTextClickListener;
    }

    public interface OnTextClickListener {
        void onTextClick(JobParamsBean.ParamsBean.NameBean name);
    }

    /**
     * 左右间距
     */
    private int LEFT_RIGHT_SPACE;
    /**
     * 换行间距
     */
    private int ROW_SPACE;

    //选择的lable
    private List<JobParamsBean.ParamsBean.NameBean> lableSelected = new ArrayList<>();
    //暂时选择临时
    private List<JobParamsBean.ParamsBean.NameBean> lableSelectedTemp = new ArrayList<>();
    //全部的
    private List<JobParamsBean.ParamsBean.NameBean> lables;
    /**
     * When false, taps still reach the listener but no longer change the pending selection.
     */
    private boolean canSelect=true;
    private OnTextClickListener mOnTextClickListener;

    //一行的个数如果为0,不需要均分布局
    private int childWidth = 0;
    /**
     * Labels per row from alt_child_count; 0 leaves each label at its own measured width and
     * childWidth unused.
     */
    private int childCount = 0;

    public AutoLineLayout(final Context context) {
        this(context, null);
    }

    public AutoLineLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoLineLayout);
        // 属性下标：0 每行个数，1 左右间距，2 换行间距
        LEFT_RIGHT_SPACE = ta.getDimensionPixelSize(R.styleable.AutoLineLayout_alt_left_right_space, ScreenUtil.dip2px(12));
        ROW_SPACE = ta.getDimensionPixelSize(R.styleable.AutoLineLayout_alt_row_space, ScreenUtil.dip2px(16));
        childCount = ta.getInteger(R.styleable.AutoLineLayout_alt_child_count, 0);
        ta.recycle();
        // Runs after childCount is read; childWidth is fixed here from the screen width, not from
        // this view's own width.
        computeChildSiz();
    }

    private void computeChildSiz() {
        if (childCount == 0) {
            return;
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        int margin = DisplayUtil.dp2px(getContext(), 64);
        // Integer division: a 1080 px screen, 64 dp as 192 px at density 3, and 4 per row give
        // (1080 - 192) / 4 = 222 px each.
        childWidth = (screenWidth - margin) / childCount;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
    /**
     * With isadd true, the beans are appended to lables and their views added after the existing
     * ones. With false, all views are removed but lables is left as is. Either way views are then
     * built for lables1 only, so false with a null or empty list just clears the views.
     */
    public void setLables(final List<JobParamsBean.ParamsBean.NameBean> lables1,boolean isadd) {
        if(lables==null){
            lables=new ArrayList<>();
        }
        if(isadd){
            if (lables1 != null) {
                lables.addAll(lables1);
            }
        }else{
            removeAllViews();
        }
        if (lables1 == null || lables1.size() <= 0) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final JobParamsBean.ParamsBean.NameBean lable : lables1) {
            // Inflated with a null parent, so addView gives the label default layout params rather
            // than those of the layout's root.
            final TextView tv = (TextView) inflater.inflate(R.layout.view_job_search_lable, null);
            tv.setText(lable.getName());
            if (childCount > 0) {
                tv.setWidth(childWidth);
            }
            // The starting look comes from the confirmed list, matched by the bean's equals, not
            // from the pending list.
            if (lableSelected.contains(lable)) {
                tv.setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.main));
            } else {
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.color_black_65));
            }
            // The bean is kept as the tag so setselct, setSelctSalary and the click listener can
            // read it back from the view.
            tv.setTag(lable);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (mOnTextClickListener != null) {
                        mOnTextClickListener.onTextClick((JobParamsBean.ParamsBean.NameBean) tv.getTag());
                    }
                    if(!canSelect){
                        return;
                    }
                    // Tapping the label already pending deselects it and empties the pending list.
                    if (lableSelectedTemp.contains(lable)) {
                        tv.setSelected(false);
                        tv.setTextColor(getResources().getColor(R.color.color_black_65));
                        lableSelectedTemp.clear();
                        return;
                    }
                    // Every label is reset first, so at most one label stays selected by taps.
                    clearSelectedTemp();
                    // After the reset this view is unselected, so the toggle always selects it and
                    // adds its bean.
                    tv.setSelected(!tv.isSelected());
                    if (tv.isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.main));
                        lableSelectedTemp.add(lable);
                    }
                }
            });
            addView(tv);
        }
    }
    /**
     * Replaces the pending selection with each child whose bean id equals id and greys the rest.
     * The confirmed list is left alone until a getter or selectConfirm runs. Every child is cast
     * to TextView, so only label views should be added.
     */
    public void setselct(int id){
        if (getChildCount() == 0) {
            return;
        }
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            if(tv.getTag()!=null){
                JobParamsBean.ParamsBean.NameBean tag = (JobParamsBean.ParamsBean.NameBean) tv.getTag();
                if(tag!=null && tag.getId()==id){
                    tv.setSelected(true);
                    tv.setTextColor(getResources().getColor(R.color.main));
                    lableSelectedTemp.add(tag);
                }else{
                    tv.setSelected(false);
                    tv.setTextColor(getResources().getColor(R.color.color_black_65));
                }
            }
        }
    }
    /**
     * Like setselct, but a label matches only when both its min and max salary equal the given
     * values.
     */
    public void setSelctSalary(int min,int max){
        if (getChildCount() == 0) {
            return;
        }
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            if(tv.getTag()!=null){
                JobParamsBean.ParamsBean.NameBean tag = (JobParamsBean.ParamsBean.NameBean) tv.getTag();
                if(tag!=null&&tag.getMax_salary()==max&&tag.getMin_salary()==min){
                    tv.setSelected(true);
                    tv.setTextColor(getResources().getColor(R.color.main));
                    lableSelectedTemp.add(tag);
                }else{
                    tv.setSelected(false);
                    tv.setTextColor(getResources().getColor(R.color.color_black_65));
                }
            }
        }
    }

    /**
     * With clearselct, both lists are emptied and the views removed before the normal setLables
     * path runs.
     */
    public void setLables(final List<JobParamsBean.ParamsBean.NameBean> lables1,boolean isadd,boolean clearselct) {
        if(clearselct){
            clearSelected();
            removeAllViews();
        }
        setLables(lables1,isadd);

    }

    /**
     * Resets only the pending list and every view's look; the confirmed list keeps its beans.
     */
    public void clearSelectedTemp() {
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.color_black_65));
        }
    }

    public void clearSelected() {
        lableSelected.clear();
        clearSelectedTemp();
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this view's confirmed state.
     */
    public List<JobParamsBean.ParamsBean.NameBean> getSelectedLables() {
        return lableSelected;
    }
    /**
     * Commits the pending list to the confirmed list, then returns the first id, or -1 when
     * nothing is pending.
     */
    public int getSelected() {
        this.lableSelected.clear();
        this.lableSelected.addAll(lableSelectedTemp);
        if(lableSelected!=null&&!lableSelected.isEmpty()){
            return lableSelected.get(0).getId();
        }
        return -1;
    }
    /**
     * Commits like getSelected; gives an empty string when nothing is pending.
     */
    public String getSelectedName() {
        this.lableSelected.clear();
        this.lableSelected.addAll(lableSelectedTemp);
        if(lableSelected!=null&&!lableSelected.isEmpty()){
            return lableSelected.get(0).getName();
        }
        return "";
    }
    /**
     * Commits like getSelected; gives null when nothing is pending.
     */
    public JobParamsBean.ParamsBean.NameBean getSelectBean() {
        this.lableSelected.clear();
        this.lableSelected.addAll(lableSelectedTemp);
        if(lableSelected!=null&&!lableSelected.isEmpty()){
            return lableSelected.get(0);
        }
        return null;
    }
    public void selectConfirm() {
        lableSelected.clear();
        lableSelected.addAll(lableSelectedTemp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their measured widths are valid in the row count below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Height is only computed when not EXACTLY: each child uses its width plus
        // LEFT_RIGHT_SPACE, and a new row starts when the space left is narrower than the child
        // plus LEFT_RIGHT_SPACE.
        if (heightMode != MeasureSpec.EXACTLY) {
            int childCount = getChildCount();
            if (childCount <= 0) {
                // No children means zero height.
                heightSize = 0;
            } else {
                int row = 1;
                // 剩余空间
                int widthSpace = width;
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    int childW = view.getMeasuredWidth();
                    // With width 300, a gap of 12 and children 100 wide, the space left goes 188,
                    // then 76, and the third child does not fit. That child starts row 2 with 188
                    // left.
                    if (widthSpace >= childW + LEFT_RIGHT_SPACE) {
                        widthSpace = widthSpace - childW;
                    } else {
                        row++;
                        widthSpace = width - childW;
                    }
                    widthSpace -= LEFT_RIGHT_SPACE;
                }
                // The first child's height is used for every row, so labels are expected to share
                // one height.
                int childH = getChildAt(0).getMeasuredHeight();
                // Two rows of 40 px with a row gap of 16 give 40 * 2 + 16 = 96.
                heightSize = childH * row + ROW_SPACE * (row - 1);
            }
        }

        // Width is always the spec size, even for AT_MOST or UNSPECIFIED.
        setMeasuredDimension(width, heightSize);
    }


    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        int childCount = getChildCount();
        int col = 0;
        int row = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childW = childView.getMeasuredWidth();
            int childH = childView.getMeasuredHeight();

            col += childW;
            // The bottom edge is the row index times (childH + ROW_SPACE), plus childH.
            int botom = childH * row + ROW_SPACE * row + childH;
            // Wraps when the child's right edge would pass the width minus the gap; the new row
            // restarts at x 0.
            if (col > (r - l) - LEFT_RIGHT_SPACE) {
                row++;
                col = childW;
                botom = childH * row + ROW_SPACE * row + childH;
            }

            // col is the child's right edge. With a width of 300 and a gap of 12, children 100
            // wide go at 0, 112 and 224, and a fourth wraps to x 0.
            childView.layout(col - childW, botom - childH, col, botom);
            col += LEFT_RIGHT_SPACE;
        }
    }
}
