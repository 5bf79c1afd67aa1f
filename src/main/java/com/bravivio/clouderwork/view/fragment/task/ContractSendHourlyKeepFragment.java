/*
 * Collects the fields of an hourly-type contract form and, after every edit or date pick, checks
 * whether all five values are filled, reporting the result to the host activity's next-button
 * state. setHourlyView, setWeekView and setMonthView switch the unit labels and the hourlyState
 * tag, and setHourlyTime stores two flags. postRxBus publishes the latest captured values as a
 * sticky HourlyEvent and drops sticky StageEvent and OnceEvent. Values are captured only in
 * setNextText, so postRxBus sends whatever was last captured, not a fresh read of the views.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.ContractHourlyActivity;
import com.bravivio.hotel.R;

/**
 * @Describe：   合同协议填写 时薪保活型
 */
public class ContractSendHourlyKeepFragment extends Fragment implements TextWatcher {
    @BindView(R.id.edt_contract_name)
    EditText edtContractName;
    @BindView(R.id.edt_contract_money)
    EditText edtContractMoney;
    @BindView(R.id.text_contract_money_type)
    TextView textContractMoneyType;
    @BindView(R.id.text_start_day)
    TextView textStartDay;
    @BindView(R.id.edt_work_duration)
    EditText edtWorkDuration;
    @BindView(R.id.text_work_duration_type)
    TextView textWorkDurationType;
    @BindView(R.id.text_work_duration_title)
    TextView textWorkDurationTitle;
    @BindView(R.id.edt_woek_content)
    EditText edtWoekContent;
    /**
     * These are filled only by setNextText, so they stay null until the first edit or date pick.
     */
    private String mContractName;
    private String mContractMoney;
    private String mWoekContent;
    private String mStartDay;
    private String mWorkDuration;
    /**
     * Holds "hour", "week" or "month", depending on which view setter ran last. It stays null if
     * none ran before postRxBus.
     */
    private String hourlyState;
    /**
     * Cast in initView. Hosting this fragment in any other activity type fails there with a
     * ClassCastException.
     */
    private ContractHourlyActivity protocolContractActivity;
    /**
     * Stored by setHourlyTime and passed unchanged into the HourlyEvent.
     */
    private boolean hourlyTime, hourlyElse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_keep, null);
        // Binding must precede initView, because initView reads the bound EditText fields.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    public void initView() {
        protocolContractActivity = (ContractHourlyActivity) getActivity();
        edtContractName.addTextChangedListener(this);
        edtContractMoney.addTextChangedListener(this);
        edtWorkDuration.addTextChangedListener(this);
        edtWoekContent.addTextChangedListener(this);
        // The watchers are attached before this setText, so prefilling the job name already runs
        // setNextText and sets the initial next-button state.
        edtContractName.setText(protocolContractActivity.JobName);
    }

    public void setHourlyView() {
        textContractMoneyType.setText("元/时");
        textWorkDurationType.setText("小时/周");
        // Only the hourly mode sets this title. The week and month setters leave whatever title
        // text was set before.
        textWorkDurationTitle.setText("工作上限");
        hourlyState = "hour";
    }

    public void setWeekView() {
        textContractMoneyType.setText("元/周");
        textWorkDurationType.setText("周");
        hourlyState = "week";
    }

    public void setMonthView() {
        textContractMoneyType.setText("元/月");
        textWorkDurationType.setText("月");
        hourlyState = "month";
    }

    public void setHourlyTime(boolean hourlyTime, boolean hourlyElse) {
        this.hourlyTime = hourlyTime;
        this.hourlyElse = hourlyElse;
    }

    public void postRxBus() {

        // Posted as sticky so a subscriber that registers later still receives the last
        // HourlyEvent.
        RxBus.getDefault().postSticky(new ContractBean.HourlyEvent(
                mContractName, mContractMoney, mWoekContent, mStartDay, mWorkDuration, hourlyState, hourlyTime, hourlyElse
        ));
        // Dropping the other two sticky contract events means a later reader finds only this
        // contract type's data.
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
    }

    private void setNextText() {
        mContractName = edtContractName.getText().toString();
        mContractMoney = edtContractMoney.getText().toString();
        mWoekContent = edtWoekContent.getText().toString();
        mStartDay = textStartDay.getText().toString();
        mWorkDuration = edtWorkDuration.getText().toString();
        // All five must be non-empty. TextUtils.isEmpty checks only for null or length zero, so a
        // lone space counts as filled. For example, name "A" with money "" gives false.
        if (!TextUtils.isEmpty(mContractName) && !TextUtils.isEmpty(mContractMoney) && !TextUtils.isEmpty(mWoekContent)
                && !TextUtils.isEmpty(mStartDay) && !TextUtils.isEmpty(mWorkDuration)) {
            protocolContractActivity.setNextText(true);
        } else {
            protocolContractActivity.setNextText(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change to any of the four watched EditTexts. The start-day TextView is not
        // watched, which is why onClick calls setNextText itself.
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick(R.id.text_start_day)
    public void onClick(View view) {
        // The picker opens at the current time.
        WheelUtil.showTimeSelect(getActivity(), view, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String mYear, String mMon, String mDay) {
                // The three parts are joined with hyphens in whatever form the picker hands them
                // over.
                textStartDay.setText(mYear + "-" + mMon + "-" + mDay);
                // Setting this TextView's text fires no watcher, so validation is re-run here by
                // hand.
                setNextText();
            }
        }, true);

    }
}
