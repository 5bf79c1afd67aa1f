package com.bravivio.clouderwork.view.activity.task;

import androidx.fragment.app.Fragment;

import com.bravivio.clouderwork.view.fragment.task.ContractSendHourlyFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractSendHourlyKeepFragment;
import com.bravivio.hotel.R;

/**
 * Writes the contract of an hourly job: first the period paid by (hour, week or month) and
 * whether hours are logged, then the form for that period. Otherwise as a fixed-price contract.
 */
public class ContractHourlyActivity extends ContractFixationActivity {

    @Override
    protected Fragment firstStep() {
        return new ContractSendHourlyFragment();
    }

    @Override
    protected int firstStepTitle() {
        return R.string.contract_select_type;
    }

    /**
     * Shows the form for the chosen period ("hour", "week", otherwise month) once its views
     * exist.
     */
    public void setViewPager(Fragment fragment, int position, final String state, final boolean hourlyTime, final boolean hourlyElse) {
        setViewPager(fragment, position);
        final Fragment form = mListFrament.get(position);
        if (!(form instanceof ContractSendHourlyKeepFragment)) return;
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                ContractSendHourlyKeepFragment keep = (ContractSendHourlyKeepFragment) form;
                if (keep.getView() == null) return;
                if ("hour".equals(state)) {
                    keep.setHourlyView();
                } else if ("week".equals(state)) {
                    keep.setWeekView();
                } else {
                    keep.setMonthView();
                }
                keep.setHourlyTime(hourlyTime, hourlyElse);
            }
        });
    }

    @Override
    protected void postForm(Fragment form) {
        if (form instanceof ContractSendHourlyKeepFragment) {
            ((ContractSendHourlyKeepFragment) form).postRxBus();
        }
    }
}
