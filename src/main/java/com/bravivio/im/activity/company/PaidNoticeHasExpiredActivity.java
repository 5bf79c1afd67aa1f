/*
 * Shows a notice that the company's professional edition has expired, with the expiry time passed
 * to open highlighted in orange; tapping the close icon finishes the screen.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class PaidNoticeHasExpiredActivity extends BaseActivity {
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_close)
    ImageView img_close;
    private String time;

    public static void open(Context context, String time) {
        Intent intent = new Intent(context, PaidNoticeHasExpiredActivity.class);
        // The "time" key must match the one read in onCreate.
        intent.putExtra("time", time);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = getIntent().getStringExtra("time");

        String strInfo = String.format("您公司购买的【专业版】有效期至 %s ，目前已到期，请及时续费。", time);
        // The first piece of splitting by the time is the fixed text before it, 16 characters, so
        // for a 10-character time the colored span runs from 16 to 26.
        int start01 = strInfo.split(time)[0].length();
        int end01 = start01 + time.length();
        SpannableStringBuilder style01 = new SpannableStringBuilder(strInfo);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan01 = new ForegroundColorSpan(Color.parseColor("#F46A00"));
        // Exclusive on both ends, so only the time characters take the color.
        style01.setSpan(foregroundColorSpan01, start01, end01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTime.setText(style01);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_paid_notice_for_profession;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }
}
