/*
 * Builds a filter bar from two JobSelectTextView chips, an area chip and an option chip, which are
 * looked up by id once the layout has been inflated. A tap on either chip flips a private flag and
 * is passed to a single JobSelectListener. Callers then push state back through setArea and
 * setFilterTxt, which set each chip's title and highlight.
 */
package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bravivio.hotel.R;

public class JobSelectViewGroup extends LinearLayout {


    private JobSelectTextView areaTv;
    private JobSelectTextView optionTv;

    public JobSelectViewGroup(Context context) {
        this(context, null);
    }

    public JobSelectViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobSelectViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** area是否选中 */
    private boolean isAreaChecked;

    public void setListener(JobSelectViewGroup.JobSelectListener listener) {
        this.mListener = listener;
    }

    /** option是否选中 */
    private boolean isOptionCheckd;

    private JobSelectViewGroup.JobSelectListener mListener;

    public interface JobSelectListener {
        void onAreaClick();

        void onOptionClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        areaTv = findViewById(R.id.tv_area);
        optionTv = findViewById(R.id.tv_option);

        areaTv.setTitle("全国");
        optionTv.setTitle("筛选");

        areaTv.showTip(true);
        optionTv.showTip(true);

        areaTv.setJobTextListener(new JobSelectTextView.JobTextListener() {
            @Override
            public void onClick(View v, String name) {
                isAreaChecked = !isAreaChecked;
                if (mListener != null) {
                    mListener.onAreaClick();
                }
            }
        });

        optionTv.setJobTextListener(new JobSelectTextView.JobTextListener() {
            @Override
            public void onClick(View v, String name) {
                isOptionCheckd = !isOptionCheckd;
                if (mListener != null) {
                    mListener.onOptionClick();
                }
            }
        });
    }

    public void showArea(boolean b) {
        areaTv.setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * A cityId of -1 or lower keeps the chip in its default look while still showing cityName. A
     * cityId of 0 or higher highlights it.
     */
    public void setArea(int cityId, String cityName) {
        areaTv.setTitle(cityName);
        areaTv.setSelected(cityId > -1);
    }

    /**
     * The count goes after a middle dot: 3 gives "筛选·3" and a highlighted chip. A count of 0 or
     * less restores the plain title and the default look.
     */
    public void setFilterTxt(int cunt) {
        if (cunt>0){
            optionTv.setTitle("筛选·"+cunt);
            optionTv.setSelected(true);
        }else {
            optionTv.setTitle("筛选");
            optionTv.setSelected(false);
        }
    }
}
