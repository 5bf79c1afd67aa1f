/*
 * Shows the purchase screen for a workspace: it highlights a word in a fixed hint, loads the
 * purchasable apps into a three-column grid, and fetches the yearly price to show it with or
 * without a coupon saving. The workspace id and work type come from the intent extras set by open
 * and are read in onCreate. initView must run after they are read, because the skip button's
 * listener uses them to record the tip with HttpCompanyApi.setTips and then open
 * CompanyMainActivity. The two requests in getData run independently, and each one only fills its
 * own views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.PayPriceBean;
import com.bravivio.im.adapter.GridSpaceItemDecoration;
import com.bravivio.im.adapter.PayItemAdapter;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.clouderwork.PayAppsBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class CompanyPayActivity extends BaseActivity {
    @BindView(R.id.txt_wangye)
    TextView txtWangye;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_zhuanyeban)
    TextView txtZhuanyeban;
    @BindView(R.id.lin_youhui)
    LinearLayout linYouhui;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.txt_youhuo)
    TextView txtYouhuo;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_tiaoguo)
    TextView txtTiaoguo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Built over the same list instance that getData appends to, so a notifyDataSetChanged after
     * addAll is enough to show new rows.
     */
    private PayItemAdapter payItemAdapter;
    private List<PayAppsBean.ContentBean> list = new ArrayList<>();

    /**
     * Starts the screen with the two extras that onCreate reads back under the same keys.
     */
    public static void open(Context mContext, String workSpaceId, int workType) {
        Intent intent = new Intent(mContext, CompanyPayActivity.class);
        intent.putExtra("workspaceid", workSpaceId);
        intent.putExtra("worktype", workType);
        mContext.startActivity(intent);
    }

    private String mWorkSpaceId;
    private int mWorkType;

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWorkSpaceId = getIntent().getStringExtra("workspaceid");
        // A missing worktype extra defaults to 2, which is then passed on to CompanyMainActivity
        // unchanged.
        mWorkType = getIntent().getIntExtra("worktype", 2);

        String text = "用电脑登录网页版进行购买";
        // The text before the first "网页版" gives the span start. "用电脑登录" has 5 chars, so the
        // highlight covers chars 5 to 8, which is the word 网页版 itself.
        int start01 = text.split("网页版")[0].length();
        int end01 = start01 + "网页版".length();

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FDFFA9")), start01, end01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtWangye.setText(spannable);


        initView();
    }

    private void initView() {
        payItemAdapter = new PayItemAdapter(list);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpaceItemDecoration(3, 60, 15));
        recycler.setAdapter(payItemAdapter);







        txtTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tip with the flag 1 before leaving. Only a successful answer opens
                // CompanyMainActivity. A failure is dropped silently, and the user stays on this
                // screen.
                HttpCompanyApi.setTips(mWorkSpaceId, SharedPreferencesUtil.instance().getUUid(), 1, new DefaultObserver<BaseBeanTwo>() {
                    @Override
                    public void onSuccess(BaseBeanTwo baseBeanTwo) {
                        CompanyMainActivity.open(mContext, mWorkSpaceId, mWorkType);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });

        // Runs after the adapter is attached, so the app list callback can safely call
        // notifyDataSetChanged.
        getData();
    }

    private void getData() {
        HttpCompanyApi.getPayAppsList(new DefaultObserver<PayAppsBean>() {
            @Override
            public void onSuccess(PayAppsBean payAppsBean) {
                // An empty or missing app list leaves the grid untouched rather than clearing it.
                if (payAppsBean == null || payAppsBean.getContent() == null || payAppsBean.getContent().isEmpty()) {
                    return;
                }
                // Appends rather than replaces, so each successful call adds its items after any
                // already shown.
                list.addAll(payAppsBean.getContent());
                payItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

        HttpCompanyApi.getPayPrice(new DefaultObserver<PayPriceBean>() {
            @Override
            public void onSuccess(PayPriceBean payPriceBean) {
                // Without a result value, neither the coupon line nor the price line is set, and
                // both keep their layout text.
                if (payPriceBean == null || payPriceBean.getResult() == null || payPriceBean.getResult().getValue() == null) {
                    return;
                }

                if (payPriceBean.getResult().getValue().getCupon() != null) {

                    // The coupon's own price marks where the red span sits inside the coupon text.
                    // The start is the length of the text before its first occurrence, and the end
                    // adds the price's length.
                    int start01 = payPriceBean.getResult().getValue().getCupon().getText().split(payPriceBean.getResult().getValue().getCupon().getPrice())[0].length();
                    int end01 = start01 + payPriceBean.getResult().getValue().getCupon().getPrice().length();

                    SpannableStringBuilder spannable = new SpannableStringBuilder(payPriceBean.getResult().getValue().getCupon().getText());
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), start01, end01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtYouhuo.setText(spannable);

                    // Example: a pro price of "999" and a coupon price of "100" give
                    // "¥999/年（省100元）". "¥999" is coloured at chars 0 to 4, and "100" at chars 8 to
                    // 11, after "¥999/年（省".
                    String pirce = "¥" + payPriceBean.getResult().getValue().getPro().getPrice() + "/年" + "（省" + payPriceBean.getResult().getValue().getCupon().getPrice() + "元）";

                    // The string starts with "¥" plus the price, so the text before it is empty
                    // and start02 is 0.
                    int start02 = pirce.split("¥" + payPriceBean.getResult().getValue().getPro().getPrice())[0].length();
                    int end02 = start02 + ("¥" + payPriceBean.getResult().getValue().getPro().getPrice()).length();

                    int start03 = pirce.split(payPriceBean.getResult().getValue().getCupon().getPrice())[0].length();
                    int end03 = start03 + payPriceBean.getResult().getValue().getCupon().getPrice().length();

                    SpannableStringBuilder spannable01 = new SpannableStringBuilder(pirce);
                    spannable01.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), start02, end02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable01.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), start03, end03, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtPrice.setText(spannable01);
                } else {


                    // With no coupon, only "¥<price>" is coloured, and the "/年" suffix keeps the
                    // default colour.
                    String pirce = "¥" + payPriceBean.getResult().getValue().getPro().getPrice() + "/年";
                    int start02 = pirce.split("¥" + payPriceBean.getResult().getValue().getPro().getPrice())[0].length();
                    int end02 = start02 + ("¥" + payPriceBean.getResult().getValue().getPro().getPrice()).length();
                    SpannableStringBuilder spannable01 = new SpannableStringBuilder(pirce);
                    spannable01.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), start02, end02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtPrice.setText(spannable01);

                }


            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

}
