/*
 * Lets the user pick between two contract setups, each reachable from a card or from its checkbox.
 * A click hands the host activity a newly built fragment for the chosen setup at page position 1,
 * and sets the two checkboxes so that exactly one is checked.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.task.ContractFixationActivity;
import com.bravivio.hotel.R;

public class ContractFixationFragment extends Fragment {

    ContractFixationActivity protocolContractActivity;

    @BindView(R.id.text_contract_fixation_once)
    CheckBox textContractFixationOnce;
    @BindView(R.id.text_text_contract_fixation_stage)
    CheckBox textTextContractFixationStage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_fixation_select, null);
        ButterKnife.bind(this, mView);
        initView();

        return mView;
    }

    private void initView() {
        // The cast is needed for setViewPager; if the host is not a ContractFixationActivity, a
        // ClassCastException is thrown here.
        protocolContractActivity = (ContractFixationActivity) getActivity();
    }

    @OnClick({R.id.text_contract_fixation_once, R.id.card_view_once, R.id.card_view_stage, R.id.text_text_contract_fixation_stage})
    public void onClick(View view) {
        // Each card shares a case with its checkbox, so tapping either does the same work; every
        // click, even on the setup already chosen, builds a new fragment instance.
        switch (view.getId()) {
            case R.id.card_view_once:
            case R.id.text_contract_fixation_once:
                protocolContractActivity.setViewPager(new ContractFixationOnceFragment(), 1);
                textContractFixationOnce.setChecked(true);
                textTextContractFixationStage.setChecked(false);

                break;
            case R.id.card_view_stage:
            case R.id.text_text_contract_fixation_stage:
                protocolContractActivity.setViewPager(new ContractFixationStageFragment(), 1);
                textContractFixationOnce.setChecked(false);
                textTextContractFixationStage.setChecked(true);

                break;
        }
    }

}
