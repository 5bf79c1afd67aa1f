/*
 * Shows the terms of an existing hourly contract so the user can start its next period, then sends
 * the start request. onCreate fills the views from the ContractBean and the party A name and
 * avatar passed in the Intent, then subscribes to a bus close event that finishes this screen.
 * Pressing confirm works only with the agreement box ticked: it posts the contract id and session
 * token, and on success opens the pay screen with the amount read in initView. The bus
 * subscription lives from onCreate until onDestroy.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractPostBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ContractNextPeriodStartActivity extends BaseActivity {

    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_first_party)
    TextView tvFirstParty;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.img_party_head)
    CircleImageView imgPartyHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_layout_payment)
    LinearLayout llLayoutPayment;
    @BindView(R.id.ll_layout_money)
    LinearLayout llLayoutMoney;
    @BindView(R.id.ll_layout_day)
    LinearLayout llLayoutDay;
    @BindView(R.id.tv_milestone)
    TextView tvMilestone;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.cb_contract)
    CheckBox cbContract;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView imgHourlyTaemHerder;
    @BindView(R.id.text_hourly_second_name)
    TextView textHourlySecondName;
    @BindView(R.id.text_hourly_team_name)
    TextView textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView textHourlyTeamAdminiName;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout rlayoutHourlyTeam;
    @BindView(R.id.llayout_hourly_second)
    LinearLayout llayoutHourlySecond;
    @BindView(R.id.ll_layout_require)
    LinearLayout llLayoutRequire;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.llayout_overiew_work_limit)
    LinearLayout llayoutOveriewWorkLimit;
    @BindView(R.id.text_overiew_work_limit)
    TextView textOveriewWorkLimit;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.text_overiew_work_limit_title)
    TextView textOveriewWorkLimitTitle;
    @BindView(R.id.tv_require_title)
    TextView tvRequireTitle;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_on_line)
    TextView tvOnLine;

    private String user_name,user_avatar;
    /**
     * Contract taken from the Intent; when it is null the views stay unfilled and confirm sends
     * nothing.
     */
    private ContractBean mContractBean;
    private Disposable rxSubscription;
    /**
     * Amount passed to the pay screen; set from the contract in initView, so it stays 0 if no
     * contract arrived.
     */
    int mPayPrice=0;

    /**
     * Request body that is reused across confirm presses; putting the same keys again overwrites
     * the earlier values.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    @Override
    protected int getViewId() {
        return R.layout.activity_contract_next_period_start;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRxBus();
    }

    private void initView() {
        setTitle("开启下阶段工作");
        Intent intent = getIntent();
        String user_avatar = intent.getStringExtra("user_avatar");
        String user_name = intent.getStringExtra("user_name");
        mContractBean = (ContractBean) intent.getSerializableExtra("contractBean");
        if (mContractBean != null) {
            tvProjectTitle.setText("项目名称：" + mContractBean.getName());

            // With no name in the Intent only the bare label is shown, so the text never reads
            // "null".
            tvFirstParty.setText(user_name == null ? "甲方:" : "甲方: " + user_name);
            GlideUtils.loadImageCacheStrategy(user_avatar, imgFirstHead);
            // An ftype of "t" selects the team layout, which shows the team member as party B plus
            // the team name and owner; any other value shows a single party B with avatar.
            // getUser() must be non-null here.
            if(mContractBean.getUser().getFtype().equals("t")){
                rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                llayoutHourlySecond.setVisibility(View.GONE);
                textHourlySecondName.setText("乙方："+"团队-" + mContractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getMember().getAvatar(), imgHourlyTaemHerder);
                textHourlyTeamName.setText(mContractBean.getUser().getName());
                textHourlyTeamAdminiName.setText(mContractBean.getUser().getOwner().getName());
            }else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + mContractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getAvatar(), imgPartyHead);
            }
            // The same amount is shown as the wage below and is later charged on the pay screen.
            mPayPrice=mContractBean.getAmount();
            tvType.setText("时薪制合同");
            tvPayment.setText(mContractBean.isIs_timing() ? "使用计时工具" : "使用其他方式验收成果");
            tvDay.setText(DateUtil.getDateToString("yyyy/MM/dd", mContractBean.getStart_at()));
            //周期
            if (mContractBean.getStone_unit().equals("month")) {
                // The next period number is the last stone's term plus one, so a last term of 3
                // shows "第4月". At least one stone is required, because get(size - 1) throws on an
                // empty list. Any unit other than month is labelled in weeks.
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1)  + "月");
            } else {
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1) + "周");
            }
            //薪资
            switch (mContractBean.getStone_unit()) {
                case "month":
                    tvMoney.setText(mContractBean.getAmount() + "元/月");
                    break;
                case "week":
                    tvMoney.setText(mContractBean.getAmount() + "元/周");
                    break;
                case "hour":
                    tvMoney.setText(mContractBean.getAmount() + "元/时");
                    break;
            }
        }
    }
    private void initRxBus() {
        // Another screen can close this one by posting CloseEvent; delivery is moved to the main
        // thread so finish runs on the UI thread.
        rxSubscription = RxBus.getDefault().toObservable(com.bravivio.clouderwork.utils.rxbus.ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.bravivio.clouderwork.utils.rxbus.ContractBean.CloseEvent>() {
                    @Override
                    public void accept(com.bravivio.clouderwork.utils.rxbus.ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }
    /**
     * Returns without a request when no contract was passed; the session token is added only when
     * one is stored.
     */
    private void setContract() {
        if (mContractBean == null) {
            return;
        }
        mParams.put("contract_id",mContractBean.getId());
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            mParams.put("session_token", session_token);
        }
        // On success the response's dtype, trade number and margin go to the pay screen with
        // mPayPrice and the contract name; this activity does not finish itself here.
        ClouderWorkApi.post_contract_nextweek(mParams, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean mBean) {
                StartActivityUtil.gotoPayActivity(ContractNextPeriodStartActivity.this,mPayPrice,mBean.getDtype(),mBean.getTrade_no(),mContractBean.getName(),mBean.getMargin());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Both ids route here: confirm needs the agreement box ticked before it sends anything, and
     * the other button opens the electronic contract.
     */
    @OnClick({R.id.tv_ensure, R.id.but_electronic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                if(cbContract.isChecked()) {
                    setContract();
                }else {
                    ToastUtils.showToast("请同意电子合同条款内容");
                }
                break;
            case R.id.but_electronic:
                StartActivityUtil.gotoContractElec(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late CloseEvent from calling finish on a destroyed activity and drops
        // the bus's reference to it.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
