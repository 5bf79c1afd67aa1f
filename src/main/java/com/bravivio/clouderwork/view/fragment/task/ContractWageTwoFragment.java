/*
 * Shows a choice between two cards. Tapping either moves the host activity's pager to a new
 * ContractWageTherrFragment at position 2 and posts a sticky SelfOrMotionEvent, with false for the
 * wage card and true for the fixation card.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.task.ContractProtocolActivity;
import com.bravivio.hotel.R;

/**
 * @Describe：   合同协议填写
 */
public class ContractWageTwoFragment extends Fragment {

    /**
     * Cast in initView, so a host of any other activity type fails with a ClassCastException.
     */
    private ContractProtocolActivity protocolContractActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_two, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        protocolContractActivity=(ContractProtocolActivity)getActivity();
    }

    @OnClick({R.id.card_view_wage, R.id.card_view_fixation})
    public void onClick(View view) {

        // Every click creates a new form fragment. The event is posted as sticky, so a subscriber
        // that registers after this pager change still receives it.
        protocolContractActivity.setViewPager(new ContractWageTherrFragment(), 2);
        switch (view.getId()) {
            case R.id.card_view_wage:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(false));
                break;
            case R.id.card_view_fixation:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(true));
                break;
        }
    }
}
