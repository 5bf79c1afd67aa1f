/*
 * Handles a one-off contract form with name, money and requirement text, plus a day count picked
 * from a fixed list. Every edit or pick re-reads all four values and tells the host
 * ContractProtocolActivity whether the next step is allowed. postRxBus publishes the last captured
 * values as a sticky OnceEvent, with the constant 2 as its last argument, and removes sticky
 * StageEvent and HourlyEvent. The picker list is built in onCreateView and read back by index when
 * an option is chosen.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.ContractProtocolActivity;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe：   合同协议填写
 */
public class ContractWageTherrFragment extends Fragment implements TextWatcher {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Holds the picker options, and the picker's first index maps straight into this list.
     */
    List<String> mList = new ArrayList<>();
    private String mDay;
    private String mName, mMoney, mRequire;
    /**
     * Cast in initView and used for the JobName prefill and the next-button state.
     */
    private ContractProtocolActivity protocolContractActivity;
    /**
     * Replaced with a new window on every click.
     */
    private CharacterPickerWindow mPickerWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_therr, null);
        ButterKnife.bind(this, mView);
        initView();
        // Cleared first because the same fragment instance can create its view again, which would
        // otherwise append the five options twice.
        mList.clear();
        mList.add("5");
        mList.add("15");
        mList.add("30");
        mList.add("60");
        mList.add("90");
        return mView;
    }

    public void postRxBus() {

        // The values are those captured by the last setNextText, and they are null if it never
        // ran.
        RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire, mDay, 2));
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    public void initView() {
        protocolContractActivity = (ContractProtocolActivity) getActivity();
        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        // The watchers are registered before this prefill, so the setText already runs the initial
        // validation.
        etName.setText(protocolContractActivity.JobName);
    }

    private void setNextText() {
        mName = etName.getText().toString();
        mMoney = etMoney.getText().toString();
        mRequire = etRequire.getText().toString();
        mDay = tvDay.getText().toString();
        // All four values must be non-empty. A day count counts as empty until one is picked,
        // unless the layout supplies starting text.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mMoney) && !TextUtils.isEmpty(mRequire)
                && !TextUtils.isEmpty(mDay)) {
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
        // Only the three EditTexts are watched. tvDay changes are validated in the picker callback
        // instead.
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick(R.id.tv_day)
    public void onClick(View view) {
        // Each click builds a fresh window and reuses nothing from an earlier one.
        mPickerWindow = new CharacterPickerWindow(getActivity());
        mPickerWindow.getPickerView().setPicker(mList);
        mPickerWindow.showAtLocation(view,
                Gravity.TOP, 0, 0);
        mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes mList, so index 2 gives "30".
                tvDay.setText(mList.get(options1));
                // Setting tvDay fires no watcher, so validation is re-run here.
                setNextText();
            }
        });
    }
}
