/*
 * Shows one row per banquet table for a day, with fixed cells for morning, afternoon and night,
 * each pairing a time cell with a booker cell. convert resets all six cells, then hands each of
 * the table's reservation periods to selectPeriod. selectPeriod picks the cell pair by period
 * number, paints it through showStatus and makes both cells open that reservation's detail screen.
 * The date given to the constructor is kept in mDate and sent with every click, so one adapter
 * instance serves a single day.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetDetailActivity;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDayBean;

public class ItemCanteenBanquetDetailAdapter extends BaseQuickAdapter<CanteenBanquetDayBean.ContentDTO.RestReservePeriodTableListVosDTO, BaseViewHolder> {
    /**
     * The date the adapter was built with. Nothing here changes it afterwards, and it is not read
     * from the items.
     */
    private String mDate;

    public ItemCanteenBanquetDetailAdapter(String currentDate) {
        super(R.layout.item_canteen_banquet_detail_item_layout);
        this.mDate = currentDate;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CanteenBanquetDayBean.ContentDTO.RestReservePeriodTableListVosDTO item) {
        // The table header is a fixed label followed by the hall name of this entry.
        helper.setText(R.id.tv_table_name, "台位：" + item.getHallName());
        TextView tvMorning = helper.getView(R.id.tv_morning);
        TextView tvMorningName = helper.getView(R.id.tv_morning_name);
        TextView tvAfternoon = helper.getView(R.id.tv_afternoon);
        TextView tvAfternoonName = helper.getView(R.id.tv_afternoon_name);
        TextView tvNight = helper.getView(R.id.tv_night);
        TextView tvNightName = helper.getView(R.id.tv_night_name);
        // Rows are recycled, so all six cells are reset to white, the default text colour and no
        // click first, and the names are emptied; a period with no entry for this table must not
        // keep another table's status colour, name or click.
        for (TextView cell : new TextView[]{tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName}) {
            cell.setBackgroundColor(ColorUtils.getColor(R.color.white));
            cell.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            cell.setOnClickListener(null);
        }
        tvMorningName.setText("");
        tvAfternoonName.setText("");
        tvNightName.setText("");

        // Only lists of one, two or three periods are applied, each entry in list order. Any other
        // size matches no case, so the row stays in its reset state. Entries reach cells by their
        // period number rather than their position in the list. If two entries carry the same
        // number, the later one overwrites the earlier one's colours, booker name and click
        // target.
        switch (item.getRestReservePeriodViewVoList().size()) {
            case 1:
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(0));
                break;
            case 2:
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(0));
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(1));
                break;
            case 3:
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(0));
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(1));
                selectPeriod(tvMorning, tvMorningName, tvAfternoon, tvAfternoonName, tvNight, tvNightName, item.getRestReservePeriodViewVoList().get(2));
                break;
        }

    }

    /**
     * Period number 1 maps to the morning cells, 2 to the afternoon cells and 3 to the night
     * cells. Any other number leaves every cell untouched. Both cells of the chosen pair get a
     * listener, so a tap on either the time or the booker opens the same reservation. The
     * listeners capture this period and use mDate when clicked, and they stay until the next bind
     * of the row clears them.
     */
    private void selectPeriod(TextView tvMorning, TextView tvMorningName, TextView tvAfternoon, TextView tvAfternoonName, TextView tvNight, TextView tvNightName, CanteenBanquetDayBean.ContentDTO.RestReservePeriodTableListVosDTO.RestReservePeriodViewVoListDTO periodVoList) {
        switch (periodVoList.getPeriodNum()) {
            case 1:
                showStatus(tvMorning, tvMorningName, periodVoList.getBooker(), periodVoList.getStatus());
                tvMorningName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // open receives this period's id together with the adapter's date, not a
                        // date taken from the period itself.
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                tvMorning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                break;
            case 2:
                showStatus(tvAfternoon, tvAfternoonName, periodVoList.getBooker(), periodVoList.getStatus());
                tvAfternoonName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                tvAfternoon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                break;
            case 3:
                showStatus(tvNight, tvNightName, periodVoList.getBooker(), periodVoList.getStatus());
                tvNightName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                tvNight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanteenBanquetDetailActivity.open(mContext, periodVoList.getId(), mDate);
                    }
                });
                break;
        }
    }

    /**
     * Paints the time cell and booker cell of one period with the same background and text colour,
     * chosen by the status text. Each of the four recognised status labels has its own fixed
     * background and either white or dark text. Any other status gets the white background and
     * dark text used by the reset in convert.
     */
    private void showStatus(TextView tvTime, TextView tvBooker, String booker, String status) {
        LogUtils.e("myLog showStatus: " + status);
        switch (status) {
            case "登记":
                tvTime.setBackgroundColor(Color.parseColor("#09D102"));
                tvBooker.setBackgroundColor(Color.parseColor("#09D102"));
                tvBooker.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                tvTime.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                break;
            case "预订":
                tvTime.setBackgroundColor(Color.parseColor("#02A7F0"));
                tvBooker.setBackgroundColor(Color.parseColor("#02A7F0"));
                tvBooker.setTextColor(ColorUtils.getColor(R.color.white));
                tvTime.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            case "结账":
                tvTime.setBackgroundColor(Color.parseColor("#f9fb0c"));
                tvBooker.setBackgroundColor(Color.parseColor("#f9fb0c"));
                tvBooker.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                tvTime.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                break;
            case "确定":
                tvTime.setBackgroundColor(Color.parseColor("#0000FB"));
                tvBooker.setBackgroundColor(Color.parseColor("#0000FB"));
                tvBooker.setTextColor(ColorUtils.getColor(R.color.white));
                tvTime.setTextColor(ColorUtils.getColor(R.color.white));
                break;
            default:
                tvTime.setBackgroundColor(ColorUtils.getColor(R.color.white));
                tvBooker.setBackgroundColor(ColorUtils.getColor(R.color.white));
                tvBooker.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                tvTime.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                break;
        }

        // The booker name is written after the colours and for every status, so a period with an
        // unrecognised status still shows who booked it.
        tvBooker.setText(booker);
    }
}
