/*
 * Shows a "more" menu for one project, with four entries: public/private, bids, contract, and
 * close or delete. The project id, name, event state and finished flag come in as intent extras.
 * For the audit, audit-failed and booking states, and for "hosted", the entries are styled at once
 * with no network call. For any other state the menu flags are fetched and the entries are styled
 * from the response. Clicks then check those flags and the entry labels to switch visibility, open
 * bids or the contract, or close or delete the project. A successful change sets the shared
 * refresh flag and closes the menu.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ActivityOverridePendingTransitionUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.activity.task.BidAcitvity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.CarryMenuBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目的更多
 */
public class MyMoreClientActivity extends BaseAppCompatActivityFixOBug {
    /**
     * The visibility entry's text is read back in onClick, so the label it shows decides which
     * status request a tap sends.
     */
    @BindView(R.id.my_more_client_isprivete)
    TextView isPriveteText;
    @BindView(R.id.my_more_client_bid)
    TextView bidText;
    @BindView(R.id.my_more_client_contract)
    TextView contractText;
    @BindView(R.id.my_more_client_close)
    TextView closeText;

    private String job_name;
    private String job_id;
    /**
     * Must be supplied by the caller: onCreate and onClick call equals on it directly.
     */
    private String fevent;
    /**
     * Defaults to false when the extra is missing; when true, the close entry deletes instead of
     * closing.
     */
    private boolean is_finish;
    /**
     * Stays null until the menu request succeeds, and always stays null in the no-data and hosted
     * paths; the bid, contract and close-by-flag branches test it, so before then they do nothing.
     */
    private CarryMenuBean carryMenuBean;

    /**
     * These labels name the action the entry offers, not the current state: a private job shows
     * PUBLIC_PROJECT, and tapping it sends "normal".
     */
    private final String PRIVITE_PROJECT = "私有";
    private final String PUBLIC_PROJECT = "公开";
    private final String CLOSE_PROJECT = "关闭项目";
    private final String DELETE_PROJECT = "删除项目";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_client);
        ButterKnife.bind(this);

        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        fevent = getIntent().getStringExtra("fevent");
        is_finish = getIntent().getBooleanExtra("is_finish",false);

        // Audit, audit-failed and booking jobs get the greyed menu with an enabled delete entry;
        // "hosted" gets the greyed menu with a greyed close entry; every other state loads the
        // flags from the server.
        if (fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")) {
            initViewNoData();
        } else if (fevent.equals("hosted")){
            // No request is made here, so carryMenuBean stays null and the bid and contract taps
            // are ignored; the combined label matches neither action constant, so the visibility
            // tap is ignored too, and the close tap only acts when is_finish is true.
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_public,isPriveteText,0);

            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_tender,bidText,0);

            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_contract,contractText,0);

            closeText.setText("关闭项目");
            closeText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_close_project,closeText,0);
        } else {
            loadData();
        }


        statusBar(R.color.transparent);
    }

    /**
     * Any touch that no child view consumes, such as one outside the entries, closes the menu;
     * returning true marks the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Every exit path goes through this override, including the network callbacks and the
     * navigations in onClick, so the helper runs after each super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityOverridePendingTransitionUtils.finishNoAnim(MyMoreClientActivity.this);
    }
    @OnClick({R.id.my_more_client_isprivete,R.id.my_more_client_bid,R.id.my_more_client_contract,R.id.my_more_client_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.my_more_client_isprivete:
                // For example, a job with status "private" was labelled PUBLIC_PROJECT by
                // initView, so this branch sends "normal"; a "normal" job shows PRIVITE_PROJECT
                // and sends "private"; any other label sends nothing.
                if (isPriveteText.getText().toString().equals(PUBLIC_PROJECT)){
                    put_jobs_status("normal");
                }else {
                    if (isPriveteText.getText().toString().equals(PRIVITE_PROJECT)){
                        put_jobs_status("private");
                    }
                }
                break;
            case R.id.my_more_client_bid:
                // Bids open only when the server reported a proposal for this job; the menu then
                // closes so the back stack returns past it.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_proposal()){
                    Intent intent = new Intent(MyMoreClientActivity.this, BidAcitvity.class);
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("job_name", job_name);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.my_more_client_contract:
                if (carryMenuBean != null && carryMenuBean.getData().isIs_contract()){
                    // The "c" argument and null are passed as they stand to the contract helper.
                    StartActivityUtil.gotoContract(MyMoreClientActivity.this,job_name,job_id,"c",null);
                    finish();
                }
                break;
            case R.id.my_more_client_close:
                // Both prompts ask for deletion, but booking jobs are deleted directly, while
                // audit and audit-failed jobs go through closeProject, which closes the job before
                // deleting it.
                if (fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")) {
                    if (fevent.equals("booking")) {
                        Tools.showAlertDialogCommon(MyMoreClientActivity.this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteProject();
                            }
                        });
                    } else {
                        Tools.showAlertDialogCommon(MyMoreClientActivity.this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeProject();
                            }
                        });
                    }

                } else {
                    // Finished jobs are deleted; otherwise a close is offered only when the
                    // server's can_close flag is set; with neither, the tap does nothing.
                    if (is_finish) {
                        Tools.showAlertDialogCommon(MyMoreClientActivity.this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteProject();
                            }
                        });
                    } else if (carryMenuBean != null && carryMenuBean.getData().isCan_close()) {
                        Tools.showAlertDialogCommon(MyMoreClientActivity.this, "提示", "是否关闭该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                put_jobs_status("close");
                            }
                        });
                    }
                }

                break;
        }
    }

    /**
     * Greys out the visibility, bid and contract entries and shows the delete entry in the enabled
     * colour hui1, the same colour initView uses for available actions.
     */
    private void initViewNoData(){
        isPriveteText.setText("公开/私有");
        isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_public,isPriveteText,0);

        bidText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_tender,bidText,0);

        contractText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_contract,contractText,0);

        closeText.setText("删除项目");
        closeText.setTextColor(getResources().getColor(R.color.hui1));
        Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_delete_project_s,closeText,0);
    }
    /**
     * The job's menu flags are fetched with the saved session token; on failure the menu simply
     * closes, and on success initView styles it.
     */
    private void loadData(){

        Map<String, String> map = new HashMap<>();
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
     * The bean is stored first so the click handlers can read its flags; each entry then uses
     * colour hui1 and the "_s" icon when the action is available, or hui5 and the plain icon when
     * it is not.
     */
    private void initView(CarryMenuBean carryMenuBean){
        this.carryMenuBean = carryMenuBean;

        String job_status = carryMenuBean.getData().getJob().getStatus();
        if (job_status.equals("private")){
            isPriveteText.setText("公开");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_public_s,isPriveteText,0);
        }else if (job_status.equals("normal")){
            isPriveteText.setText("私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_private_s,isPriveteText,0);
        }else {
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_public,isPriveteText,0);
        }

        boolean is_proposal = carryMenuBean.getData().isIs_proposal();
        if (is_proposal){
            bidText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_tender_s,bidText,0);
        }else {
            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_tender,bidText,0);
        }

        boolean is_contract = carryMenuBean.getData().isIs_contract();
        if (is_contract){
            contractText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_contract_s,contractText,0);
        }else {
            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(MyMoreClientActivity.this,R.drawable.me_icon_contract,contractText,0);
        }

        boolean can_close = carryMenuBean.getData().isCan_close();
            // is_finish takes priority over can_close: a finished job always offers delete,
            // whatever the server's close flag says.
            if (is_finish) {//已经关闭了
                closeText.setText("删除项目");
                closeText.setTextColor(getResources().getColor(R.color.hui1));
                Tools.setTextDrawable(MyMoreClientActivity.this, R.drawable.me_icon_delete_project_s, closeText, 0);
            } else {
                closeText.setText("关闭项目");
                if (can_close) {
                    closeText.setTextColor(getResources().getColor(R.color.hui1));
                    Tools.setTextDrawable(MyMoreClientActivity.this, R.drawable.me_icon_close_project_s, closeText, 0);
                } else {
                    closeText.setTextColor(getResources().getColor(R.color.hui5));
                    Tools.setTextDrawable(MyMoreClientActivity.this, R.drawable.me_icon_close_project, closeText, 0);
                }
            }
    }

    /**
     * Sends one status change: "normal", "private" or "close", the last with an empty reason
     * added. A failure is ignored and leaves the menu open.
     */
    private void put_jobs_status(final String status){
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", status);
        map.put("job_id", job_id);
        if(status.equals("close")){
            map.put("reason","");
        }
        ClouderWorkApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean bean) {
                String msg;
                // Any status other than "normal" or "private" gets the close message, which fits
                // the three values onClick sends.
                if (status.equals("normal")){
                    msg = "项目公开成功";
                }else if(status.equals("private")){
                    msg = "项目私有成功";
                }else {
                    msg = "关闭项目成功";
                }

                ToastUtils.showToast(msg);
                // The shared refresh flag is set before finish so other screens can tell the
                // project list has changed.
                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });

    }

    /**
     * Closes and then deletes in sequence: the delete request is sent only from the close
     * request's success callback, so a failed close leaves the job in place with no message.
     */
    private void closeProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", "close");
        map.put("job_id", job_id);
        map.put("reason","");
        ClouderWorkApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean bean) {
               deleteProject();
            }
        });

    }

    /**
     * A successful delete shows the toast, sets the refresh flag and closes the menu; a failure is
     * silent and leaves the menu open.
     */
    private void deleteProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        ClouderWorkApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("删除成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });
    }
}
