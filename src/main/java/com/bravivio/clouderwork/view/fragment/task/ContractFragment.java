/*
 * Shows one contract as a list: a header with the parties, amount, status and dates, the
 * contract's milestones as rows, and in some states a footer for adding a milestone.
 * setContractBean must supply the data before the view is created, because initView reads it only
 * once; with no contract it returns early and the list gets no adapter. The milestone adapter is
 * wrapped in a header/footer adapter that receives the header built here and, when ftype is c and
 * the contract is running or paused, the footer.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.task.ContractMilestoneActivity;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.adapter.task.ContractStoneAdapter;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import bravivio.imsdk.R;

public class ContractFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    protected ContractStoneAdapter mAdapter;

    /**
     * Copied from contractBean in initView; both stay null until then.
     */
    public String mStatus;
    public String contractId;

    public ContractBean contractBean;
    protected UserProfileBean clientProfile;
    protected String ftype;

    /**
     * Stores references only; the view shows them only when initView runs, which happens from
     * onCreateView.
     */
    public void setContractBean(ContractBean contractBean, UserProfileBean clientProfile, String ftype) {
        this.contractBean = contractBean;
        this.clientProfile = clientProfile;
        this.ftype = ftype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(com.bravivio.hotel.R.layout.fragment_contract, null);
        ButterKnife.bind(this, mView);
        initView();

        return mView;
    }

    protected void initView() {
        if (contractBean == null) {
            return;
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The flag passed is true only when a client profile exists and its id equals the stored
        // user id; a null profile gives false.
        mAdapter = new ContractStoneAdapter(this, contractBean.getStones(), clientProfile == null ? false : clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()), ftype);
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        // Any default header and footer are cleared so only the views set below appear; the footer
        // is set only in the branch further down.
        headerFooterAdapter.removeFooter();
        headerFooterAdapter.removeHeader();

        View mHeader = ContextUtils.inflate(getActivity(), com.bravivio.hotel.R.layout.layout_contract_head);
        View mFooter = ContextUtils.inflate(getActivity(), com.bravivio.hotel.R.layout.layout_contract_footer);

        TextView tvTitle = mHeader.findViewById(R.id.tv_title);
        TextView tvState = mHeader.findViewById(com.bravivio.hotel.R.id.tv_state);
        CircleImageView clientAvatr = mHeader.findViewById(com.bravivio.hotel.R.id.client_avatar);
        CircleImageView freelancerAvatr = mHeader.findViewById(com.bravivio.hotel.R.id.freenlancer_avatar);
        TextView tvClientname = mHeader.findViewById(com.bravivio.hotel.R.id.tv_clientname);
        TextView tvFreenlancername = mHeader.findViewById(com.bravivio.hotel.R.id.tv_freenlancername);
        TextView tvContractId = mHeader.findViewById(com.bravivio.hotel.R.id.tv_contract_id);
        TextView tvContractAmount = mHeader.findViewById(com.bravivio.hotel.R.id.tv_contract_amount);
        LinearLayout layout = mHeader.findViewById(com.bravivio.hotel.R.id.tv_contract_time_layout);
        TextView tvContractTimeTag = mHeader.findViewById(com.bravivio.hotel.R.id.tv_contract_timeTag);
        TextView tvContractTime = mHeader.findViewById(com.bravivio.hotel.R.id.tv_contract_time);
        TextView tvDeliveryTime = mHeader.findViewById(com.bravivio.hotel.R.id.tv_delivery_time);
        TextView tvDeliveryTitle = mHeader.findViewById(com.bravivio.hotel.R.id.tv_delivery_title);
        TextView tvMessage = mHeader.findViewById(com.bravivio.hotel.R.id.tv_message);

        mStatus = contractBean.getStatus();
        contractId = contractBean.getId();
        tvTitle.setText("合同名称：" + contractBean.getName());
        tvState.setText(contractBean.getStatusStr());

        // The status picks the state text color: paid, carry and unpaid each get their own, and
        // any other status gets a neutral one.
        if (contractBean.getStatus().equals("paid")) {
            tvState.setTextColor(Color.parseColor("#7FD28B"));
        } else if (contractBean.getStatus().equals("carry")) {
            tvState.setTextColor(Color.parseColor("#00B5FF"));
        } else if (contractBean.getStatus().equals("unpaid")) {
            tvState.setTextColor(Color.parseColor("#FF7B79"));
        } else {
            tvState.setTextColor(Color.parseColor("#D0CDCD"));
        }
        // The freelancer avatar comes from the contract's user and is loaded even when there is no
        // client profile.
        GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freelancerAvatr);
        // Without a client profile, the client avatar and name are left as the layout defines
        // them.
        if (clientProfile != null) {
            GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatr);
            tvClientname.setText("甲方：" + clientProfile.getName());
        }
        tvContractId.setText(contractBean.getInvoice());
        tvMessage.setText(contractBean.getMessage());
        tvContractAmount.setText("¥" + contractBean.getAmount());

        // A user ftype of t adds the team prefix before the freelancer name.
        if (contractBean.getUser().getFtype().equals("t")) {
            tvFreenlancername.setText("乙方：团队-" + contractBean.getUser().getName());
        } else {
            tvFreenlancername.setText("乙方：" + contractBean.getUser().getName());
        }

        // An accept time of 0 is treated as not yet accepted, so the creation time and its label
        // are shown instead.
        if (contractBean.getAccept_at() == 0) {
            String timestr = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getCreate_at());
            tvContractTimeTag.setText("创建时间：");
            tvContractTime.setText(timestr);
        } else {
            String timestr = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getAccept_at());
            tvContractTimeTag.setText("生效时间：");
            tvContractTime.setText(timestr);
        }

        // The footer is attached only when ftype is c and the status is carry or pause; otherwise
        // the list has no footer.
        if (ftype.equals("c") && (contractBean.getStatus().equals("carry") || contractBean.getStatus().equals("pause"))) {

            LinearLayout llMilestoneAdd = mFooter.findViewById(com.bravivio.hotel.R.id.ll_milestone_add);
            llMilestoneAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), ContractMilestoneActivity.class);
                    intent.putExtra("contractBean", contractBean);
                    intent.putExtra("clientProfile", clientProfile);
                    // Passes the contract user's ftype, not this fragment's ftype field.
                    intent.putExtra("ftype", contractBean.getUser().getFtype());
                    startActivity(intent);
                }
            });

            headerFooterAdapter.setFooter(mFooter);
        }

        // A non-empty question is shown under the invalidation-reason label in place of the
        // delivery date.
        if (!TextUtils.isEmpty(contractBean.getQuestion())) {
            tvDeliveryTitle.setText("失效原因：");
            tvDeliveryTime.setText(contractBean.getQuestion());
        } else {
            tvDeliveryTitle.setText("交付时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getEnd_at()));
        }

        // Runs after the block above, so for finish, dispute and service the actual end time
        // overrides both the reason and the delivery date.
        if (contractBean.getStatus().equals("finish") || contractBean.getStatus().equals("dispute") || contractBean.getStatus().equals("service")) {
            tvDeliveryTitle.setText("结束时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getActual_end_at()));
        }

        mHeader.findViewById(com.bravivio.hotel.R.id.text_contract_electronic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoContractElec(getActivity());
            }
        });

        headerFooterAdapter.setHeader(mHeader);

        // setHasFixedSize tells RecyclerView that adapter changes don't alter its own size, so it
        // can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

}
