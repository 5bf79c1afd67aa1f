/*
 * Shows a read-only summary of a contract the user is about to create, then posts it to the server
 * and opens payment. On creation the job and both parties come from a sticky bid event, and the
 * contract terms come from whichever of three sticky events is present: a once/wage event, an
 * hourly event or a staged milestone event. Each handler fills the views and writes request fields
 * into the shared `mParams` map and the shared `mPayPrice` total. When the user confirms with the
 * agreement box ticked, `setContract` adds the amount, job, party ids and session token, and posts
 * the map. On success it opens payment with the contract name from the event that was received.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.ContractPostBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is built up by event callbacks and read later by `setContract`, so the request
 * depends on which events arrived before the confirm tap.
 */
public class ContractOverviewActivity extends BaseActivity {

    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.tv_require_title)
    TextView tvRequireTitle;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.ll_layout_payment)
    LinearLayout llLayoutPayment;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_layout_day)
    LinearLayout llLayoutDay;
    @BindView(R.id.tv_milestone)
    TextView tvMilestone;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.cb_contract)
    CheckBox cbContract;
    @BindView(R.id.ll_layout_money)
    LinearLayout llLayoutMoney;
    @BindView(R.id.ll_layout_require)
    LinearLayout llLayoutRequire;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_on_line)
    TextView tvOnLine;
    @BindView(R.id.tv_first_party)
    TextView tvFirstParty;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.img_party_head)
    CircleImageView imgPartyHead;
    @BindView(R.id.llayout_hourly_second)
    LinearLayout llayoutHourlySecond;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.text_overiew_work_limit_title)
    TextView textOveriewWorkLimitTitle;
    @BindView(R.id.text_overiew_work_limit)
    TextView textOveriewWorkLimit;
    @BindView(R.id.llayout_overiew_work_limit)
    LinearLayout llayoutOveriewWorkLimit;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout rlayoutHourlyTeam;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView imgHourlyTaemHerder;
    @BindView(R.id.text_hourly_second_name)
    TextView textHourlySecondName;
    @BindView(R.id.text_hourly_team_name)
    TextView textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView textHourlyTeamAdminiName;
    /**
     * Wage-contract log rule from the sticky `SelfOrMotionEvent`: true lets logs be uploaded by
     * hand, false allows tool uploads only.
     */
    private boolean mSelfOrMotion;
    private Disposable rxSubscription1,rxSubscription2,rxSubscription3,rxSubscription4;
    /**
     * End date of the last milestone, set by `setMilestone` and sent as the staged contract's
     * `end_at`.
     */
    private String end_Time;
    private ContractBean.HourlyEvent mHourlyEvent;
    /**
     * Non-null only after a once/wage event has been handled; `setContract` uses it to choose the
     * payment title.
     */
    public ContractBean.OnceEvent OnceEvent;
    public ContractBean.StageEvent StageEvent;
    /**
     * Milestone list built by `setMilestone`; `setStageView` places it into the request.
     */
    private JSONArray jArray;

    /**
     * Total amount to pay, sent as `amount` and passed to payment; each event handler overwrites
     * it with its own calculation.
     */
    int mPayPrice=0;
    /**
     * Request body shared by every handler; keys are overwritten, never cleared, so values from an
     * earlier event stay unless replaced.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private ContractBean.BidJobEvent JobEvent;
    private ContractBean.HourlyEvent hourlyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initView` runs before the subscriptions so the party views are filled before any
        // contract event rewrites the project title.
        initView();
        initRxBus();
    }

    private void initView() {
        setTitle(getResources().getString(R.string.contract_overview));
        // Sticky events are kept by the bus, so the value posted by the previous screen is read
        // here without subscribing.
        JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if ( JobEvent != null){
            tvFirstParty.setText(JobEvent.oneself_name == null ? "甲方:" : "甲方: " + JobEvent.oneself_name);
            tvProjectTitle.setText("项目名称：" + JobEvent.JobName);
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            // Ftype "t" marks a team bid. If the team has a member with both a name and an avatar,
            // the team card is shown. Otherwise the team itself is shown in the single-party row.
            if (JobEvent.user.getFtype().equals("t")) {//团队
                if (JobEvent.user.getMember().getName() != null && JobEvent.user.getMember().getAvatar() != null) {
                    rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                    llayoutHourlySecond.setVisibility(View.GONE);
                    textHourlySecondName.setText("乙方: " + JobEvent.user.getMember().getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getMember().getAvatar(), imgHourlyTaemHerder);
                    textHourlyTeamName.setText(JobEvent.user.getName());
                    textHourlyTeamAdminiName.setText(JobEvent.user.getOwner().getName());
                } else {
                    rlayoutHourlyTeam.setVisibility(View.GONE);
                    llayoutHourlySecond.setVisibility(View.VISIBLE);
                    tvPartyB.setText("乙方：团队-" + JobEvent.user.getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
                }
            } else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + JobEvent.user.getName());
                GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
            }
        }

    }

    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        /**
         * 有粘性。在任何时候产生事件都能被订阅方接收到
         */
        rxSubscription1 = RxBus.getDefault()
                .toObservableSticky(ContractBean.OnceEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.OnceEvent>() {
                    @Override
                    public void accept(ContractBean.OnceEvent mOnceEvent) {
                        // A NumberFormatException from parsing the amount inside `setOnceView` is
                        // routed by RxJava to the error consumer below, which shows a format-error
                        // toast and closes the screen.
                        setOnceView(mOnceEvent);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("合同数据格式有误");
                        finish();
                    }
                });

        rxSubscription2 = RxBus.getDefault()
                .toObservableSticky(ContractBean.HourlyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.HourlyEvent>() {
                    @Override
                    public void accept(ContractBean.HourlyEvent mHourlyEvent) {
                        setHourlyView(mHourlyEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("合同数据格式有误");
                        finish();
                    }
                });
        rxSubscription3 = RxBus.getDefault()
                .toObservableSticky(ContractBean.StageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.StageEvent>() {
                    @Override
                    public void accept(ContractBean.StageEvent mEvent) {
                        // Must run before `setStageView`, because that method copies `jArray` and
                        // `end_Time`, which this call builds; in the other order the request would
                        // carry null or stale milestones.
                        setMilestone(mEvent.skyList);
                        setStageView(mEvent);
                        setStageLayout();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("合同数据格式有误");
                        finish();
                    }
                });
        // Not sticky: only a close event posted while this screen is subscribed finishes it, so a
        // close posted earlier is ignored.
        rxSubscription4 = RxBus.getDefault()
                .toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent mEvent) {
                        finish();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * Hourly contracts show a start day and a work limit instead of milestones. The unit type
     * decides the price. For "hour", 50 per hour × 40 hours gives 2000. For "week" or "month", the
     * rate alone is the price.
     */
    private void setHourlyView(ContractBean.HourlyEvent mHourlyEvent) {
        this.mHourlyEvent = mHourlyEvent;
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        llayoutOveriewWorkLimit.setVisibility(View.VISIBLE);
        tvType.setText("计时制合同");
        //是否展示支付方式布局
        if (mHourlyEvent.mHourlyElse || mHourlyEvent.mHourlyTime) {
            llLayoutPayment.setVisibility(View.VISIBLE);
            tvPaymentTitle.setText("验收方式：");
            tvPayment.setText(mHourlyEvent.mHourlyElse ? "使用其他方式验收成果" : "使用计时工具");
        } else {//不展示支付方式
            llLayoutPayment.setVisibility(View.GONE);
        }
        //合同开始时间
        tvOnLine.setText("开始时间：");
        tvDay.setText(mHourlyEvent.mStartDay);
        tvRequireTitle.setText("工作内容：");
        tvRequire.setText(mHourlyEvent.mWoekContent);
        //小时制
        if (mHourlyEvent.mHourlyState.equals("hour")) {
            tvMoney.setText(mHourlyEvent.mContractMoney + "元/时");
            textOveriewWorkLimitTitle.setText("工作上限：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "小时/周");
            //合同单位
            mParams.put("stone_unit", "hour");
            // `is_timing` is put only for the hour and week units; for month it is absent unless
            // an earlier event set it.
            mParams.put("is_timing",mHourlyEvent.mHourlyTime);
            // Both strings must be whole numbers. Otherwise parseInt throws, and the
            // subscription's error consumer closes the screen. A large product can overflow int.
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney) * Integer.parseInt(mHourlyEvent.mWorkDuration);
        } else if (mHourlyEvent.mHourlyState.equals("week")) {

            tvMoney.setText(mHourlyEvent.mContractMoney + "元/周");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "周");
            //合同单位
            mParams.put("stone_unit", "week");
            mParams.put("is_timing",mHourlyEvent.mHourlyTime);
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney);
        } else if (mHourlyEvent.mHourlyState.equals("month")) {

            tvMoney.setText(mHourlyEvent.mContractMoney + "元/月");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "月");
            //合同单位
            mParams.put("stone_unit", "month");
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney);
        }
        mParams.put("hourly", mHourlyEvent.mContractMoney);
        mParams.put("workload", mHourlyEvent.mWorkDuration);
        mParams.put("name", mHourlyEvent.mContractName);
        mParams.put("message", mHourlyEvent.mWoekContent);
        mParams.put("start_at", mHourlyEvent.mStartDay);
    }

    /**
     * `OnceOrWage == 1` means a fixed-price contract paid in one sum; any other value is treated
     * as an hourly wage contract with a weekly hour limit.
     */
    private void setOnceView(ContractBean.OnceEvent mEvent) {
        OnceEvent = mEvent;
        if (mEvent.OnceOrWage == 1) {
            setOnceLayout();
            tvType.setText("固定价格合同");
            tvPayment.setText("一次性结算合同款");
            tvMoney.setText(mEvent.mMoney + "元");
            tvDay.setText(mEvent.mDay);
            // For a fixed contract the full amount is the price, e.g. "5000" gives 5000; `end_at`
            // is the delivery day.
            mPayPrice = Integer.parseInt(mEvent.mMoney);
            mParams.put("end_at", mEvent.mDay);
            mParams.put("stone_unit", "fixed");
        } else {
            setWageLayout();
            tvType.setText("时薪制合同");
            tvMoney.setText(mEvent.mMoney + "元/小时");
            tvDay.setText(mEvent.mDay + "小时");
            // Reads the sticky log-rule event; if none was posted this throws, and the
            // subscription's error consumer closes the screen.
            mSelfOrMotion = RxBus.getDefault().getStickyEvent(ContractBean.SelfOrMotionEvent.class).SelfOrMotion;
            if (mSelfOrMotion) {
                tvPayment.setText("允许手动上传日志");
            } else {
                tvPayment.setText("只可工具上传日志");
            }
            mParams.put("manual", mSelfOrMotion);
            mParams.put("hourly", mEvent.mMoney);
            mParams.put("workload", mEvent.mDay);
            // Rate times weekly hour limit, e.g. 30 × 20 = 600; `mDay` holds hours here, not a
            // date.
            mPayPrice = Integer.parseInt(mEvent.mMoney) * Integer.parseInt(mEvent.mDay);
        }
        tvRequire.setText(mEvent.mRequire);
        tvProjectTitle.setText("合同名称：" + mEvent.mName);
        mParams.put("name", mEvent.mName);
        mParams.put("message", mEvent.mRequire);
    }

    /**
     * Price and milestones are not set here: `setMilestone`, called just before, already computed
     * `mPayPrice`, `jArray` and `end_Time`.
     */
    private void setStageView(ContractBean.StageEvent mEvent) {
        StageEvent = mEvent;
        tvProjectTitle.setText("合同名称：" + mEvent.mName);
        tvType.setText("固定价格合同");
        tvPayment.setText("分阶段结算合同款");
        tvRequire.setText(mEvent.mRequire);
        mParams.put("milestones", jArray);
        mParams.put("end_at", end_Time);
        mParams.put("name", mEvent.mName);
        mParams.put("message", mEvent.mRequire);
        mParams.put("stone_unit", "fixed");
    }

    /**
     * Relabels the shared money, day and payment rows with wage wording, so the same views serve
     * both once and wage contracts.
     */
    private void setWageLayout() {
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        tvWage.setText("时薪:  ");
        tvOnLine.setText("每周工作上限:  ");
        tvPaymentTitle.setText("日志上传规则:  ");
    }

    private void setOnceLayout() {
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
    }

    /**
     * Staged contracts show the milestone list in place of the single amount and day rows, since
     * each milestone has its own.
     */
    private void setStageLayout() {
        tvMilestone.setVisibility(View.VISIBLE);
        llLayoutMilestone.setVisibility(View.VISIBLE);
        llLayoutDay.setVisibility(View.GONE);
        llLayoutMoney.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_overview;
    }

    /**
     * Confirm only posts the contract when the agreement box is ticked; the other button opens the
     * electronic contract text.
     */
    @OnClick({R.id.but_electronic, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                if (cbContract.isChecked()) {
                    setContract();
                } else {
                    ToastUtils.showToast("请同意电子合同条款内容");
                }
                break;
            case R.id.but_electronic:
                StartActivityUtil.gotoContractElec(this);
                break;
        }
    }

    /**
     * Adds the final fields just before posting, so the price and parties reflect the latest event
     * handled.
     */
    private void setContract() {
        mParams.put("amount", mPayPrice);
        mParams.put("job_id", JobEvent.jobBean.getId());
        // For a team bid `team_id` is always sent, and `user_id` is added only when a specific
        // member id is present; individual bids send only `user_id`.
        if (JobEvent.user.getFtype().equals("t")) {//团队
            if (JobEvent.user.getMember().getId() == null) {//团队（团队数据）
                mParams.put("team_id", JobEvent.user.getId());
            } else {//团队（个人数据）
                mParams.put("team_id", JobEvent.user.getId());
                mParams.put("user_id", JobEvent.user.getMember().getId());
            }
        } else {
            mParams.put("user_id", JobEvent.user.getId());
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is added only when stored; a missing token simply leaves the key out of the
        // request.
        if (session_token != null) {
            mParams.put("session_token", session_token);
        }
        ClouderWorkApi.post_contract(mParams, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean mBean) {
                // When more than one event has been handled, the title comes from the first match
                // in the order staged, once, hourly; the price is whatever `mPayPrice` holds.
                if (StageEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this,
                            mPayPrice, mBean.getDtype(), mBean.getTrade_no(), StageEvent.mName, mBean.getMargin());
                } else if (OnceEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), OnceEvent.mName, mBean.getMargin());
                } else if (mHourlyEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), mHourlyEvent.mContractName, mBean.getMargin());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    //设置分阶段合同
    public void setMilestone(List<EditText> skyList) {
        // `skyList` holds input fields in groups of three per milestone: name, amount, end date. A
        // count that is not a multiple of three drops the leftover fields. For example, 7 fields
        // give 2 milestones.
        if (skyList == null)
            return;
        // Clears earlier rows so a replayed event does not duplicate milestones.
        llLayoutMilestone.removeAllViews();
        int size = skyList.size() / 3;
        int moneyCount = 0;
        jArray = new JSONArray();
        // The three indices move by 3 each pass. For i = 1 they point at elements 3, 4 and 5.
        for (int i = 0, mTypeCount = 0, mMoneyCount = 1, mDayCount = 2; i < size; i++, mTypeCount += 3, mMoneyCount += 3, mDayCount += 3) {
            View mView = ContextUtils.inflate(this, R.layout.layout_contract_stage_text);
            TextView mTypeText = mView.findViewById(R.id.tv_type);
            TextView mTitleText = mView.findViewById(R.id.tv_title);
            TextView mMoneyText = mView.findViewById(R.id.tv_money);
            TextView mDayText = mView.findViewById(R.id.tv_day);
            View mViewLineBottom = mView.findViewById(R.id.view_line_bottom);
            TextView mMulber = mView.findViewById(R.id.tv_mulber);
            String mType = skyList.get(mTypeCount).getText().toString().trim();
            String mMoney = skyList.get(mMoneyCount).getText().toString().trim();
            String mDay = skyList.get(mDayCount).getText().toString().trim();
            mTypeText.setText(mType);
            mMoneyText.setText(mMoney + "元");
            mDayText.setText(mDay);
            mTitleText.setText("里程碑" + (i + 1));

            JSONObject jobj = new JSONObject();
            try {
                // The amount goes into the JSON as the trimmed text, while the total below parses
                // it as an int.
                jobj.put("amount", mMoney);
                jobj.put("end_at", mDay);
                jobj.put("name", mType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArray.put(jobj);

            // Sums the parsed amounts, e.g. 1000 + 2000 gives 3000. A non-numeric amount throws,
            // and the stage subscription's error consumer closes the screen.
            moneyCount += Integer.parseInt(mMoney);
            // Overwritten on each pass, so it ends as the last milestone's date.
            end_Time = mDay;
            // Uses the count of rows already added before this one, so rows 1–9 get INVISIBLE
            // (keeps their space) and later rows GONE.
            if (llLayoutMilestone.getChildCount() < 9) {
                mMulber.setVisibility(View.INVISIBLE);
            } else {
                mMulber.setVisibility(View.GONE);
            }
            //最后一项隐藏下面连接线
            if (i == (size - 1)) {
                mViewLineBottom.setVisibility(View.INVISIBLE);
            }
            llLayoutMilestone.addView(mView);
        }
        // The staged contract's price is the sum of all milestone amounts.
        mPayPrice = moneyCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription so sticky replays and close events no longer reach a
        // destroyed activity.
        if (rxSubscription1 != null && !rxSubscription1.isDisposed()) {
            rxSubscription1.dispose();
        }
        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
        if (rxSubscription3 != null && !rxSubscription3.isDisposed()) {
            rxSubscription3.dispose();
        }
        if (rxSubscription4 != null && !rxSubscription4.isDisposed()) {
            rxSubscription4.dispose();
        }
    }

}
