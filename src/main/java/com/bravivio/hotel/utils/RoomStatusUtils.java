/*
 * Styles schedule cells in room-status screens by setting text and a background on a given
 * TextView. The banquet methods choose by status code, the canteen method by meal slot and status
 * name, and the meeting method by confirmation status. All methods are static and change only the
 * view they receive.
 */
package com.bravivio.hotel.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.bravivio.hotel.R;

public class RoomStatusUtils {
    /**
     * Read once when the class loads; it is public and not final, so other code may reassign it.
     */
    public static int TYPE = SharedPreferencesUtil.instance().getBanquetOperation();
//    INQ、TEN 使用浅色背景并将文字设为深色；DEF、ACT、WAIT 各有对应背景；
//    CXL、REF、LOT 及其他状态使用默认背景
    public static void setScheduledInfo(TextView textview,String typeCode){
        // Applies the same styling with empty text.
        setScheduledInfo(textview,"",typeCode);
    }
    /**
     * The text color changes only for INQ and TEN; for other codes the view keeps whatever text
     * color it already had.
     */
    public static void setScheduledInfo(TextView textview, String numerousTables,String typeCode){
        textview.setText(numerousTables);
        // The default applies to CXL, REF, LOT, unknown codes and null, because equals is called
        // on the literal.
        int resId = R.drawable.bg_btn_000000_2;
        if ("INQ".equals(typeCode)) {
            resId = R.drawable.bg_btn_06fff6_2;
            textview.setTextColor(Color.parseColor("#D9000000"));
        }else if ("TEN".equals(typeCode)) {
            resId = R.drawable.bg_btn_faff09_2;
            textview.setTextColor(Color.parseColor("#D9000000"));
        }else if ("DEF".equals(typeCode)) {
            resId = R.drawable.bg_btn_0000fb_2;
        }else if ("ACT".equals(typeCode)) {
            resId = R.drawable.bg_btn_790204_2;
        }else if ("CXL".equals(typeCode)) {

        }else if ("REF".equals(typeCode)) {

        }else if ("LOT".equals(typeCode)) {

        }else if ("WAIT".equals(typeCode)) {
            resId = R.drawable.bg_btn_fc06f3_2;
        }

        textview.setBackgroundResource(resId);
    }

    public static void setCanteenScheduledInfo(TextView textView, int tableIndex,String typeName){
        // tableIndex values other than 1 to 3 leave the existing text unchanged.
        switch(tableIndex){
            case 1:
                textView.setText("早");
                break;
            case 2:
                textView.setText("午");
                break;
            case 3:
                textView.setText("晚");
                break;
        }
        int resID = R.drawable.bg_btn_02a7f0;
        // A switch on a String throws NullPointerException when typeName is null.
        switch (typeName){
            case "预订"://蓝色
                // For the three known names, the solid color set here is replaced by
                // setBackgroundResource below. The default branch returns early, so it keeps a
                // plain white color.
                textView.setBackgroundColor(Color.parseColor("#02A7F0"));
                break;
            case "登记"://绿色
                textView.setBackgroundColor(Color.parseColor("#09D102"));
                resID = R.drawable.bg_btn_09d102;
                break;
            case "结账"://黄色
                textView.setBackgroundColor(Color.parseColor("#f9fb0c"));
                resID = R.drawable.bg_btn_cf9d00;
                break;
            default:
                textView.setBackgroundColor(ColorUtils.getColor(R.color.white));
                return;
        }
        textView.setBackgroundResource(resID);

    }
    public static void setMeetingScheduledInfo(TextView textview,String typeCode,int roomId){
        // roomId 2 gives three lines: 第, 2, 场.
        textview.setText("第\n"+roomId+"\n场");
        // TextUtils.equals accepts null; any other status, including null, gets the second
        // drawable, and the text is white in both cases.
        if (TextUtils.equals("确定", typeCode)){
            textview.setBackgroundResource(R.drawable.bg_btn_06c106);
            textview.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            textview.setBackgroundResource(R.drawable.bg_btn_05a8ef);
            textview.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }
}
