/*
 * Lets a freelancer view every proposal on one job, with a job header and up to 50 proposals, in
 * one list, and see recommended jobs in a second list. onCreate reads the job extras, sets up both
 * lists and loads them. Revoking starts at the public showRevokeDialog. A tap on its bottom dialog
 * fetches the revoke reasons and opens a picker, and the chosen reason is sent by put_proposals.
 * The proposal is carried as a parameter through each step rather than stored in a field. A
 * successful revoke reloads both lists and keeps the screen open.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.BidFDetitleAdapter;
import com.bravivio.clouderwork.view.adapter.task.BidFreelancerAdapter;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalListBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidFreelancerLookActivity extends BaseActivity {
    @BindView(R.id.freenlancer_look_bid_recyclerview)
    RecyclerView bidRecyclerview;
    @BindView(R.id.freenlancer_look_bid_recjobLayout)
    LinearLayout recjobLayout;
    @BindView(R.id.freenlancer_look_bid_recjob_recyclerView)
    RecyclerView recjobRecyclerView;

    private String job_id;
    private String job_name;
    /**
     * Adapter for the proposal list; it also holds the job shown as the list header.
     */
    private BidFDetitleAdapter bidFDetitleAdapter;
    /**
     * Adapter for the recommended-job list inside recjobLayout.
     */
    private BidFreelancerAdapter job_adapter;
    private int proposal_id;
    private String Job_Status;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        Job_Status = getIntent().getStringExtra("Job_Status");
        // Defaults to 0 when the caller passes no proposal id.
        proposal_id = getIntent().getIntExtra("proposal_id",0);
        setTitle(job_name);

        bidRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        bidRecyclerview.setItemAnimator(new DefaultItemAnimator());
        bidFDetitleAdapter = new BidFDetitleAdapter(this);
        bidRecyclerview.setAdapter(bidFDetitleAdapter);

        recjobRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recjobRecyclerView.setItemAnimator(new DefaultItemAnimator());
        job_adapter = new BidFreelancerAdapter(this);
        recjobRecyclerView.setAdapter(job_adapter);
        getBidList();
        getRecJobList();
    }

    /**
     * This needs a session token and returns silently without one; pagesize 50 caps how many
     * proposals one load returns.
     */
    private void getBidList() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        map.put("session_token", session_token);
        map.put("job_id", job_id);
        map.put("pagesize","50");
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.get_proposals(map, new DefaultObserver<ProposalListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ProposalListBean proposalListBean) {
                // The job is set on the adapter before the proposals are replaced, so the
                // refreshed list draws with the matching header.
                bidFDetitleAdapter.setJobBean(proposalListBean.getJob());
                bidFDetitleAdapter.getProposalBeanList().clear();
                bidFDetitleAdapter.getProposalBeanList().addAll(proposalListBean.getProposals());
                bidFDetitleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The token is optional here, so logged-out users still get recommendations for the job.
     */
    private void getRecJobList() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String msg) {
                // The binding's unbind sets recjobLayout to null, so each callback checks it in
                // case the response arrives after the views were cleared.
                if(recjobLayout!=null){
                    recjobLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // The section is shown only when at least one recommended job exists; an empty
                // result or a failure hides it.
                if (searchJobsBean.getJobs().size() == 0) {
                    if(recjobLayout!=null){
                        recjobLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                if(recjobLayout!=null){
                    recjobLayout.setVisibility(View.VISIBLE);
                }
                if (job_adapter != null) {
                    job_adapter.getJobBeanList().clear();
                    job_adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    job_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The whole inflated dialog view acts as the confirm button: tapping it closes the dialog and
     * starts the revoke flow for this proposal, while tapping outside only dismisses it.
     */
    public void showRevokeDialog(ProposalBean proposalBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_f_revoke_bid, null);
        BottomDialog dialog = new BottomDialog(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showquestionContract(proposalBean);
            }
        });
        dialog.builderNew().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Fetches the revoke reasons of type proposal_revoke_f and passes the same proposal on to the
     * picker.
     */
    private void showquestionContract(ProposalBean proposalBean) {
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
                showQuestionSelector(questionListBeans, "撤销投标",proposalBean);
            }

        });
    }

    /**
     * The labels are built in question order so that options1 indexes straight back into
     * getQuestions() to get the chosen question_id.
     */
    private void showQuestionSelector(QuestionListBean questionListBean, String status,ProposalBean proposalBean) {
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this, status, getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals(question_id,proposalBean);
            }

        });
        // The picker is anchored at the bottom of the window, using recjobLayout as its anchor
        // view.
        mOptions.showAtLocation(recjobLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends a revoke status for this proposal's id together with the chosen reason id.
     */
    private void put_proposals(int question_id,ProposalBean proposalBean) {
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", proposalBean.getId());
        map.put("status", "revoke");
        map.put("question_id",question_id);
        ClouderWorkApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean searchJobsBean) {
                ToastUtils.showToast("撤销投标成功");
                // Both lists are reloaded after a successful revoke, so the revoked proposal's new
                // state and the current recommendations are shown without leaving the screen.
                getBidList();
                getRecJobList();
            }
        });

    }
}
