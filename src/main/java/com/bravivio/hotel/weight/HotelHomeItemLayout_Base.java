/*
 * Serves as a base for home-page item layouts and gives them shared helpers. These cover a
 * restaurant list taken from RestaurantManager at construction and refreshed through getRestList,
 * and icons and progress drawables chosen by skin type. They also cover a filled line chart built
 * from CommonChart series and a popup showing updateTime. refreshDatas does nothing here, and
 * overRefresh passes the end of a refresh on to one listener.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.duke.dfileselector.util.SizeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.RestaurantManager;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelHomeItemLayout_Base extends RelativeLayout {

    /**
     * Starts as the manager's list from construction and is replaced only by non-null lists from
     * getRestList.
     */
    public List<RestName.Content> mDataRestList = new ArrayList<>();//餐厅名称列表

    private Format formatData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Format formatData2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * formatData parses updateTime and formatShow renders its hour and minute for the popup.
     */
    private Format formatShow = new SimpleDateFormat("HH:mm");

    /**
     * Read by showTimeUpdatePop; it is filled with the current time there if it is empty when the
     * popup opens.
     */
    public String updateTime; //数据更新时间

    public HotelHomeItemLayout_Base(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Base(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Base(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDataRestList = RestaurantManager.getInstance().getRestData();
    }

    public OnHotelHomeItemRefreshOverListener onHotelHomeItemRefreshOverListener;

    /**
     * set数据刷新完成监听
     * @param onHotelHomeItemRefreshOverListener
     */
    public void setOnHotelHomeItemRefreshOverListener(OnHotelHomeItemRefreshOverListener onHotelHomeItemRefreshOverListener) {
        this.onHotelHomeItemRefreshOverListener = onHotelHomeItemRefreshOverListener;
    }

    /**
     * Reloads the item's data; each item layout fills it in.
     */
    public void refreshDatas() {
    }

    /**
     * Does nothing when no listener is set.
     */
    public void overRefresh(){
        if(onHotelHomeItemRefreshOverListener!=null){
            onHotelHomeItemRefreshOverListener.overRefresh();
        }
    }

    /**
     * 判断页面皮肤风格
     * @param ballLayout
     * @param skeletonLayout
     */
    public void checkSkinStyle(HotelHomeItemBgLayout ballLayout, HotelHomeItemBgLayout skeletonLayout) {
        // Passes a null progress bar, so only the two title icons change.
        checkSkinStyle(ballLayout,skeletonLayout, null);
    }

    public void checkSkinStyle(HotelHomeItemBgLayout ballLayout, HotelHomeItemBgLayout skeletonLayout, ProgressBar progressBar) {
        // Skin type 1 selects the blue variants; any other value gets the default drawables. Null
        // arguments are skipped one by one.
        if(SkinManager.getInstance().getSkinType()== 1){
            if(ballLayout != null)
            ballLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_monitor_blue));
            if(skeletonLayout != null)
            skeletonLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_statistics_blue));
            if(progressBar != null) {
                Drawable progressDrawable = getResources().getDrawable(R.drawable.bg_progress_hotel_blue);
                // Copying the current drawable's bounds lets the new drawable draw at the same
                // size right away instead of with empty bounds.
                progressDrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(progressDrawable);
            }
        }else {
            if(ballLayout != null)
            ballLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_monitor));
            if(skeletonLayout != null)
            skeletonLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_statistics));
            if(progressBar != null) {
                Drawable progressDrawable = getResources().getDrawable(R.drawable.bg_progress_hotel);
                progressDrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(progressDrawable);
            }
        }
    }

    /**
     *
     * @param commonChart
     * @param lineChart
     * @param dra
     * @param color
     */
    public void setLineData(CommonChart commonChart, LineChart lineChart, Drawable dra, int color) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // An empty series list or empty series yields an empty data set, which is still added and
        // configured.
        ArrayList<Entry> values = new ArrayList<>();
        // All series are merged into one data set, and x keeps counting across series. Two series
        // of 3 points give x values 0,1,2,3,4,5 on a single line.
        for (int seriesListPosition = 0; seriesListPosition < commonChart.getSeries().size();  seriesListPosition++)
        {

            for (int i = 0; i < commonChart.getSeries().get(seriesListPosition).getData().size(); i++){
                float val = commonChart.getSeries().get(seriesListPosition).getData().get(i);
                Entry Entry = new Entry(values.size(), val);
                values.add(Entry);
            }

        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        // Draws a 1.5-width smoothed line with no point circles or value labels, filled below with
        // dra.
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(dra);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(color);
        sets.add(set1);

        // 关闭高亮指示线
        set1.setDrawHighlightIndicators(false);
        set1.setDrawHorizontalHighlightIndicator(false);

        ChartUtil.setLineConfigNoAxis(lineChart, sets);
    }

    public void getRestList( RestaurantManager.OnUpdateRestCallback onUpdateRestCallback) {
        // A null list from the manager is ignored: neither the cached list nor the caller's
        // callback is touched. A null callback only skips the notification.
        RestaurantManager.getInstance().updateRest(new RestaurantManager.OnUpdateRestCallback() {
            @Override
            public void onSuccess(List<RestName.Content> list) {
                if (list!=null ) {
                    mDataRestList = list;
                    if(onUpdateRestCallback!=null){
                        onUpdateRestCallback.onSuccess(list);
                    }
                }
            }
        });
    }

    /**
     * 显示更新时间popup
     * @param view
     */
    public void showTimeUpdatePop(View view){
        // An empty or null value is replaced by the current time formatted with
        // HotelTimeUtil.dayFormat2 and kept in the field for later calls.
        if(TextUtils.isEmpty(updateTime)){
            updateTime = HotelTimeUtil.dayFormat2.format(new Date());
        }

        String showTime = updateTime;
        try {
            // A value in yyyy-MM-dd HH:mm:ss form is shown as its HH:mm part only; on
            // ParseException the full string is shown unchanged.
            showTime = formatShow.format(formatData.parseObject(updateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Builds a new popup on each call, destroyed when dismissed, attached to the right of view
        // and limited to 150 dp wide.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true) //是否在消失的时候销毁Popup对象
                .atView(view)
                .popupPosition(PopupPosition.Right)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .maxWidth(SizeUtils.dp2px(getContext(), 150f))
                .asCustom(new CustomHoriAttachPopup(getContext(), "数据更新至" + showTime).setBubbleRadius(SizeUtils.dp2px(getContext(), 4f)))
                .show();
    }
}
