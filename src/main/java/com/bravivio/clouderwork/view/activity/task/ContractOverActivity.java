/*
 * Screen for ending a contract. It reads the contract id, a status string and an optional
 * ContractBean from the launching Intent, and shows the amount of the milestone in progress. The
 * user loads a list of reasons from the server, picks one, and ticks one of two checkboxes.
 * Submitting posts a finish request, and on success it broadcasts a close event and closes the
 * screen. The question_id field is set by the picker, gates the submit button through setSubmit,
 * and is sent by finishContract.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractOverActivity extends BaseActivity {

    @BindView(R.id.cb_pay_cloce)
    CheckBox cbPayCloce;
    @BindView(R.id.cb_cloce_dispute)
    CheckBox cbCloceDispute;
    @BindView(R.id.tv_close_cause)
    TextView tvCloseCause;
    @BindView(R.id.tv_submit)
    Button tvSubmit;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;
    private String contractId;
    private String mFragmentStatus;
    /**
     * Compared against "contract_finish_f" to choose the checkbox labels, the milestone template
     * and the is_pay mapping, and passed unchanged as the qtype when reasons are fetched.
     */
    private String mStatus;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_over;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        contractId = intent.getStringExtra("contractId");
        mFragmentStatus = intent.getStringExtra("FragmentStatus");
        mStatus = intent.getStringExtra("status");
        // For "contract_finish_f" the default checkbox labels from the layout are replaced. Any
        // other status keeps them.
        if (mStatus.equals("contract_finish_f")) {
            cbPayCloce.setText("  放弃报酬并结束合同");
            cbCloceDispute.setText("  要求工作报酬并结束合同，申请争议");
        }

        ContractBean mContractBean = (ContractBean) intent.getSerializableExtra("mContracts");
        // Without a serialized contract, the milestone text keeps its layout value and only the
        // status-based setup above applies.
        if (mContractBean == null) {
            return;
        }
        List<ContractBean.StonesBean> mStones = mContractBean.getStones();
        for (int i = 0; i < mStones.size(); i++) {

            // Only milestones in "carry" or "carry_pay" write the text. Each match overwrites
            // tvContent, so when several match the last one in list order is shown.
            if (mStones.get(i).getStatus().equals("carry") || mStones.get(i)
                    .getStatus().equals("carry_pay")) {
                String name = mStones.get(i).getName();
                int mAmount = mStones.get(i).getAmount();
                // For any unit other than "fixed", the milestone name is replaced by a label built
                // from the total stone count. With three stones and unit "month", the label
                // carries the number 3.
                if (!mContractBean.getStone_unit().equals("fixed")) {
                    if (mContractBean.getStone_unit().equals("month")) {
                        name = "第" + mStones.size() + "月工作";
                    } else {
                        name = "第" + mStones.size() + "周工作";
                    }
                }
                // Both templates get the name and the amount as strings, and Html.fromHtml renders
                // any markup the chosen resource contains.
                if (mStatus.equals("contract_finish_f")) {
                    tvContent.setText(Html.fromHtml(String.format(getResources().getString
                            (R.string.contract_onver_milestone_second), name, String.valueOf(mAmount))));
                } else {

                    tvContent.setText(Html.fromHtml(String.format(getResources().getString
                            (R.string.contract_onver_milestone_armour), name, String.valueOf(mAmount))));
                }

            }
        }
    }

    /**
     * Requests the reason list for qtype with the stored session token. Failures are ignored, so
     * no picker appears.
     */
    void showquestionContract(String qtype) {
        final Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", qtype);

        ClouderWorkApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {
                // Maps the qtype to a picker mode. Both finish variants become "end", and an
                // unrecognised qtype leaves an empty string, so the picker gets an empty title.
                String status = "";
                if (qtype.equals("contract_refuse")) {
                    status = "refuse";
                } else if (qtype.equals("contract_revoke")) {
                    status = "revoke";
                } else if (qtype.equals("contract_finish_f")) {
                    status = "end";
                } else if (qtype.equals("contract_finish_c")) {
                    status = "end";
                }
                showQuestionSelector(questionListBeans, status);
            }
        });
    }

    void showQuestionSelector(final QuestionListBean questionListBean, final String status) {
        List<String> questionStrList = new ArrayList<String>();
        // Names are added in server order, so the picker index options1 indexes the same entry in
        // getQuestions() when a choice is made.
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }

        String message = "";
        if (status.equals("refuse")) {
            message = "拒绝原因";
        } else if (status.equals("revoke")) {
            message = "撤销原因";
        } else if (status.equals("end")) {
            message = "结束原因";
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(this, message);

        mOptions.getPickerView().setPicker(questionStrList);
        // Preselects the first reason, so a choice can be confirmed without scrolling.
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Stores the chosen id before calling setSubmit so the button state reflects the
                // new reason. Only the "end" mode also shows the reason name in the cause field.
                question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                setSubmit();
                if (status.equals("end")) {
                    tvCloseCause.setText(questionListBean.getQuestions().get(options1).getName());
                }
            }
        });


        mOptions.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Zero means no reason has been picked yet. Being a field, it starts at zero, so submit stays
     * disabled until a picker selection.
     */
    int question_id;


    void finishContract(int question_id) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        final Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("contract_id", contractId);
        // A zero id is left out of the request rather than sent.
        if (question_id != 0) {
            map.put("question_id", "" + question_id);
        }

        // The default is overwritten by one of the two branches below. The dispute box has
        // opposite meanings: for "contract_finish_f" a checked dispute box sends "true", otherwise
        // a checked dispute box sends "false".
        map.put("is_pay", "true");
        if (mStatus.equals("contract_finish_f")) {
            map.put("is_pay", cbCloceDispute.isChecked() ? "true" : "false");
        } else {
            map.put("is_pay", cbCloceDispute.isChecked() ? "false" : "true");
        }

        ClouderWorkApi.post_contract_finish(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("结束合同失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("结束合同成功");
                // Posts a close event on the shared RxBus before finishing, so subscribers
                // elsewhere can react to the ended contract.
                RxBus.getDefault().post(new com.bravivio.clouderwork.utils.rxbus.ContractBean.CloseEvent());
                ContractOverActivity.this.finish();

            }
        });

    }

    @OnClick({R.id.cb_pay_cloce, R.id.cb_cloce_dispute, R.id.tv_close_cause, R.id.img_cloce, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves the pay box checked after the click and clears the dispute box, so the two
            // boxes stay mutually exclusive from this side.
            case R.id.cb_pay_cloce:
                if (cbCloceDispute.isChecked()) {
                    cbCloceDispute.setChecked(false);
                    cbPayCloce.setChecked(true);
                } else {
                    cbPayCloce.setChecked(true);
                }

                setSubmit();
                break;
            case R.id.cb_cloce_dispute:
                // If the pay box was checked it is cleared. Otherwise the dispute box is forced to
                // checked.
                if (cbPayCloce.isChecked()) {
                    cbPayCloce.setChecked(false);
                } else {
                    cbCloceDispute.setChecked(true);
                }

                setSubmit();
                break;
            case R.id.tv_close_cause:
                // mStatus doubles as the question type for the reason request.
                showquestionContract(mStatus);
                break;
            case R.id.img_cloce:
                finish();
                break;
            case R.id.tv_submit:
                finishContract(question_id);
                break;
        }
    }

    /**
     * The button is enabled only when a reason id is set and at least one of the two boxes is
     * checked.
     */
    public void setSubmit() {
        tvSubmit.setEnabled(question_id != 0 && (cbCloceDispute.isChecked() || cbPayCloce.isChecked()));
    }
}
