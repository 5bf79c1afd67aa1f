/*
 * A centered popup that shows a high and a low price and a filled line chart of CommonChart data.
 * The constructor only stores its inputs; onCreate looks up the views, wires the close button and
 * calls initData. initData writes the price labels and, when chart data exists, builds one line
 * data set and hands it to ChartUtil for the axis setup.
 */
package com.bravivio.hotel.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;

public class PriceWaveDialog extends CenterPopupView implements View.OnClickListener {
    private TextView mTvHighPrice;
    private TextView mTvMinPrice;

    private TextView mTvClose;
    private LineChart mChart;
    private String mLowPrice;
    private String mHighPrice;


    public PriceWaveDialog(Context context, String highPrice, String lowPrice, CommonChart commonChart) {
        super(context);

        mDataVoBean = commonChart;
        mHighPrice = highPrice;
        mLowPrice = lowPrice;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mTvHighPrice = findViewById(R.id.tv_high_price);
        mTvMinPrice = findViewById(R.id.tv_min_price);
        mTvClose = findViewById(R.id.tv_close);
        mChart = findViewById(R.id.chart);
        mTvClose.setOnClickListener(this);

        initData();

    }

    private void initData() {
        // A null or empty price leaves the label blank; otherwise the text gets a ¥ prefix, so
        // "12.5" shows as "¥12.5".
        mTvHighPrice.setText(TextUtils.isEmpty(mHighPrice) ? "" : "¥" + mHighPrice);
        mTvMinPrice.setText(TextUtils.isEmpty(mLowPrice) ? "" : "¥" + mLowPrice);

        // Without chart data the chart is left unconfigured.
        if (mDataVoBean != null) {
            setLineData(mDataVoBean, mChart, getResources().getDrawable(R.drawable.chart_line6), ColorTemplate.rgb("#F17106"));
        }

    }

    private CommonChart mDataVoBean;

    private void setLineData(CommonChart info, LineChart lineChart, Drawable drawable, int color) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        // Every series is flattened into one line, and x keeps counting across series. For
        // example, two series of 3 points give x values 0,1,2,3,4,5.
        for (int i = 0; i < info.getSeries().size(); i++) {
            for (int j = 0; j < info.getSeries().get(i).getData().size(); j++) {
                float p = (float) info.getSeries().get(i).getData().get(j);
                yVals1.add(new Entry(yVals1.size(), p));
            }
        }
        // All points form one data set, drawn as a smoothed curve with no circles or value labels,
        // filled with the given drawable and stroked in the given colour.
        LineDataSet lineDataSet1 = new LineDataSet(yVals1, "");
        lineDataSet1.setLineWidth(1.5f);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(drawable);
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet1.setColor(color);
        dataSets.add(lineDataSet1);
        //高亮相关
        lineDataSet1.setDrawHighlightIndicators(false);
        lineDataSet1.setDrawHorizontalHighlightIndicator(false);


        // The rotation is set before the branch below, so it applies whichever ChartUtil method is
        // used.
        lineChart.getXAxis().setLabelRotationAngle(-60);
        // Non-empty x-axis labels go to setLineConfig along with the data sets; a null or empty
        // list falls back to setLineConfigNoAxis.
        if (info.getXaxis() != null && !info.getXaxis().isEmpty()) {
            ChartUtil.setLineConfig(lineChart, dataSets, info.getXaxis(), false);
        } else {
            ChartUtil.setLineConfigNoAxis(lineChart, dataSets);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_price_wave;
    }
}
