package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractPostBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds milestones to a running milestone contract ("contractBean", with "clientProfile" and the
 * hired party's "ftype"): the contract as on its page, then one row per new milestone (name,
 * amount, due day). Confirming creates them and opens the payment of their total.
 */
public class ContractMilestoneActivity extends BaseActivity implements TextWatcher {

    TextView tvTitle;
    TextView tvState;
    CircleImageView clientAvatar;
    TextView tvClientname;
    CircleImageView freenlancerAvatar;
    TextView tvFreenlancername;
    TextView tvContractId;
    TextView tvContractAmount;
    TextView tvContractTimeTag;
    TextView tvContractTime;
    LinearLayout tvContractTimeLayout;
    LinearLayout llLayoutMilestone;
    ImageView imgAddMilestone;
    TextView activityContractPayPrice;
    TextView activityContractPayConfirm;
    TextView tvDeliveryTitle;
    TextView tvDeliveryTime;
    TextView tvMessage;

    private ContractBean contractBean;
    /**
     * Name, amount and day of each row, in that order.
     */
    private final List<EditText> fields = new ArrayList<>();
    private int mPayPrice;
    private boolean isPosting;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_milestone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加里程碑");
        contractBean = (ContractBean) getIntent().getSerializableExtra("contractBean");
        UserProfileBean clientProfile = (UserProfileBean) getIntent().getSerializableExtra("clientProfile");
        if (contractBean == null) {
            finish();
            return;
        }
        tvTitle.setText("合同名称：" + contractBean.getName());
        tvState.setText(contractBean.getStatusStr());
        GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freenlancerAvatar);
        String ftype = getIntent().getStringExtra("ftype");
        tvFreenlancername.setText(("t".equals(ftype) ? "乙方：团队-" : "乙方：") + contractBean.getUser().getName());
        if (clientProfile != null) {
            GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatar);
            tvClientname.setText("甲方：" + clientProfile.getName());
        }
        tvContractId.setText(contractBean.getInvoice());
        tvContractAmount.setText("¥" + contractBean.getAmount());
        tvContractTimeTag.setText("生效时间：");
        tvContractTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getAccept_at()));
        tvDeliveryTitle.setText("交付时间：");
        tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getEnd_at()));
        tvMessage.setText(contractBean.getMessage());
        addMilestone();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_add_milestone) {
            EditText empty = firstEmpty();
            if (empty != null) {
                empty.requestFocus();
            } else {
                addMilestone();
            }
        } else if (id == R.id.activity_contract_payConfirm) {
            postMilestones();
        }
    }

    private EditText firstEmpty() {
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) return field;
        }
        return null;
    }

    private void addMilestone() {
        final View row = ContextUtils.inflate(this, R.layout.layout_contract_stage);
        final TextView rowTitle = row.findViewById(bravivio.imsdk.R.id.tv_title);
        final EditText etName = row.findViewById(R.id.et_stage_name);
        final EditText etMoney = row.findViewById(R.id.et_stage_money);
        final EditText etDay = row.findViewById(R.id.et_stage_day);
        row.findViewById(R.id.tv_mulber).setVisibility(View.GONE);
        rowTitle.setText("里程碑" + (llLayoutMilestone.getChildCount() + 1));
        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        fields.add(etName);
        fields.add(etMoney);
        fields.add(etDay);
        etDay.setFocusable(false);
        etDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelUtil.showTimeSelect(ContractMilestoneActivity.this, v, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        etDay.setText(year + "-" + month + "-" + day);
                        update();
                    }
                });
            }
        });
        // Every row but the first can be removed by tapping its title.
        if (llLayoutMilestone.getChildCount() > 0) {
            rowTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llLayoutMilestone.removeView(row);
                    fields.remove(etName);
                    fields.remove(etMoney);
                    fields.remove(etDay);
                    update();
                }
            });
        }
        llLayoutMilestone.addView(row);
        update();
    }

    /**
     * Sums the amounts; confirming is possible once every row is complete.
     */
    private void update() {
        mPayPrice = 0;
        for (int i = 1; i < fields.size(); i += 3) {
            try {
                mPayPrice += Integer.parseInt(fields.get(i).getText().toString().trim());
            } catch (NumberFormatException e) {
                // An empty or partial amount counts as nothing yet.
            }
        }
        activityContractPayPrice.setText("¥" + mPayPrice);
        boolean complete = firstEmpty() == null;
        activityContractPayConfirm.setEnabled(complete);
        activityContractPayConfirm.setSelected(complete);
    }

    private void postMilestones() {
        if (isPosting || firstEmpty() != null) return;
        JSONArray milestones = new JSONArray();
        try {
            for (int i = 0; i + 2 < fields.size(); i += 3) {
                JSONObject stone = new JSONObject();
                stone.put("name", fields.get(i).getText().toString().trim());
                stone.put("amount", fields.get(i + 1).getText().toString().trim());
                stone.put("end_at", fields.get(i + 2).getText().toString().trim());
                milestones.put(stone);
            }
        } catch (JSONException e) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("contract_id", contractBean.getId());
        map.put("milestones", milestones);
        isPosting = true;
        ClouderWorkApi.post_milestone(map, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean bean) {
                isPosting = false;
                StartActivityUtil.gotoPayActivity(ContractMilestoneActivity.this, mPayPrice, bean.getDtype(), bean.getTrade_no(), contractBean.getName(), bean.getMargin());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                isPosting = false;
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
