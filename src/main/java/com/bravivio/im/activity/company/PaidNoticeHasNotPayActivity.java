/*
 * Shows a purchase-required notice whose wording depends on the type extra, and closes when the
 * close icon is tapped.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * @Description: 没有这个功能
 */
public class PaidNoticeHasNotPayActivity extends BaseActivity {
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    private int type;
    private String tip;

    /**
     * Type 0 selects the free-edition message; any other value selects the app-not-purchased
     * message.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, PaidNoticeHasNotPayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void open(Context context) {
        // Defaults to type 0, the free-edition message.
        open(context, 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_paid_notice_for_free;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so a launch without it shows the free-edition text.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tip = "非常抱歉，您的公司目前是免费版本，不支持此功能！请及时购买付费版本。";
        } else {
            tip = "非常抱歉，您的公司还未购买该应用,请联系服务人员进行购买";
        }
        txtTip.setText(tip);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
