/*
 * Shows three score texts and makes their container a tap target that opens IntegralActivity for
 * the UUID stored in SharedPreferencesUtil.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.hotel.R;

public class IntegralPreviewView extends LinearLayout {
    private Context mContext;
    private TextView monitor_jifen;
    private TextView task_jifen;
    private TextView okr_jifen;
    private LinearLayout linParent;

    public IntegralPreviewView(Context context) {
        this(context, null);
    }

    public IntegralPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates the layout into this view and caches the three texts. The click goes on lin_parent,
     * so a tap anywhere in that container opens the activity, and the UUID is read at the moment
     * of the tap.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_integral, this);
        monitor_jifen = view.findViewById(R.id.monitor_jifen);
        task_jifen = view.findViewById(R.id.task_jifen);
        okr_jifen = view.findViewById(R.id.okr_jifen);
        linParent = view.findViewById(R.id.lin_parent);
        linParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralActivity.open(mContext, SharedPreferencesUtil.instance().getUUid());
            }
        });
    }

    /**
     * Writes each string unchanged; the arguments map in order to the monitor, task and okr texts,
     * and the tap target is left as it is.
     */
    public void setData(String monitor_jifen_str, String task_jifen_str, String okr_jifen_str) {
        monitor_jifen.setText(monitor_jifen_str);
        task_jifen.setText(task_jifen_str);
        okr_jifen.setText(okr_jifen_str);
    }
}
