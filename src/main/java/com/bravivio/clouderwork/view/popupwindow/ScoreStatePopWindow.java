/*
 * Shows a small popup of three score state options and forwards the view id of the tapped option
 * to an OnStateClickListener. The width is 88 dp converted through ScreenUtil, which is set up
 * with the context first, and the height wraps the content.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;

public class ScoreStatePopWindow extends PopupWindow {

    private OnStateClickListener mOnClickListener;
    private Context context;

    @BindView(R.id.tv_score_state_all)
    TextView tvScoreStateAll;
    @BindView(R.id.tv_score_state_set)
    TextView tvScoreStateSet;
    @BindView(R.id.tv_score_state_get)
    TextView tvScoreStateGet;




    public ScoreStatePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_score_state_popwindow, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        ScreenUtil.instance(context);
        this.setWidth(ScreenUtil.dip2px(88));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnDisposeClickListener(OnStateClickListener l) {
        this.mOnClickListener = l;
    }

    @OnClick({R.id.tv_score_state_all, R.id.tv_score_state_set, R.id.tv_score_state_get})
    public void onClick(View view) {

        // The listener receives the clicked view's resource id, not an index, so it must compare
        // against the three tv_score_state ids; the popup stays open after a tap.
        mOnClickListener.setOnStateClickListener(view.getId());
    }


    /**
     * Implemented by the caller to act on the chosen state id.
     */
    public interface OnStateClickListener {
        public void setOnStateClickListener(int state);
    }
}
