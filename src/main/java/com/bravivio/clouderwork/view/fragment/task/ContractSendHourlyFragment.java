/*
 * Lets the user pick a billing period (month, hour or week) and one of two check options, then
 * advances the hosting ContractHourlyActivity. Every tap records state and then calls startNext.
 * startNext moves to a new ContractSendHourlyKeepFragment at page 1 once both choices are made, or
 * on any tap when the activity's mPattern_id is 9. Pattern 9 locks the choice to month and hides
 * the check options.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.task.ContractHourlyActivity;
import com.bravivio.hotel.R;

public class ContractSendHourlyFragment extends Fragment {
    @BindView(R.id.text_month)
    CheckBox textMonth;
    @BindView(R.id.text_hourly)
    CheckBox textHourly;
    @BindView(R.id.text_week)
    CheckBox textWeek;
    @BindView(R.id.chb_contract_hourly_time)
    CheckBox chbContractHourlyTime;
    @BindView(R.id.chb_contract_hourly_else)
    CheckBox chbContractHourlyElse;
    @BindView(R.id.llayout_contract_hourly_check)
    LinearLayout llayoutContractHourlyCheck;
    ContractHourlyActivity protocolContractActivity;
    /**
     * figSection becomes true once any period card has been tapped. figCheck tracks whether the
     * option box last tapped is checked.
     */
    private boolean figSection;
    private boolean figCheck;
    /**
     * Period passed on to the next page as "month", "hour" or "week". It stays null until a period
     * card is tapped.
     */
    private String state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_select, null);
        ButterKnife.bind(this, mView);
        protocolContractActivity = (ContractHourlyActivity) getActivity();
        // Pattern 9 disables hour and week and hides the option boxes. Month is then the only
        // period the user can tap.
        if (protocolContractActivity.mPattern_id==9){
            textHourly.setEnabled(false);
            textWeek.setEnabled(false);
            llayoutContractHourlyCheck.setVisibility(View.GONE);
        }
        return mView;
    }

    @OnClick({R.id.text_month, R.id.text_hourly, R.id.text_week, R.id.chb_contract_hourly_time, R.id.chb_contract_hourly_else})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_month:
                figSection = true;
                state = "month";
                // With pattern 9 the other period boxes are disabled, so only month is rechecked.
                if (protocolContractActivity.mPattern_id==9){
                    textMonth.setChecked(true);
                }else {
                    textMonth.setChecked(true);
                    textHourly.setChecked(false);
                    textWeek.setChecked(false);
                }
                break;
            case R.id.text_hourly:
                figSection = true;
                state = "hour";
                textMonth.setChecked(false);
                textHourly.setChecked(true);
                textWeek.setChecked(false);
                break;
            case R.id.text_week:
                figSection = true;
                state = "week";
                textMonth.setChecked(false);
                textHourly.setChecked(false);
                textWeek.setChecked(true);
                break;
            // After either branch the other option box ends up unchecked, so at most one option is
            // checked. figCheck is true only when the tapped box is left checked; unchecking it
            // blocks advancing.
            case R.id.chb_contract_hourly_time:
                figCheck = true;
                if (chbContractHourlyTime.isChecked()) {
                    chbContractHourlyElse.setChecked(false);
                } else {
                    figCheck = false;
                }
                if (chbContractHourlyElse.isChecked()) {
                    chbContractHourlyElse.setChecked(false);
                }
                break;
            case R.id.chb_contract_hourly_else:
                figCheck = true;
                if (chbContractHourlyElse.isChecked()) {
                    chbContractHourlyTime.setChecked(false);
                } else {
                    figCheck = false;
                }
                if (chbContractHourlyTime.isChecked()) {
                    chbContractHourlyTime.setChecked(false);
                }
                break;
            default:
                break;
        }
        // Runs after every tap, so the page can advance on the tap that completes the selection.
        startNext();
    }

    private void startNext() {
        // The && binds before ||, so the test is (figSection && figCheck) || pattern 9. For
        // example, tapping week and then the time box advances on the second tap with "week",
        // true, false. With pattern 9 the first tap on month advances with "month" and whatever
        // the hidden boxes hold.
        if (figSection && figCheck||protocolContractActivity.mPattern_id==9) {
            protocolContractActivity.setViewPager(new ContractSendHourlyKeepFragment(), 1, state, chbContractHourlyTime.isChecked(), chbContractHourlyElse.isChecked());
        }
    }
}
