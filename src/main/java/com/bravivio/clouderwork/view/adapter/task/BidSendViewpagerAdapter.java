/*
 * Builds the bid form pages of a ViewPager: a personal page, plus a team page when isTeam is true,
 * both inflated from one layout and wired up by initView. The pay method sets the rules: for
 * "hour" the time row is hidden and the price alone decides readiness, otherwise both price and
 * time must be filled. As a price is typed, the page shows the earnings after the platform fee
 * (95% for VIP type 2 with the half flag, otherwise 90%). Readiness goes to the host through
 * BidSendActivity.checkIsBind, and the team bid link passes the host's job_id on.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.task.BidSendActivity;
import com.bravivio.clouderwork.view.activity.task.TeamBidAcitvity;
import com.bravivio.hotel.R;

import java.text.DecimalFormat;

public class BidSendViewpagerAdapter extends PagerAdapter {

    Context context;
    boolean isTeam;
    /**
     * Compared with "hour" in initView, so it must not be null.
     */
    String mPaymethod;
    /**
     * Together with mVipHalf, this picks the fee factor in both price watchers.
     */
    private int mVipType;
    private boolean mVipHalf;

    public BidSendViewpagerAdapter(Context context, boolean isTeam, String paymethod, int vipType, boolean vipHalf) {
        this.context = context;
        this.isTeam = isTeam;
        this.mPaymethod = paymethod;
        this.mVipType = vipType;
        this.mVipHalf = vipHalf;
    }

    @Override
    public int getCount() {
        // Only two pages exist, so getPageTitle's ternary covers position 0 as personal and
        // position 1 as team.
        return isTeam ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "个人投标" : "团队投标";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent, so layout attributes on the root are not applied, and the view
        // is added to the container before initView wires it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_bid_send, null);
        inflate.setTag(position);
        container.addView(inflate);
        initView(inflate, position);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes that addView.
        container.removeView((View) object);
    }

    void initView(View view, int index) {
        final TextView typeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_typeTitle);
        final EditText priceEdit = (EditText) view.findViewById(R.id.adapter_bid_send_priceEdit);
        final RelativeLayout actualLayout = (RelativeLayout) view.findViewById(R.id.adapter_bid_send_priceActualLayout);
        final TextView actualText = (TextView) view.findViewById(R.id.adapter_bid_send_priceActualText);
        final TextView textTeamBid = (TextView) view.findViewById(R.id.text_team_bid);
        ImageView priceActualImg = (ImageView) view.findViewById(R.id.adapter_bid_send_priceActualImg);
        TextView timeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_timeTitle);
        final EditText timeEdit = (EditText) view.findViewById(R.id.adapter_bid_send_timeEdit);
        final EditText messageEdit = (EditText) view.findViewById(R.id.adapter_bid_send_messageEdit);
        LinearLayout lLayoutBidSendTime = (LinearLayout) view.findViewById(R.id.llayout_bid_send_time);

        if (mPaymethod.equals("hour")) {
            //动态隐藏投标时间
            lLayoutBidSendTime.setVisibility(View.GONE);
            timeEdit.addTextChangedListener(null);
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    if (TextUtils.isEmpty(s)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        actualLayout.setVisibility(View.VISIBLE);
                        try {
                            // Text such as "." or "-" throws here. The catch hides the earnings
                            // row and treats the price as empty.
                            double price = Double.valueOf(s);
                            //扣除平台服务费后的实际收益
                            if (mVipHalf && mVipType == 2) {
                                // Example: typing 200 gives 200 × 0.95f, about 189.99999, shown as
                                // 190.00, or 200 × 0.9f, about 179.99999, shown as 180.00. The
                                // float factors widen inexactly, and the two-decimal format rounds
                                // that error away.
                                price = price * 0.95f;
                            } else {
                                price = price * 0.9f;
                            }

                            // "#0.00" always prints two decimals and at least one integer digit,
                            // so 0.5 × 0.9 shows as 0.45.
                            DecimalFormat df = new DecimalFormat("#0.00");
                            String acprice = df.format(price);
                            String shijinshouyi = String.format(context.getResources().getString(R.string.shijinshouyi), acprice);
                            actualText.setText(shijinshouyi);

                            // Colors only the amount inside the earnings sentence, matched by its
                            // formatted text.
                            ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), acprice,
                                    context.getResources().getColor(R.color.main));
                        } catch (Exception e) {
                            e.printStackTrace();
                            actualLayout.setVisibility(View.GONE);
                            s = "";
                        }
                    }

                    timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity activity = (BidSendActivity) context;
                        // In hourly mode readiness rests on the price alone: empty or unparsable
                        // reports false, and any number reports true.
                        if (TextUtils.isEmpty(s)) {
                            activity.checkIsBind(false);
                        } else {
                            activity.checkIsBind(true);
                        }
                    }
                }
            });
        } else {
            // For every other pay method the time row is shown, and both fields get watchers that
            // each check the other's text.
            lLayoutBidSendTime.setVisibility(View.VISIBLE);
            timeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Time edits re-check the price box as well, so a change to either field
                    // updates readiness.
                    String s = editable.toString();
                    String price = priceEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity activity = (BidSendActivity) context;
                        // The earnings row shows only while the price parses as a number.
                        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(price) || actualLayout.getVisibility() != View.VISIBLE) {
                            activity.checkIsBind(false);
                        } else {
                            activity.checkIsBind(true);
                        }
                    }
                }
            });
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    if (TextUtils.isEmpty(s)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        actualLayout.setVisibility(View.VISIBLE);
                        try {
                            double price = Double.valueOf(s);
                            //扣除平台服务费后的实际收益
                            if (mVipHalf && mVipType == 2) {
                                price = price * 0.95f;
                            } else {
                                price = price * 0.9f;
                            }
                            DecimalFormat df = new DecimalFormat("#0.00");
                            String acprice = df.format(price);
                            String shijinshouyi = String.format(context.getResources().getString(R.string.shijinshouyi), acprice);
                            actualText.setText(shijinshouyi);
                            ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), acprice,
                                    context.getResources().getColor(R.color.main));
                        } catch (Exception e) {
                            e.printStackTrace();
                            actualLayout.setVisibility(View.GONE);
                            s = "";
                        }
                    }
                    // The catch empties s, so an unparsable price reports false here just as the
                    // visibility test does in the time watcher.
                    String time = timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity activity = (BidSendActivity) context;
                        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(time)) {
                            activity.checkIsBind(false);
                        } else {
                            activity.checkIsBind(true);
                        }
                    }
                }
            });
        }


        // Puts a red asterisk on the required fields. The price title is replaced with this fixed
        // label, while the time title keeps its layout text.
        ContextUtils.setStrColorForTextView(typeTitle, "报价（元）", "*", ContextCompat.getColor(context, R.color.red));
        ContextUtils.setStrColorForTextView(timeTitle, timeTitle.getText().toString(), "*", ContextCompat.getColor(context, R.color.red));

        // Hidden at first, since the watchers only run on later edits and a fresh page has no
        // price yet.
        actualLayout.setVisibility(View.GONE);
        actualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the earnings row opens a dialog about the fee with a single dismiss
                // button.
                Tools.showAlertDialogCommon(context, "提示", "投标时，服务方的实际收益是投标价格的90%，签订合同后需求方支付给服务方的报酬中的10%将作为服务费支付给平台！", null, "知道了", null, null);
            }
        });
        //团队投标入口
        textTeamBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BidSendActivity) {
                    BidSendActivity activity = (BidSendActivity) context;
                    // job_id is read from the host activity, so the team bid screen opens only
                    // when the context is a BidSendActivity.
                    context.startActivity(new Intent(context, TeamBidAcitvity.class).putExtra("job_id", activity.job_id));
                }
            }
        });
    }
}
