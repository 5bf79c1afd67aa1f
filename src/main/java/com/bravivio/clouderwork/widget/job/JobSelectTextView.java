/*
 * Builds a tappable chip: it inflates a layout that holds a title and a tip image, adds it as its
 * only child, and sends taps to one JobTextListener along with the current title text. setSelected
 * switches the background, the title colour and the tip drawable between two fixed looks, and
 * showTip shows or hides the tip image. Every constructor leads to the three-argument one, so
 * initView runs once per instance before any setter can be used.
 */
package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;

public class JobSelectTextView extends RelativeLayout implements View.OnClickListener {

    private View mView;
    private RelativeLayout mMainView;
    private TextView mTitleView;
    private ImageView mTipView;
    private Context mContext;

    public JobSelectTextView(Context context) {
        this(context, null);
    }

    public JobSelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobSelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private JobTextListener mJobTextListener;

    public void setJobTextListener(JobTextListener mJobTextListener) {
        this.mJobTextListener = mJobTextListener;
    }

    private void initView() {

        // The layout is inflated without a parent, so its root's own layout params are ignored.
        // Its size is set when it is added below: wrap-content wide and 28dp tall.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.job_select_text_view, null, false);
        mView.setOnClickListener(this);

        mMainView = mView.findViewById(R.id.rl_main);
        mTitleView = mView.findViewById(bravivio.imsdk.R.id.tv_title);
        // The title gets its own listener because a clickable child takes the tap from its parent.
        // Both paths reach onClick, which always reports mView rather than the view that was
        // tapped.
        mTitleView.setOnClickListener(this);
        mTipView = mView.findViewById(R.id.tv_tip);

        addView(mView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(28)));

    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            mMainView.setBackgroundResource(R.drawable.bg_job_select_text);
            mTitleView.setTextColor(ContextCompat.getColor(mContext,R.color.color_tag_f46a00));
            mTipView.setBackgroundResource(R.drawable.select_rect);
        } else {
            mMainView.setBackgroundResource(R.drawable.bg_job_select_text_default_bg);
            mTitleView.setTextColor(ContextCompat.getColor(mContext,R.color.color_black_65));
            mTipView.setBackgroundResource(R.drawable.un_select_rect);
        }
    }

    public void showTip(boolean b) {
        mTipView.setVisibility(b ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap is dropped. The name passed on is whatever setTitle last
        // set.
        if (mJobTextListener != null) {
            mJobTextListener.onClick(mView, mTitleView.getText().toString());
        }
    }

    public interface JobTextListener {
        void onClick(View view, String name);
    }
}
