/*
 * Collects a one-off contract's name, amount, requirement and due date, and keeps the host
 * activity's Next control enabled only while all four are filled. Each edit to the three text
 * fields, and each date picked from the wheel dialog, runs setNextText, which copies the current
 * values into the m-fields and reports to the activity. postRxBus then posts those copies as a
 * sticky event, so it sends whatever the last setNextText saw.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.ContractFixationActivity;
import com.bravivio.hotel.R;

public class ContractFixationOnceFragment extends Fragment implements TextWatcher {

    private ContractFixationActivity protocolContractActivity;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.tv_day)
    TextView tvDay;


    /**
     * Snapshots refreshed only by setNextText; postRxBus reads these, not the views.
     */
    private String mName;
    private String mMoney;
    private String mDay;
    private String mRequire;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_once, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    public void initView() {
        // Must be assigned before the setText below, because that setText fires onTextChanged, and
        // its setNextText calls the activity.
        protocolContractActivity = (ContractFixationActivity) getActivity();

        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);

        // Setting the name after the watchers are attached runs setNextText once, so the snapshot
        // fields and the Next state are set before any user input.
        etName.setText(protocolContractActivity.JobName);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        setNextText();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.tv_day)
    public void onClick(View view) {
        WheelUtil.showTimeSelect(getActivity(), view, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // The day TextView has no text watcher, so setNextText is called by hand after the
                // joined year-month-day text is set.
                tvDay.setText(year + "-" + month + "-" + day);
                setNextText();
            }
        });
    }

    public void postRxBus() {
        RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire, mDay, 1));

        // Clearing the other two sticky event types leaves this once event as the only contract
        // event a subscriber can pick up.
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    private void setNextText() {

        mName = etName.getText().toString();
        mMoney = etMoney.getText().toString();
        mRequire = etRequire.getText().toString();
        mDay = tvDay.getText().toString();

        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mMoney) || TextUtils.isEmpty(mRequire) || TextUtils.isEmpty(mDay)) {

            protocolContractActivity.setNextText(false);
        } else {
            protocolContractActivity.setNextText(true);
        }
    }
}
