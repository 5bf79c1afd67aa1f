/*
 * Shows the current freelancer's own proposal on one job, with recommended jobs listed below it,
 * and lets the freelancer revoke that proposal. onCreate reads the job extras and then starts two
 * independent requests: recommended jobs fill the adapter, and the proposal list fills the header
 * through initView. initView stores mProposalId and, while the bid is still open, adds a toolbar
 * button that opens the function screen. When that screen returns the revoke label for request
 * code 100, the revoke reasons are fetched and shown in a picker. The chosen reason is then sent
 * by put_proposals, which sets result 101 and closes this screen.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.google.android.material.appbar.AppBarLayout;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.BidFreelancerAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalListBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidFreelancerActivity extends BaseActivity {

    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_team)
    TextView tvUserTeam;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds only the recommended jobs; the proposal itself is shown in the header views above the
     * list.
     */
    BidFreelancerAdapter adapter;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;

    /**
     * Set by initView from the loaded proposal and sent as the id by put_proposals; it stays 0
     * until a proposal has loaded.
     */
    int mProposalId;
    String job_id;
    String job_name;
    /**
     * Status of the job as passed by the caller; initView hides the revoke button when it equals
     * "close".
     */
    String Job_Status;
    /**
     * Used as the tag sent to the function screen, as the tag expected back in onActivityResult,
     * and as the picker title, so all three must stay equal.
     */
    final String END_CONTRACT = "撤销投标";

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the requests start because both requests send job_id.
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        Job_Status = getIntent().getStringExtra("Job_Status");
        setTitle(job_name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidFreelancerAdapter(this);
        recyclerView.setAdapter(adapter);
        // The two requests run in parallel, and either response may arrive first.
        loadRecommandJobsData();
        loadProposal();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer;
    }

    /**
     * Revokes the proposal stored in mProposalId, giving the reason id the user picked; the map
     * holds Objects because id and question_id are ints.
     */
    void put_proposals(int question_id) {
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", mProposalId);
        map.put("status", "revoke");
        map.put("question_id", question_id);
        ClouderWorkApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean searchJobsBean) {
                ToastUtils.showToast("撤销投标成功");
                // Result code 101 lets the caller know the proposal was revoked before this screen
                // closes.
                setResult(101);
                finish();
            }
        });
    }

    /**
     * The session token is optional here; on failure or an empty job list, the section title and
     * the divider are hidden instead of leaving an empty list.
     */
    void loadRecommandJobsData() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        ClouderWorkApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String msg) {
                tvTitle.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (searchJobsBean.getJobs().size() == 0) {
                    tvTitle.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    return;
                }
                // Clearing before addAll replaces the list instead of appending to it.
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This needs a token and ignores failures; the header is filled only when exactly one proposal
     * comes back, so zero or several leave it unfilled.
     */
    void loadProposal() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        map.put("session_token", session_token);
        map.put("job_id", job_id);
        ClouderWorkApi.get_proposals(map, new DefaultObserver<ProposalListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ProposalListBean proposalListBean) {
                if (proposalListBean.getProposals().size() == 1) {
                    initView(proposalListBean.getProposals().get(0));
                }
            }
        });
    }

    /**
     * Fetches the reason list of type proposal_revoke_f and opens the picker titled with
     * END_CONTRACT.
     */
    void showquestionContract() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", "proposal_revoke_f");
        ClouderWorkApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {

                showQuestionSelector(questionListBeans, END_CONTRACT);
            }

        });
    }

    /**
     * Builds the picker labels in the same order as the questions, so the picked index maps
     * straight back to a question: picking the second label gives options1 = 1, which reads
     * getQuestions().get(1).getQuestion_id().
     */
    void showQuestionSelector(QuestionListBean questionListBean, String status) {
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this, status, getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        // The picker starts on the first reason.
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();

                put_proposals(question_id);

            }

        });
        mOptions.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Fills the header from the proposal and decides whether the revoke menu button is offered.
     */
    void initView(ProposalBean proposalBean) {
        GlideUtils.loadImageCircle(proposalBean.getUser().getAvatar(), imgHeadPortrait);
        tvUserName.setText(proposalBean.getUser().getName());
        // The team badge is shown only when ftype is "t".
        if (proposalBean.getUser().getFtype().equals("t")) {
            tvUserTeam.setVisibility(View.VISIBLE);
        } else {
            tvUserTeam.setVisibility(View.GONE);
        }
        // The amount is prefixed with the yuan sign and the period is suffixed with 天 (days); for
        // example, period 7 shows as "7天".
        tvMoney.setText("¥ " + proposalBean.getAmount());
        tvDay.setText(proposalBean.getPeriod() + "天");
        // When the message is empty, tvContent keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(proposalBean.getMessage())) {
            tvContent.setText(proposalBean.getMessage());
            tvContent.setVisibility(View.VISIBLE);
        }
        mProposalId = proposalBean.getId();
        // The default of true means no revoke button unless the caller explicitly passes false.
        boolean is_contract = getIntent().getBooleanExtra("is_contract", true);
        if (!is_contract) {
            // Each early return leaves out the button: the proposal is already revoked, the job is
            // closed, or the freelancer has been offered or hired.
            if (proposalBean.getStatus().equals("revoke")) {
                return;
            }
            if (Job_Status.equals("close")) {
                return;
            }
            if (proposalBean.getStatus().equals("offer")) {
                return;
            }
            if (proposalBean.getStatus().equals("hire")) {
                return;
            }
            setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the function screen with the revoke label; its answer arrives in
                    // onActivityResult.
                    StartActivityUtil.gotoFunctionActivity(BidFreelancerActivity.this, END_CONTRACT);
                }
            });
        }
    }

    // 重写Activity中的onActivityResult方法进行接收处理数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled, and the revoke flow starts only when
        // the returned "data" extra equals END_CONTRACT; a missing tag is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // data.getStringExtra("data")为接收到的传递过来的值
            String tag = data.getStringExtra("data");
            if (tag == null) return;
            if (tag.equals(END_CONTRACT)) {
                showquestionContract();
            }
        }
    }
}
