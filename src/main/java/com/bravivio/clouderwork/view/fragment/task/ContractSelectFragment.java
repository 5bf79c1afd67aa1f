/*
 * First page of the contract-protocol flow, offering a wage card and a fixed-price card. Tapping
 * the fixed card asks the hosting ContractProtocolActivity to put a ContractFixationFragment at
 * page 1. The wage card only shows a toast.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.task.ContractProtocolActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class ContractSelectFragment extends Fragment {
    ContractProtocolActivity protocolContractActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the root element are not applied
        // against the container.
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_select, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        protocolContractActivity = (ContractProtocolActivity) getActivity();
    }

    @OnClick({R.id.card_view_wage, R.id.card_view_fixation})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a toast; no page change happens for the wage card.
            case R.id.card_view_wage:
                ToastUtils.showToast("敬请期待。。。");
                break;
            case R.id.card_view_fixation:
                // A fresh ContractFixationFragment is created on every tap.
                protocolContractActivity.setViewPager(new ContractFixationFragment(), 1);
                break;
        }
    }
}
