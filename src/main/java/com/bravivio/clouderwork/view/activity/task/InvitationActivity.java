/*
 * Loads the user's jobs from get_jobs_invite into InvitationAdapter, which holds both the list and
 * the picked job id. params() builds the request body that both calls share. setRightButton reads
 * the pick to enable the toolbar action or grey it out. invite posts the invitation for the picked
 * job. A failed load closes the screen; a failed send leaves it open so the user can try again.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.InvitationAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsInviteBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Invites a freelancer ("ftype" f) or a team (t), "user_id", to bid on one of the user's jobs:
 * the jobs are listed, one is picked, and "邀请" sends the invitation.
 */
public class InvitationActivity extends BaseActivity {

    private InvitationAdapter adapter;
    private String ftype;
    private String user_id;
    /**
     * True while a send is in flight, so repeated taps on "邀请" post only one invitation.
     */
    private boolean isSending;

    @Override
    protected int getViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("邀请投标");
        ftype = getIntent().getStringExtra("ftype");
        user_id = getIntent().getStringExtra("user_id");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.invitation_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationAdapter(this);
        recyclerView.setAdapter(adapter);
        // Runs before any data has loaded, so the button starts grey unless the adapter already
        // reports a pick.
        setRightButton();
        loadData();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Only ftype "f" sends the id as user_id; any other value, null included, sends the same
        // id as team_id.
        map.put("f".equals(ftype) ? "user_id" : "team_id", user_id);
        return map;
    }

    private void loadData() {
        ClouderWorkApi.get_jobs_invite(params(), new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                // Clearing first makes a reload replace the list instead of appending to it; a
                // null job list leaves it empty.
                adapter.getJobBeanList().clear();
                if (jobsInviteBean.getJobs() != null) adapter.getJobBeanList().addAll(jobsInviteBean.getJobs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // The screen closes on any load failure, since there is then nothing to pick.
                finish();
            }
        });
    }

    /**
     * "邀请" is blue and sends only while a job is picked.
     */
    public void setRightButton() {
        boolean picked = !TextUtils.isEmpty(adapter.getSelectJobId());
        // With no pick the listener is null, so a tap does nothing. The pick is read only once, so
        // this must be called again after it changes.
        setRightTitle("邀请", getResources().getColor(picked ? R.color.lan_main : R.color.hui5), !picked ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });
    }

    private void invite() {
        if (isSending) return;
        Map<String, String> map = params();
        // The request carries the same session and user_id/team_id pair as the load, plus the
        // picked job.
        map.put("job_id", adapter.getSelectJobId());
        isSending = true;
        ClouderWorkApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Cleared on both outcomes, so a failed send can be retried.
                isSending = false;
                ToastUtils.showToast("邀请成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                isSending = false;
            }
        });
    }
}
