/*
 * Shows the details of one job, identified by the job_id extra in the launching intent. onCreate
 * requests the job details, and a successful reply fills the title, HTML description, budget,
 * phone and email. It also adds a toolbar button that opens a function screen offering "删除项目".
 * When that screen returns OK with the same choice, the delete API is called, and on success a
 * toast is shown and the activity finishes.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.JobsDetitleBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约详情
 */
public class TaskBookDetitleActivity extends BaseActivity {
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.book_desc_layout)
    LinearLayout bookDescLayout;
    @BindView(R.id.book_desc)
    TextView bookDesc;
    @BindView(R.id.book_buget)
    TextView bookBuget;
    @BindView(R.id.book_phone)
    TextView bookPhone;
    @BindView(R.id.book_email_layout)
    LinearLayout bookEmailLayout;
    @BindView(R.id.book_email)
    TextView bookEmail;
    /**
     * Read from the intent in onCreate and reused by both the detail and the delete requests. It
     * is null if the extra is absent.
     */
    String job_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_book_detitle;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的预约");
        job_id = getIntent().getStringExtra("job_id");
        loadData();
    }

    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        // The token is added only when present, so the detail request can go without one.
        // deleteProject, by contrast, always sends the token.
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.jobs_detitle(params, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onSuccess(JobsDetitleBean jobsDetitleBean) {
                initJobView(jobsDetitleBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }

    void initJobView(JobsDetitleBean jobsDetitleBean) {
        JobDetitleBean detitleBean = jobsDetitleBean.getJob();
        bookTitle.setText(detitleBean.getName());
        // An empty or missing description hides its whole row; otherwise the text is rendered as
        // HTML.
        if (TextUtils.isEmpty(detitleBean.getDescription())) {
            bookDescLayout.setVisibility(View.GONE);
        } else {
            bookDescLayout.setVisibility(View.VISIBLE);
            bookDesc.setText(Html.fromHtml(detitleBean.getDescription()));
        }
        // Equal bounds show a single amount, for example min = max = 500 gives "¥ 500". Different
        // bounds show a range, for example 300 and 800 gives "¥ 300 ~ 800".
        if (detitleBean.getMin_budget() == detitleBean.getMax_budget()) {
            bookBuget.setText("¥ " + detitleBean.getMin_budget());
        } else {
            bookBuget.setText("¥ " + detitleBean.getMin_budget() + " ~ " + detitleBean.getMax_budget());
        }
        // The phone row stays visible and shows empty text, while an empty email hides the email
        // row entirely.
        if (TextUtils.isEmpty(jobsDetitleBean.getJob().getPhone())) {
            bookPhone.setText("");
        } else {
            bookPhone.setText(jobsDetitleBean.getJob().getPhone());
        }
        if (TextUtils.isEmpty(jobsDetitleBean.getJob().getEmail())) {
            bookEmailLayout.setVisibility(View.GONE);
            bookEmail.setText("11111111111");
        } else {
            bookEmailLayout.setVisibility(View.VISIBLE);
            bookEmail.setText(jobsDetitleBean.getJob().getEmail());
        }
        // The more button is installed only after a successful load, so deleting is not offered
        // before the details arrive.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoFunctionActivity(TaskBookDetitleActivity.this, "删除项目");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletion starts only for an OK result with request code 100 whose "data" extra equals
        // the delete choice. The superclass is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    if (data.getStringExtra("data").equals("删除项目")) {
                        deleteProject();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void deleteProject() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", job_id);
        // Failures are ignored, so the screen stays open. On success a toast is shown and the
        // activity finishes.
        ClouderWorkApi.deletejobs(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }

        });
    }
}
