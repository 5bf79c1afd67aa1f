/*
 * Shows a small overlay menu of actions for one of the freelancer's projects, identified by the
 * job_id, job_name and is_finish extras. onCreate reads the extras and calls loadData, which
 * fetches the menu state from ClouderWorkApi. On success, initView stores the response and greys
 * out or highlights the entries. Taps then open the bid view or the contract, or confirm and
 * delete the project. A separate chain lets the freelancer revoke a bid: showquestionContract
 * fetches revoke reasons, showQuestionSelector shows them in a picker, and put_proposals sends the
 * chosen reason.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.ActivityOverridePendingTransitionUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.activity.task.BidFreelancerLookActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.CarryMenuBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自由人我的projectlist。。more
 */
public class MyMoreFreelancerActivity extends BaseAppCompatActivityFixOBug {
    /**
     * Bid entry; initView sets its colour and icon from the response's is_proposal flag.
     */
    @BindView(R.id.my_more_freelancer_bid)
    TextView bidText;
    /**
     * Contract entry; its styling follows the response's is_contract flag.
     */
    @BindView(R.id.my_more_freelancer_contract)
    TextView contractText;
    /**
     * Last entry; its label and icon follow is_finish, and it anchors the revoke-reason picker.
     */
    @BindView(R.id.my_more_freelancer_delete)
    TextView deleteText;
    /**
     * Comes from the "is_finish" extra and defaults to false. It decides the last entry's label
     * and whether tapping that entry does anything.
     */
    private boolean is_finish;
    private String job_id;
    private String job_name;
    private String fevent;
    private final String DELETE_PROJECT = "删除项目";
    private final String REVOKE_PROPOSAL = "放弃投标";
    /**
     * Stays null until loadData succeeds, so bid and contract taps made before the response
     * arrives are ignored.
     */
    private CarryMenuBean carryMenuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_freelancer);
        ButterKnife.bind(this);
        // The extras must be read before loadData, because the request sends job_id.
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        fevent = getIntent().getStringExtra("fevent");
        is_finish = getIntent().getBooleanExtra("is_finish", false);

        // Sets up the view state and starts the request; nothing is enabled until onSuccess calls
        // initView.
        loadData();
        statusBar(R.color.transparent);//设置状态栏背景透明
    }


    /**
     * Activity.onTouchEvent only receives touches that no view consumed. Tapping anywhere outside
     * the three entries therefore closes the menu, and returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Every close goes through here, including the close after a failed menu request. finishNoAnim
     * runs after super.finish so the menu disappears without a transition.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityOverridePendingTransitionUtils.finishNoAnim(this);
    }

    @OnClick({R.id.my_more_freelancer_bid, R.id.my_more_freelancer_contract, R.id.my_more_freelancer_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_more_freelancer_bid:
                // Requires a loaded response with is_proposal true. The is_contract flag and job
                // status from that same response are passed on to the bid view.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_proposal()) {
                    Intent intent = new Intent(MyMoreFreelancerActivity.this, BidFreelancerLookActivity.class);
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("job_name", job_name);
                    intent.putExtra("is_contract", carryMenuBean.getData().isIs_contract());
                    intent.putExtra("Job_Status", carryMenuBean.getData().getJob().getStatus());
                    startActivityForResult(intent, 101);
                    MyMoreFreelancerActivity.this.finish();
                }
                break;
            case R.id.my_more_freelancer_contract:
                // Opens the contract with role "f" only when the loaded response reports a
                // contract.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_contract()) {
                    StartActivityUtil.gotoContract(MyMoreFreelancerActivity.this, job_name, job_id, "f", null);
                    MyMoreFreelancerActivity.this.finish();
                }
                break;
            case R.id.my_more_freelancer_delete:
                // The delete action is reachable only for finished projects. It asks for
                // confirmation first; the cancel button has no listener, and the confirm button
                // calls deleteProject.
                if (is_finish) {
                    Tools.showAlertDialogCommon(MyMoreFreelancerActivity.this, "提示", "是否关闭该项目？", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteProject();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the session token and job_id. A failure closes the menu, and a success hands the bean
     * to initView.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        ClouderWorkApi.get_carry_menu(map, new DefaultObserver<CarryMenuBean>() {
            @Override
            public void onFail(int code, String msg) {
                finish();
            }

            @Override
            public void onSuccess(CarryMenuBean carryMenuBean) {
                initView(carryMenuBean);
            }
        });
    }

    /**
     * Each flag picks a colour and icon pair: true gives hui1 with the "_s" icon, false gives hui5
     * with the plain icon. For example, is_proposal true with is_contract false highlights bid and
     * greys out contract.
     */
    private void initView(CarryMenuBean carryMenuBean) {
        this.carryMenuBean = carryMenuBean;
        boolean is_proposal = carryMenuBean.getData().isIs_proposal();
        boolean is_contract = carryMenuBean.getData().isIs_contract();
        if (is_proposal) {
            bidText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender_s, bidText, 0);
        } else {
            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender, bidText, 0);
        }
        if (is_contract) {
            contractText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract_s, contractText, 0);
        } else {
            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract, contractText, 0);
        }
        // The last entry's label comes from the is_finish extra, not from the response.
        if (is_finish) {
            deleteText.setText("删除项目");
            deleteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_delete_project_s, deleteText, 0);
        } else {
            deleteText.setText("放弃投标");
            deleteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_giveup_tender, deleteText, 0);
        }
    }

    //删除项目
    private void deleteProject() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        // On success it shows a toast, sets the shared refresh flag through Tools and closes the
        // menu.
        ClouderWorkApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                Tools.setIsRefreshMyProject(true);
                finish();// 更新Myproject页
            }
        });
    }

    /**
     * Revokes the proposal whose id comes from carryMenuBean, so it needs a loaded response. The
     * map holds Object values because question_id is an int next to String fields.
     */
    private void put_proposals(int question_id) {
        Map<String, Object> map = new HashMap<String, Object>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", carryMenuBean.getData().getProposal_id());
        map.put("status", "revoke");
        map.put("question_id", question_id);
        ClouderWorkApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean searchJobsBean) {
                ToastUtils.showToast("放弃投标成功");
                Tools.setIsRefreshMyProject(true);
                finish();// 更新Myproject页
            }
        });
    }

    /**
     * Fetches the list of revoke reasons under the "proposal_revoke_f" question type, then shows
     * them in a picker titled "放弃投标".
     */
    private void showquestionContract() {
        Map<String, String> map = new HashMap<String, String>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", "proposal_revoke_f");
        ClouderWorkApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {
                showQuestionSelector(questionListBeans, "放弃投标");
            }
        });
    }

    /**
     * Builds the picker rows from the question names in list order, so a row index maps straight
     * back to the same index in getQuestions().
     */
    private void showQuestionSelector(final QuestionListBean questionListBean, String title) {
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this, title, getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        // Preselects the first row.
        mOptions.setSelectOptions(0, 0);
        CharacterPickerWindow.OnOptionsSelectListener onOptionsSelectListener = new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The first picker column is the row index. For example, choosing the second row
                // gives options1 = 1, which sends getQuestions().get(1)'s question_id.
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals(question_id);
            }
        };
        mOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        // Anchors the picker at the bottom of the window that holds deleteText.
        mOptions.showAtLocation(deleteText, Gravity.BOTTOM, 0, 0);
    }
}
