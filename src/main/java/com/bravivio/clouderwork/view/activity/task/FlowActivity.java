/*
 * Shows the stages of one job (project, bids, contract, evaluation) and lets the user open each
 * stage or change the job's status. Intent extras are read once in onCreate, and every onResume
 * starts two requests: one fetches the detail bean, the other fetches the close-check code. When
 * the detail arrives, setSelected stores the stage flags first, because setCount and setDataLayout
 * then read is_proposal. Status changes and deletion come back through onActivityResult with
 * request code 100, and the bid screen can close this screen through request code 101.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.model.clouderwork.FlowBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FlowActivity extends BaseActivity {

    @BindView(R.id.tv_bid_status)
    TextView contractStatusText;
    @BindView(R.id.img_project)
    ImageView imgProject;
    @BindView(R.id.tv_project_industry)
    TextView tvProjectIndustry;
    @BindView(R.id.tv_send_industry)
    TextView tvSendIndustry;
    @BindView(R.id.img_bid)
    ImageView imgBid;
    @BindView(R.id.p_title)
    TextView pTitle;
    @BindView(R.id.tv_bid_industry)
    TextView tvBidIndustry;
    @BindView(R.id.but_bid)
    ImageView butBid;
    @BindView(R.id.img_contract)
    ImageView imgContract;
    @BindView(R.id.tv_contract_title)
    TextView tvContractTitle;
    @BindView(R.id.tv_contract_industry)
    TextView tvContractIndustry;
    @BindView(R.id.but_contract)
    ImageView butContract;
    @BindView(R.id.img_evaluate)
    ImageView imgEvaluate;
    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.tv_evaluate_industry)
    TextView tvEvaluateIndustry;
    @BindView(R.id.but_evaluate)
    ImageView butEvaluate;
    @BindView(R.id.img_fulfill)
    ImageView imgFulfill;
    @BindView(R.id.tv_fulfill_title)
    TextView tvFulfillTitle;
    @BindView(R.id.tv_fulfill_industry)
    TextView tvFulfillIndustry;
    @BindView(R.id.but_fulfill)
    ImageView butFulfill;
    @BindView(R.id.tv_bid_content)
    TextView tvBidContent;
    @BindView(R.id.but_project)
    ImageView butProject;
    @BindView(R.id.p_count_view)
    View p_count_view;
    @BindView(R.id.c_count_view)
    View c_count_view;
    @BindView(R.id.e_count_view)
    View e_count_view;
    @BindView(R.id.top_bat_right)
    ImageView topBatRight;


    /**
     * Job id taken from the intent; every request and child screen is keyed by it.
     */
    private String mJobId;
    /**
     * The "ftype" extra. The value "c" picks the applicant-count layout and the bid screens; any
     * other value, including null, takes the else branches.
     */
    private String mFType;
    /**
     * Last fetched detail. It stays null until the first successful load, and click handlers check
     * for that.
     */
    private FlowBean flowBean;
    /**
     * Defaults to 0 when the extra is absent and is then sent as the string "0".
     */
    private int mFeed_id;
    /**
     * The three stage flags are overwritten by setSelected on each successful load; until then
     * they are false, so the matching clicks do nothing.
     */
    boolean is_proposal;
    boolean is_contract;
    boolean is_evaluate;
    boolean project_carry_finish;
    /**
     * Total bid count, set only on the "c" branch of setDataLayout; it picks which bid screen the
     * bid row opens.
     */
    private int mApplicantsAll;
    private String mJobName;
    private int proposal_num;
    private JobBean project;
    /**
     * Job status copied from the detail, passed on to the freelancer bid screen and compared with
     * "close" in setDataLayout.
     */
    private String Job_Status;
    /**
     * Result of the close check, with -1 meaning "no answer yet". isCloseData resets it to -1
     * before each request, and a failed request leaves it at -1.
     */
    private int mError_code;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_flow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per creation, so the extras and the grey arrows are not re-read on resume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the screen refreshes after returning from any
        // child screen. Their callbacks are independent and may finish in either order.
        showData();
        isCloseData();
    }

    private void initView() {
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mFType = intent.getStringExtra("ftype");
        mJobName = intent.getStringExtra("job_name");
        mFeed_id = intent.getIntExtra("feed_id", 0);
        proposal_num = intent.getIntExtra("proposal_num", 0);
        // When this extra is true, all five row arrows switch to the grey drawable before any data
        // loads.
        project_carry_finish = intent.getBooleanExtra("is_finish",false);
        // The cast is only as good as what the caller put in; a missing extra gives null, which is
        // forwarded unchanged to the bid screens.
        project = (JobBean) intent.getSerializableExtra("project");
        if(project_carry_finish){
            setGreyArrows();
        }
        // Falls back to an empty title so a missing job_name never reaches setTitle as null.
        setTitle(mJobName == null?"":mJobName);
    }

    private void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        params.put("ftype", mFType);
        params.put("feed_id", String.valueOf(mFeed_id));
        ClouderWorkApi.getMyProjectDetail(params, new DefaultObserver<FlowBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Any load failure closes the screen rather than showing an empty flow.
                finish();
            }

            @Override
            public void onSuccess(final FlowBean mBean) {
                flowBean = mBean;
                // Stored before the layout methods run, because setDataLayout compares it with
                // "close".
                Job_Status = flowBean.getData().getJob().getStatus();
                // Order matters: setSelected sets is_proposal, which setCount and the
                // dispatch-free branch of setDataLayout both read.
                setSelected(mBean);
                setCount(mBean.getData());
                setDataLayout(mBean);
            }
        });
    }

    private synchronized void setDataLayout(FlowBean mBean) {
        // Equal bounds show one amount; for example min 500 and max 500 give "预算 ¥500", while 500
        // and 800 give "预算 ¥500 - ¥800".
        if (mBean.getData().getJob().getMin_budget() == mBean.getData().getJob().getMax_budget())
            tvProjectIndustry.setText("预算 ¥" + mBean.getData().getJob().getMin_budget());
        else
            tvProjectIndustry.setText("预算 ¥" + mBean.getData().getJob().getMin_budget() + " - ¥" + mBean.getData().getJob().getMax_budget());
        if (mFType.equals("c")) {
            setSendBidView(tvBidIndustry);
            mApplicantsAll = mBean.getData().getApplicants_all();
            // With no bids, a fixed recommendation line is shown and the bid row later opens
            // BidNoUserAcitvity.
            if (mApplicantsAll == 0) {
                tvBidIndustry.setText("已为你推荐几位候选人");
            } else {
                String mHires;
                String mInterviews;
                String mApplicants;
                // Each count fragment is dropped when its count is 0, found by comparing the built
                // text with its zero form.
                if ((mBean.getData().getApplicants() + "人待处理，").equals("0人待处理，")) {
                    mApplicants = "";
                } else {
                    mApplicants = mBean.getData().getApplicants() + "人待处理，";
                }
                if ((mBean.getData().getInterviews() + "人沟通中，").equals("0人沟通中，")) {
                    mInterviews = "";
                } else {
                    mInterviews = mBean.getData().getInterviews() + "人沟通中，";
                }
                if ((mBean.getData().getHires() + "人雇佣，").equals("0人雇佣，")) {
                    mHires = "";
                } else {
                    mHires = mBean.getData().getHires() + "人雇佣，";
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("共").append(mApplicantsAll).append("人投标，").append(mApplicants).append(mInterviews).append(mHires);
                // Every fragment, including the leading total, ends with "，", so cutting the last
                // character removes only the trailing comma. For example, total 5, pending 2,
                // talking 0, hired 1 gives "共5人投标，2人待处理，1人雇佣".
                tvBidIndustry.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
            // A closed job calls setRightButton with -1 and null.
            if(Job_Status.equals("close")){
                setRightButton(-1, null);
            }
            tvContractIndustry.setText("使用里程碑，分阶段对项目付款更灵活");
        } else {
            // A contract that is not the user's own counts as a dispatch: the dispatch date
            // replaces the bid line and the bid arrow is hidden.
            if (mBean.getData().getContract() != null && !mBean.getData().getContract().isIs_self()) {
                String time = DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(mBean.getData().getContract().getCreate_at()));
                setSendBidView(tvSendIndustry);
                tvSendIndustry.setText("派单于" + time);
                butBid.setVisibility(View.GONE);
            } else {
                // Hourly jobs with a known proposal count show that count; otherwise the proposal
                // date is formatted as yyyy/MM/dd.
                if (mBean.getData().getJob().getPaymethod().equals("hour") && proposal_num != 0) {
                    tvBidIndustry.setText("已投标" + proposal_num + "人");
                } else {
                    String time = DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(mBean.getData().getProposal_at()));
                    tvBidIndustry.setText("投标于" + time);
                }
                setSendBidView(tvBidIndustry);
                // Repeats the arrow visibility set in setSelected, after setSendBidView has
                // rearranged the row.
                butBid.setVisibility(is_proposal ? View.VISIBLE : View.GONE);
            }
            tvContractIndustry.setText("合同中可以多与需求方沟通");
        }
        // The status badge appears only when a contract exists, and is cleared otherwise so no
        // text from an earlier load remains.
        if (mBean.getData().getContract() != null) {
            contractStatusText.setVisibility(View.VISIBLE);
            contractStatusText.setText(mBean.getData().getContract().getStatusStr());
        } else {
            contractStatusText.setVisibility(View.GONE);
            contractStatusText.setText("");
        }

    }
    /**
     * Only the arrow images change. Visibility is still driven by the stage flags, so a hidden
     * arrow stays hidden.
     */
    private void setGreyArrows() {
        butContract.setImageResource(R.drawable.me_icon_setting_more_two);
        butBid.setImageResource(R.drawable.me_icon_setting_more_two);
        butProject.setImageResource(R.drawable.me_icon_setting_more_two);
        butEvaluate.setImageResource(R.drawable.me_icon_setting_more_two);
        butFulfill.setImageResource(R.drawable.me_icon_setting_more_two);
    }


    /**
     * The parameter shadows the field of the same name, so the reference check against
     * this.tvSendIndustry decides the mode. Passing the dispatch view gives the dispatch title
     * (forced selected), hides the bid content and bid line, and shows the dispatch line. Passing
     * any other view does the reverse and leaves the title's selected state as setSelected left
     * it.
     */
    private void setSendBidView(TextView tvSendIndustry) {
        pTitle.setText(this.tvSendIndustry == tvSendIndustry ? "派单时间" : "投标详情");
        if (this.tvSendIndustry == tvSendIndustry) {
            pTitle.setSelected(true);
        }
        tvBidContent.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.GONE : View.VISIBLE);
        tvBidIndustry.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.GONE : View.VISIBLE);
        this.tvSendIndustry.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.VISIBLE : View.GONE);
    }

    /**
     * Each stage flag sets the selected state of its row texts and the visibility of its arrow, so
     * the highlighting follows the flags exactly.
     */
    private void setSelected(FlowBean mBean) {
        is_contract = mBean.getData().isIs_contract();
        is_evaluate = mBean.getData().isIs_evaluate();
        is_proposal = mBean.getData().is_proposal();
        if (is_proposal) {
            pTitle.setSelected(true);
            tvBidContent.setSelected(true);
            butBid.setVisibility(View.VISIBLE);
        } else {
            pTitle.setSelected(false);
            tvBidContent.setSelected(false);
            butBid.setVisibility(View.GONE);
        }
        if (is_contract) {
            tvContractTitle.setSelected(true);
            tvContractIndustry.setSelected(true);
            butContract.setVisibility(View.VISIBLE);
        } else {
            tvContractTitle.setSelected(false);
            tvContractIndustry.setSelected(false);
            butContract.setVisibility(View.GONE);
        }
        if (is_evaluate) {
            tvEvaluateTitle.setSelected(true);
            tvEvaluateIndustry.setSelected(true);
            butEvaluate.setVisibility(View.VISIBLE);
        } else {
            tvEvaluateTitle.setSelected(false);
            tvEvaluateIndustry.setSelected(false);
            butEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * The proposal badge needs both a reached proposal stage and a nonzero count. The contract and
     * evaluation badges depend only on their counts.
     */
    public void setCount(FlowBean.DataBean mBean) {
        if (is_proposal) {
            if (mBean.getP_count() == 0) {
                p_count_view.setVisibility(View.GONE);
            } else {
                p_count_view.setVisibility(View.VISIBLE);
            }
        } else {
            p_count_view.setVisibility(View.GONE);
        }
        if (mBean.getC_count() == 0) {
            c_count_view.setVisibility(View.GONE);
        } else {
            c_count_view.setVisibility(View.VISIBLE);
        }
        if (mBean.getE_count() == 0) {
            e_count_view.setVisibility(View.GONE);
        } else {
            e_count_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * mError_code is reset to -1 before the request, which keeps the menu from opening with a code
     * from an earlier resume.
     */
    private void isCloseData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        mError_code = -1;
        ClouderWorkApi.get_jobs_checkclose(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // 0 means the job may be closed; rightButtonClick then adds the close option.
                mError_code = mBean.getError_code();
            }
        });
    }

    private final String CLOSE = "关闭项目";
    private final String PRIVATE = "转为私有项目";
    private final String NORMAL = "转为公开项目";
    private final String DELETE = "删除项目";


    /**
     * Sends the new status for this job; "close" also carries an empty reason. On success it shows
     * a toast and reloads the flow, and on failure nothing happens.
     */
    void put_jobs_status(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", status);
        map.put("job_id", mJobId);
        if (status.equals("close"))
            map.put("reason", "");
        ClouderWorkApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                showData();
            }
        });

    }

    /**
     * Success shows a toast and finishes, since the job no longer exists; failure is silent.
     */
    void delete_jobs() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", mJobId);
        ClouderWorkApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }
        });
    }

    /**
     * Does nothing until both the close check and the detail have returned. Normal jobs are
     * offered "make private" and private jobs "make public", plus "close" only when the check
     * returned 0. Any other status offers nothing.
     */
    void rightButtonClick() {
        if (mError_code == -1 || flowBean == null) {
            return;
        }
        if (flowBean.getData().getJob().getStatus().equals("normal")) {
            if (mError_code != 0) {
                StartActivityUtil.gotoFunctionActivity(this, "转为私有项目");
            } else {
                StartActivityUtil.gotoFunctionActivity(this, "转为私有项目", "关闭项目");
            }
        } else if (flowBean.getData().getJob().getStatus().equals("private")) {
            if (mError_code != 0) {
                StartActivityUtil.gotoFunctionActivity(this, "转为公开项目");
            } else {
                StartActivityUtil.gotoFunctionActivity(this, "转为公开项目", "关闭项目");
            }
        }
    }

    @OnClick({R.id.rl_project, R.id.rl_bid, R.id.rl_contract, R.id.rl_evaluate, R.id.rl_fulfil})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_project:
                StartActivityUtil.gotoJobFlowDetil(FlowActivity.this, mJobId);
                break;
            // Guards run in order: no data, a dispatch from another party, or no proposal stage
            // each leave the click without effect.
            case R.id.rl_bid:
                if (flowBean == null || flowBean.getData() == null)
                    return;
                if (flowBean.getData().getContract() != null && !flowBean.getData().getContract().isIs_self())
                    return;
                if (!is_proposal)
                    return;
                if (mFType.equals("c")) {
                    if (mApplicantsAll == 0) {
                        intent = new Intent(this, BidNoUserAcitvity.class);
                    } else {
                        intent = new Intent(this, BidAcitvity.class);
                    }
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("job_name", mJobName);
                    intent.putExtra("project", project);
                    startActivity(intent);
                } else {
                    // Opened for result with code 101 so that the bid screen can close this screen
                    // through onActivityResult.
                    intent = new Intent(this, BidFreelancerLookActivity.class);
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("job_name", mJobName);
                    intent.putExtra("is_contract",is_contract);
                    intent.putExtra("Job_Status",Job_Status);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.rl_contract:
                // Nothing opens until the contract stage is reached.
                if (is_contract)
                    StartActivityUtil.gotoContract(FlowActivity.this, mJobName, mJobId, mFType,null);
                break;
            case R.id.rl_evaluate:
                // Nothing opens until the evaluation stage is reached.
                if (is_evaluate) {
                    intent = new Intent(FlowActivity.this, EvaludateListActivity.class);
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("mFType", mFType);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "data" tag is compared with the same literal labels that rightButtonClick
        // passes to gotoFunctionActivity, so these strings must match exactly. An unknown tag does
        // nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String Tag = data.getStringExtra("data");
                if (Tag.equals("转为私有项目")) {
                    put_jobs_status("private");
                } else if (Tag.equals("转为公开项目")) {
                    put_jobs_status("normal");
                } else if(Tag.equals("关闭项目")){
                    put_jobs_status("close");
                } else if (Tag.equals("删除项目")){
                    delete_jobs();
                }
            }
        } else if (requestCode == 101) {
            // Only the result code 101 from the bid screen closes this screen; any other result
            // leaves it open, and onResume reloads.
            if(resultCode == 101){
                finish();
            }
        }
    }

}
