/*
 * Shows one time-based contract as a scrolling list of its non-unpaid milestones. A header card
 * summarises the contract, and an optional footer starts the contract's next period. initView
 * filters the contract's stones and hands them to ContractStoneAdapter. It then wraps that adapter
 * in EasyHeaderFooterAdapter, inflates the header and footer, and fills the header through the
 * inner ContractHourView. ContractHourView reads the fragment's contractBean-independent state
 * (clientProfile and getActivity()) as an inner class. The footer is attached only when the
 * contract is paused at a finished stone and the fragment type is "c".
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.task.ContractNextPeriodStartActivity;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.adapter.task.ContractStoneAdapter;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;

import java.util.Iterator;

public class ContractHourFragment extends ContractFragment {

    /**
     * Returns early, leaving the RecyclerView without an adapter, when contractBean is null.
     * Otherwise it builds the adapter chain, binds the header, decides on the footer, and attaches
     * the result in that order.
     */
    @Override
    protected void initView() {
        if (contractBean == null) return;
        LinearLayoutManager mLinearLayoutManager;
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Removes stones whose status is "unpaid" through the iterator, which avoids
        // ConcurrentModificationException. For example, statuses [finish, unpaid, carry] become
        // [finish, carry]. This runs before the adapter is built and before the footer check reads
        // the last stone. A stone with a null status throws NullPointerException here.
        Iterator<ContractBean.StonesBean> stonesIterator = contractBean.getStones().iterator();
        while (stonesIterator.hasNext()) {
            if (stonesIterator.next().getStatus().equals("unpaid")) {
                stonesIterator.remove();
            }
        }
        // The flag is true only when clientProfile exists and its id equals the UUid held by
        // SharedPreferencesUtil. A null clientProfile gives false instead of throwing.
        mAdapter = new ContractStoneAdapter(this, contractBean.getStones(),
                clientProfile==null ? false:clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()), ftype);
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        // Clearing both slots first means the footer ends up present only when the condition below
        // calls setFooter.
        headerFooterAdapter.removeFooter();
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(getActivity(), R.layout.layout_contract_head_hour);
        View mFooter = ContextUtils.inflate(getActivity(), R.layout.layout_contract_footer);
        ContractHourView contractHourView = new ContractHourView(mHeader);
        // The header is filled before the adapter is attached. ButterKnife binding in the
        // ContractHourView constructor must already have run, or setData would hit null fields.
        contractHourView.setData(contractBean);
        mStatus = contractBean.getStatus();
        contractId = contractBean.getId();
        // All five parts must hold. The size check keeps get(size - 1) from running on an empty
        // list. Because unpaid stones were removed above, the last stone is the last non-unpaid
        // one. For example, ftype "c", unit "week", status "pause" and stones [finish, finish]
        // show the footer; the same with stones [] or [finish, carry] do not.
        if (ftype.equals("c") && !contractBean.getStone_unit().equals("fixed") && contractBean.getStatus().equals("pause") && contractBean.getStones().size() > 0 && contractBean.getStones().get(contractBean.getStones().size() - 1).getStatus().equals("finish")) {
            //增加小时合同新周期开启
            LinearLayout llMilestoneAdd = (LinearLayout) mFooter.findViewById(R.id.ll_milestone_add);
            llMilestoneAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clientProfile is read when the footer is tapped, not when the listener is
                    // attached; without one the next screen shows no party A.
                    startActivity(new Intent(getActivity(), ContractNextPeriodStartActivity.class).putExtra("contractBean", contractBean).putExtra("user_avatar", clientProfile == null ? null : clientProfile.getAvatar()).putExtra("user_name", clientProfile == null ? null : clientProfile.getName()));
                }
            });
            headerFooterAdapter.setFooter(mFooter);
        }
        // The header is always attached; only the footer is conditional.
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }
    /**
     * Holds the views of layout_contract_head_hour, bound by ButterKnife in the constructor.
     * setData fills them from a ContractBean. As a non-static inner class it also reads the
     * fragment's clientProfile and getActivity().
     */
    class ContractHourView {
        @BindView(bravivio.imsdk.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.client_avatar)
        CircleImageView clientAvatr;
        @BindView(R.id.tv_clientname)
        TextView tvClientname;
        @BindView(R.id.freenlancer_avatar)
        CircleImageView freelancerAvatr;
        @BindView(R.id.tv_freenlancername)
        TextView tvFreenlancername;

        @BindView(R.id.contract_head_hour_teamnameText)
        TextView teamnameText;
        @BindView(R.id.contract_head_hour_teamownernameText)
        TextView teamownernameText;
        @BindView(R.id.contract_head_hour_teamownernamelabelText)
        TextView teamownernameLabelText;
        @BindView(R.id.contract_head_hour_teamlayout)
        RelativeLayout teamlayout;

        @BindView(R.id.tv_contract_id)
        TextView tvContractId;
        @BindView(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @BindView(R.id.tv_contract_amountLayout)
        ViewGroup tvContractAmountLayout;
        @BindView(R.id.tv_contract_timeTag)
        TextView tvContractTimeTag;
        @BindView(R.id.tv_contract_time)
        TextView tvContractTime;
        @BindView(R.id.tv_contract_time_layout)
        LinearLayout tvContractTimeLayout;
        @BindView(R.id.tv_hire_title)
        TextView tvHireTitle;
        @BindView(R.id.tv_hire_time)
        TextView tvHireTime;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.text_contract_electronic)
        TextView textElectronic;

        /**
         * Keeps the inflated header root that the fields were bound from.
         */
        View layout;

        public ContractHourView(View layout) {
            this.layout = layout;
            // The Unbinder returned by bind is not stored, so nothing in this class clears the
            // bindings.
            ButterKnife.bind(this, layout);
        }

        /**
         * Skips the client avatar and name when clientProfile is null, like the adapter flag in initView.
         */
        public void setData(final ContractBean contractBean) {
            // Statuses other than the three listed, including "pause", fall to the grey colour.
            tvTitle.setText("合同名称：" + contractBean.getName());
            tvState.setText(contractBean.getStatusStr());
            if (contractBean.getStatus().equals("paid")) {
                tvState.setTextColor(Color.parseColor("#7FD28B"));
            } else if (contractBean.getStatus().equals("carry")) {
                tvState.setTextColor(Color.parseColor("#00B5FF"));
            } else if (contractBean.getStatus().equals("unpaid")) {
                tvState.setTextColor(Color.parseColor("#FF7B79"));
            } else {
                tvState.setTextColor(Color.parseColor("#D0CDCD"));
            }
            if (clientProfile != null) {
                GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatr);
                tvClientname.setText("甲方：" + clientProfile.getName());
            }

            // Amount and period default to hourly wording ("工作上限：", unit "小时"). Only "month" and
            // "week" switch to the period title and the matching unit. Any other stone_unit,
            // including "fixed", keeps the hourly wording. For example, hourly 50, workload 40 and
            // unit "week" give "50元/周" and "40周".
            tvContractId.setText(contractBean.getInvoice());
            tvMessage.setText(contractBean.getMessage());
            tvHireTitle.setText("工作上限：");
            String amountLaebl = "小时";
            if (contractBean.getStone_unit().equals("month")) {
                amountLaebl = "月";
                tvHireTitle.setText("雇佣周期：");
            } else if (contractBean.getStone_unit().equals("week")) {
                tvHireTitle.setText("雇佣周期：");
                amountLaebl = "周";
            }
            tvContractAmount.setText(contractBean.getHourly() + "元/" + amountLaebl);
            tvHireTime.setText(contractBean.getWorkload() + amountLaebl);
            // Team contracts hide the amount from members other than the team owner
            if (contractBean.getStone_unit().equals("fixed") || !contractBean.getUser().getFtype().equals("t") || contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                tvContractAmountLayout.setVisibility(View.VISIBLE);
            } else {
                tvContractAmountLayout.setVisibility(View.GONE);
            }
            // An accept_at of 0 is treated as not yet accepted. The header then shows the
            // create_at date under "创建时期：". Any other value shows accept_at under "生效时期：". Both
            // use the yyyy/MM/dd pattern.
            if (contractBean.getAccept_at() == 0) {
                String timestr = DateUtil.getDateToString("yyyy/MM/dd", contractBean.getCreate_at());
                tvContractTimeTag.setText("创建时期：");
                tvContractTime.setText(timestr);
            } else {
                String timestr = DateUtil.getDateToString("yyyy/MM/dd", contractBean.getAccept_at());
                tvContractTimeTag.setText("生效时期：");
                tvContractTime.setText(timestr);
            }
            // For a team ("t") contract, party B is shown by the team member's name and avatar,
            // and the team block shows the team and owner names. The owner row is hidden when the
            // stored UUid is the owner's own id.
            if (contractBean.getUser().getFtype().equals("t")) {
                teamlayout.setVisibility(View.VISIBLE);
                tvFreenlancername.setText("乙方：" + contractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getMember().getAvatar(), freelancerAvatr);
                teamnameText.setText(contractBean.getUser().getName());
                teamownernameText.setText(contractBean.getUser().getOwner().getName());
            if(SharedPreferencesUtil.instance().getUUid().equals(contractBean.getUser().getOwner().getId())){
                teamownernameText.setVisibility(View.GONE);
                teamownernameLabelText.setVisibility(View.GONE);
            }else {
                teamownernameText.setVisibility(View.VISIBLE);
                teamownernameLabelText.setVisibility(View.VISIBLE);
                teamownernameText.setText(contractBean.getUser().getOwner().getName());
            }
            } else {
                // For any other ftype the user itself is party B and the team block is hidden.
                // This branch never reads getMember() or getOwner().
                teamlayout.setVisibility(View.GONE);
                tvFreenlancername.setText("乙方：" + contractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freelancerAvatr);
            }
            // Each setData call installs a new listener, replacing the previous one on this view.
            textElectronic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartActivityUtil.gotoContractElec(getActivity());
                }
            });
        }
    }
}
