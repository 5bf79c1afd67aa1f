/*
 * Builds a compound row that inflates its layout into itself, shows a year and month beside two
 * text values, and turns taps on its three areas into integer codes for a single listener. Callers
 * fill the text through setDate and setShouru any time after construction. They must register the
 * listener with setOnClick before any area is tapped, because the click handlers call it without
 * checking for null.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class WorkLineShouRuView extends LinearLayout {

    private Context mContext;
    private TextView txt_month;
    private TextView txt_year;
    private LinearLayout lin_month;
    private LinearLayout lin_zhichu;
    private LinearLayout lin_shouru;
    private TextView txt_zhichu;
    private TextView txt_shouru;
    private OnClick onClick;

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public WorkLineShouRuView(Context context) {
        this(context, null);
    }

    public WorkLineShouRuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains down to this one, so initView runs exactly once per instance, after
     * super has set up the LinearLayout.
     */
    public WorkLineShouRuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // returned view is this layout and the lookups below search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_shouru, this);
        lin_month = view.findViewById(R.id.lin_month);
        txt_month = view.findViewById(R.id.txt_month);
        txt_year = view.findViewById(R.id.txt_year);
        txt_shouru = view.findViewById(R.id.txt_shouru);
        txt_zhichu = view.findViewById(R.id.txt_zhichu);
        lin_shouru = view.findViewById(R.id.lin_shouru);
        lin_zhichu = view.findViewById(R.id.lin_zhichu);

        // The three areas report fixed codes: lin_month sends 0, lin_shouru sends 1 and lin_zhichu
        // sends 2, which is how the listener tells them apart.
        lin_month.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onMonthClick(0);
            }
        });

        lin_shouru.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onMonthClick(1);
            }
        });

        lin_zhichu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onMonthClick(2);
            }
        });
    }


    public void setDate(String year, String month) {
        txt_month.setText(month);
        txt_year.setText(year);
    }

    public void setShouru(String shouru, String zhichu) {
        txt_shouru.setText(shouru);
        txt_zhichu.setText(zhichu);
    }

    /**
     * The click handlers above pass 0, 1 or 2 here, so this method fires for all three areas, not
     * only the month.
     */
    public interface OnClick {
        public void onMonthClick(int t);
    }
}
