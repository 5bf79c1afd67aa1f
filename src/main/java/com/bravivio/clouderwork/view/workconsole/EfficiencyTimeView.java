/*
 * Shows how a period splits into four time categories (work, unwork, undefine, idle). setData
 * turns each bean's millisecond count into seconds and keeps only the categories over one minute.
 * It fills that many of the four fixed row slots, in category order, with a colored label and an
 * hours-and-minutes value, writes the total, and passes all four values in minutes to the
 * SectionLineView bar. initView must run first, and the constructors do this, so the row and text
 * fields exist. When no category passes, the rows are hidden and an empty-state text is shown
 * instead.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.widget.SectionLineView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.EfficiencyTimeBean;

import java.util.ArrayList;
import java.util.List;

public class EfficiencyTimeView extends LinearLayout {
    private Context mContext;
    private LinearLayout lin_time1;
    private LinearLayout lin_time2;
    private LinearLayout lin_time3;
    private LinearLayout lin_time4;
    private LinearLayout lin_time_parent;
    private TextView txt_time1;
    private TextView txt_time2;
    private TextView txt_time3;
    private TextView txt_time4;

    private TextView txt_time1_value;
    private TextView txt_time2_value;
    private TextView txt_time3_value;
    private TextView txt_time4_value;

    private TextView txt_count_time;
    private SectionLineView section_lineview;
    private TextView txt_null;
    /**
     * Indexed by category: 0 work, 1 unwork, 2 undefine, 3 idle. This is the same order setData
     * uses for timeArr, so colorArr[k] and txtTimeStr[k] style whichever slot shows category k.
     */
    private int[] colorArr = {R.color.work_time_color, R.color.unwork_time_color, R.color.undefine_time_color, R.color.idle_time_color};
    private int[] txtTimeStr = {R.string.work_string, R.string.unwork_string, R.string.undefine_string, R.string.idle_string};

    public EfficiencyTimeView(Context context) {
        this(context, null);
    }

    public EfficiencyTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EfficiencyTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Holds the four beans from the latest setData in category order; these are the caller's own
     * objects, not copies.
     */
    private EfficiencyTimeBean.ResultsBean.TimeBean[] timeArr = new EfficiencyTimeBean.ResultsBean.TimeBean[4];

    /**
     * Slots chosen for the current call, filled in step with positionList so that entry i of each
     * list shows category positionList.get(i).
     */
    private List<TextView> txtTimeDesc = new ArrayList<>();
    private List<TextView> txtTimeValue = new ArrayList<>();


    /**
     * Inflates the layout into this view itself and caches the four row containers, their label
     * and value texts, the total text, the empty text and the bar.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_efficiency_time_view, this);
        lin_time1 = view.findViewById(R.id.lin_time1);
        lin_time2 = view.findViewById(R.id.lin_time2);
        lin_time3 = view.findViewById(R.id.lin_time3);
        lin_time4 = view.findViewById(R.id.lin_time4);

        txt_time1 = view.findViewById(R.id.txt_time1);
        txt_time2 = view.findViewById(R.id.txt_time2);
        txt_time3 = view.findViewById(R.id.txt_time3);
        txt_time4 = view.findViewById(R.id.txt_time4);

        txt_time1_value = view.findViewById(R.id.txt_time1_value);
        txt_time2_value = view.findViewById(R.id.txt_time2_value);
        txt_time3_value = view.findViewById(R.id.txt_time3_value);
        txt_time4_value = view.findViewById(R.id.txt_time4_value);
        txt_count_time = view.findViewById(R.id.txt_count_time);
        lin_time_parent = view.findViewById(R.id.lin_time_parent);
        txt_null = view.findViewById(R.id.txt_null);
        section_lineview = view.findViewById(R.id.section_lineview);

    }

    /**
     * Category indices whose time exceeds 60 seconds, in ascending order; its size decides which
     * slots are shown.
     */
    private List<Integer> positionList = new ArrayList<>();

    /**
     * All four beans must be non-null, since each one's getNum is read and then rewritten here.
     */
    public void setData(EfficiencyTimeBean.ResultsBean.TimeBean work, EfficiencyTimeBean.ResultsBean.TimeBean unWork, EfficiencyTimeBean.ResultsBean.TimeBean undefine, EfficiencyTimeBean.ResultsBean.TimeBean idle) {
        txtTimeDesc.clear();
        txtTimeValue.clear();
        positionList.clear();

        timeArr[0] = work;
        timeArr[1] = unWork;
        timeArr[2] = undefine;
        timeArr[3] = idle;
        // Divides in place, so after this call the caller's beans hold seconds, and passing the
        // same beans again divides them once more. For example, 7,380,000 becomes 7380.
        timeArr[0].setNum(work.getNum() / 1000);
        timeArr[1].setNum(unWork.getNum() / 1000);
        timeArr[2].setNum(undefine.getNum() / 1000);
        timeArr[3].setNum(idle.getNum() / 1000);


        // A category counts only with more than 60 seconds, so one minute or less gets no row,
        // though it still adds to the total and the bar.
        if (timeArr[0].getNum() > 60) {
            positionList.add(0);
        }
        if (timeArr[1].getNum() > 60) {
            positionList.add(1);
        }
        if (timeArr[2].getNum() > 60) {
            positionList.add(2);
        }
        if (timeArr[3].getNum() > 60) {
            positionList.add(3);
        }
        int effectiveTimeCount = positionList.size();
        // Slots are picked to spread the visible rows: one uses slot 1, two use slots 1 and 4,
        // three use 1, 2 and 4, and four use all. With none, the whole row block is hidden.
        switch (effectiveTimeCount) {
            case 0:
                lin_time_parent.setVisibility(GONE);
                break;
            case 1:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(GONE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(GONE);
                txtTimeDesc.add(txt_time1);
                txtTimeValue.add(txt_time1_value);
                break;
            case 2:

                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(GONE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(VISIBLE);
                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time4_value);
                break;
            case 3:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(VISIBLE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(VISIBLE);
                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time2);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time2_value);
                txtTimeValue.add(txt_time4_value);
                break;
            case 4:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(VISIBLE);
                lin_time3.setVisibility(VISIBLE);
                lin_time4.setVisibility(VISIBLE);
                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time2);
                txtTimeDesc.add(txt_time3);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time2_value);
                txtTimeValue.add(txt_time3_value);
                txtTimeValue.add(txt_time4_value);
                break;
        }
        // An empty positionList is the same case as 0 above, so the empty text and a "--" total
        // replace the rows.
        if (positionList.isEmpty()) {
            txt_null.setVisibility(VISIBLE);
            txt_count_time.setText("--");
        } else {
            txt_null.setVisibility(GONE);
            for (int i = 0; i < positionList.size(); i++) {
                txtTimeDesc.get(i).setTextColor(mContext.getResources().getColor(colorArr[positionList.get(i)]));
                txtTimeDesc.get(i).setText(mContext.getResources().getString(txtTimeStr[positionList.get(i)]));
                // Hours, then leftover minutes, with seconds dropped: 7380 s gives 7380/3600 = 2
                // and 7380%3600/60 = 180/60 = 3, shown as 2时3分.
                txtTimeValue.get(i).setText(timeArr[positionList.get(i)].getNum() / 3600 + "时" + timeArr[positionList.get(i)].getNum() % 3600 / 60 + "分");
            }
            // Sums all four categories, including those of 60 seconds or less that have no row.
            int countTime = timeArr[0].getNum() + timeArr[1].getNum() + timeArr[2].getNum() + timeArr[3].getNum();
            txt_count_time.setText(countTime / 3600 + "时" + countTime % 3600 / 60 + "分");
        }
        // The bar always gets whole minutes for every category, even when the rows are hidden;
        // 7380 s passes 123.
        section_lineview.setData(timeArr[0].getNum() / 60, timeArr[1].getNum() / 60, timeArr[2].getNum() / 60, timeArr[3].getNum() / 60);

    }


}
