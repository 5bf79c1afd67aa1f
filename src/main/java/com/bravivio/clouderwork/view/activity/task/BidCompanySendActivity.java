/*
 * A company's bid form: it takes a quote, a period and a message for the job whose id arrives as
 * the job_id extra, and posts them through HttpCompanyApi. The submit button is enabled only while
 * both the quote and the period are non-blank. sendBid checks the quote range before sending. A
 * non-null response sets RESULT_OK and closes the screen.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyBidStatusBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class BidCompanySendActivity extends BaseActivity {

    @BindView(R.id.et_baojiao)
    EditText etBaojiao;
    @BindView(R.id.et_zhouqi)
    EditText etZhouqi;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_lin)
    LinearLayout etLin;
    @BindView(R.id.toubiao)
    TextView toubiao;
    @BindView(R.id.notice_img)
    ImageView noticeImg;

    /**
     * Job being bid on, read from the job_id extra and sent as job_id.
     */
    private String job_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投标");
        job_id = getIntent().getStringExtra("job_id");

        // Both watchers apply the same rule, so editing either field re-checks both of them; text
        // made only of spaces counts as empty.
        etBaojiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etBaojiao.getText().toString().trim()) && !TextUtils.isEmpty(etZhouqi.getText().toString().trim())) {
                    toubiao.setEnabled(true);
                } else {
                    toubiao.setEnabled(false);
                }
            }
        });

        etZhouqi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etBaojiao.getText().toString().trim()) && !TextUtils.isEmpty(etZhouqi.getText().toString().trim())) {
                    toubiao.setEnabled(true);
                } else {
                    toubiao.setEnabled(false);
                }
            }
        });

        toubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBid();
            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_bid_company;
    }

    /**
     * The quote must parse as a whole number, since Integer.valueOf throws NumberFormatException
     * otherwise. Values below 50 or above 999999 stop here with a toast, so 50 and 999999 pass and
     * 49 does not. The trimmed text, not the parsed number, is sent as amount, so "050" passes the
     * check as 50 but is sent as "050".
     */
    private void sendBid() {
        Map<String, Object> paramsMap = new HashMap<>();
        int price = Integer.valueOf(etBaojiao.getText().toString().trim());
        if (price < 50) {
            Toast.makeText(mContext, "最小报价为50元", Toast.LENGTH_SHORT).show();
            return;
        } else if (price > 999999) {
            Toast.makeText(mContext, "最大报价为999999元", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.put("job_id",job_id);
        paramsMap.put("amount",etBaojiao.getText().toString().trim());
        paramsMap.put("period",etZhouqi.getText().toString().trim());
        paramsMap.put("message",etDesc.getText().toString().trim());
        // The period and message are sent as trimmed text, and the message may be empty.
        HttpCompanyApi.companyBidSend(mContext, paramsMap, new DefaultObserver<CompanyBidStatusBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Failures show the server's message and keep the form open, so the user can
                // resubmit.
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(CompanyBidStatusBean companyBidStatusBean) {
                // A null body counts as a failed bid and keeps the form open; any non-null body
                // closes it with RESULT_OK.
                if (companyBidStatusBean != null) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext,"投标失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
