/*
 * Shows the detail of one of the user's own jobs and lets the user remove it. onCreate reads
 * job_id and fevent from the launching Intent, then loadData fetches the job and initJobView fills
 * in the type, scope, description, skill tags, budget and period. Unless fevent is "hosted", a
 * toolbar button opens a function screen. When that screen comes back with RESULT_OK, request code
 * 100 and the 删除项目 label, closeProject sets the job status to close. Only after that succeeds does
 * deleteProject remove the job, show a toast and finish the activity.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.taglistview.Tag;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsDetitleBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskMyVerifyActivity extends BaseActivity {
    @BindView(R.id.verify_title)
    TextView verifyTitle;//类型
    @BindView(R.id.verify_titleScope)
    TextView verifyScopeTitle;//聚合标签
    @BindView(R.id.verify_titleScopeView)
    View verifyTitleView;//聚合标签
    @BindView(R.id.verify_desc)
    TextView verifyDesc;//描述
    @BindView(R.id.verify_skillTaglistview)
    TagListView verifySkillTaglistview;
    @BindView(R.id.verify_skilllayout)
    View skillLayout;
    @BindView(R.id.verify_buget)
    TextView verifyBuget;
    @BindView(R.id.verify_time)
    TextView verifyTime;

    /**
     * Holds the Intent extra "fevent"; a null value or any value other than "hosted" makes
     * initJobView add the toolbar menu button.
     */
    private String fevent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的项目");
        // job_id must be read before loadData puts it in the request map; closeProject and
        // deleteProject reuse the same field later.
        job_id = getIntent().getStringExtra("job_id");
        fevent = getIntent().getStringExtra("fevent");
        loadData();
    }
    String job_id;
    void loadData(){
        // The session token is added only when it is non-empty, so the request can carry job_id
        // alone.
        String sesssion_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,String> map= new HashMap<>();
        if(!TextUtils.isEmpty(sesssion_token))
            map.put("session_token",sesssion_token);
        map.put("job_id",job_id);
        // The job arrives asynchronously; onSuccess passes the whole response to initJobView,
        // which reads the nested job from it.
        ClouderWorkApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onSuccess(JobsDetitleBean jobBean) {
                initJobView(jobBean);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }


    void initJobView(JobsDetitleBean jobsDetitleBean){


        JobDetitleBean jobBean = jobsDetitleBean.getJob();

        // The pattern is shown in both branches. When scope is empty, the scope row is hidden and
        // its text cleared, so no blank label is left behind.
        if(TextUtils.isEmpty(jobBean.getScope())){
            verifyTitle.setText(jobBean.getPattern());
            verifyTitleView.setVisibility(View.GONE);
            verifyScopeTitle.setText("");
        }else{
            verifyTitle.setText(jobBean.getPattern());
            verifyTitleView.setVisibility(View.VISIBLE);

            verifyScopeTitle.setText(jobBean.getScope());
        }

        // The job name replaces the fixed title set in onCreate.
        setTitle(jobBean.getName());
        // The description is parsed as HTML, so markup from the server is rendered as styled text
        // instead of showing raw tags.
        verifyDesc.setText(Html.fromHtml(jobBean.getDescription()));

        // The skill section is hidden for a null or empty list; otherwise it is shown and filled
        // with one tag per skill.
        if(jobBean.getSkills()==null||jobBean.getSkills().size()==0){
            skillLayout.setVisibility(View.GONE);
        }else{
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(jobBean.getSkills());
        }
        // Equal bounds show a single figure: min 500 and max 500 give "¥ 500", while min 300 and
        // max 800 give "¥ 300 ~ 800".
        if(jobBean.getMin_budget()== jobBean.getMax_budget()){
            verifyBuget.setText("¥ "+jobBean.getMin_budget());
        }else{
            verifyBuget.setText("¥ "+jobBean.getMin_budget()+" ~ "+jobBean.getMax_budget());
        }
        verifyTime.setText(jobsDetitleBean.getJob().getPeriod()+"天");
        // The null test comes first, so equals is never called on a null fevent.
        if(fevent==null||!fevent.equals("hosted")){
            setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartActivityUtil.gotoFunctionActivity(TaskMyVerifyActivity.this,"删除项目");
                }
            });
        }
    }


    /**
     * Rebuilds the tag list from scratch. Existing tag views are removed before the new ones are
     * added, so a second call does not duplicate tags. Each skill string becomes one Tag with the
     * same text colour and outlined background.
     */
    void initSkillTag(List<String> list){
        if(list==null||list.size()==0){
            return;
        }
        verifySkillTaglistview.removeAllViews();
        List<Tag> tagList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            Tag tag = new Tag();
            tag.setTitle(list.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_yuanjiao12_stroke5_5);
            tagList.add(tag);
        }
        verifySkillTaglistview.addTags(tagList);
    }



    @Override
    protected int getViewId() {
        return R.layout.activity_task_my_verify;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK result for request code 100 whose "data" extra equals 删除项目 starts the
        // close-then-delete sequence. Every result is then also passed to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if(data.getStringExtra("data").equals("删除项目")){
                        closeProject();
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * First step of removal: sends status "close" with an empty reason for this job_id.
     * deleteProject runs only from this call's onSuccess, so the job is never deleted unless it
     * was closed first.
     */
    void closeProject(){
        Map<String,String> map = new HashMap<>();
        map.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        map.put("status","close");
        map.put("job_id",job_id);
        map.put("reason","");

        ClouderWorkApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                deleteProject();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Second step of removal: deletes the job by job_id. On success it shows a toast and finishes
     * the activity, returning to the previous screen.
     */
    void deleteProject(){

        Map<String,String> map=new HashMap<>();
        map.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id",job_id);

        ClouderWorkApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("删除成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

}
