/*
 * Shows four task counts and opens web pages for two of its tiles. onCreateView builds the view
 * through the base class, creates the WorkLineProx and starts getMenus, which stores two link
 * paths in fields. reqData fetches the counts: success writes them into the text views and failure
 * writes "0". A click first goes through WorkLineProx with the app name and service type from
 * orgAppEntityTabVoBean, and only its callback opens a page. The two link fields stay null until
 * getMenus succeeds, so a click before then opens nothing.
 */
package com.bravivio.im.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.MenusBean;
import com.bravivio.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 任务待办相关逻辑
 */

public class TaskOperationFragment extends BaseWorkLineFragmentLazy {

    private View view;
    @BindView(R.id.task_weiwancheng_txt)
    TextView taskWeiwanchengTxt;
    @BindView(R.id.task_day_txt)
    TextView taskDayTxt;
    @BindView(R.id.task_week_txt)
    TextView taskWeekTxt;
    @BindView(R.id.task_delay_txt)
    TextView taskDelayTxt;
    @BindView(R.id.lin_task_weiwancheng)
    LinearLayout linTaskWeiwancheng;//未完成
    @BindView(R.id.lin_task_yiyanqi)
    LinearLayout linTaskYiyanqi;//超期
    private WorkLineProx workLineProx;
    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;

    /**
     * Read in click for the app name and service type, so it has to be set before the user taps
     * any tile.
     */
    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, R.layout.fragment_task_operation, container);
        // Created before any click can arrive, because click calls it directly.
        workLineProx = new WorkLineProx(getContext());
        // Runs on every view creation and returns asynchronously; until onSuccess fires, both link
        // fields keep their previous value, which is null the first time.
        getMenus();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void reqData() {
        // The result comes back through DefaultObserver, and each branch only forwards to the
        // public success or fail method so the view updates stay in one place.
        HttpCompanyApi.getWorkLineTaskData(new DefaultObserver<WorkLineTaskDataBean>() {
            @Override
            public void onFail(int code, String msg) {
                taskDaiBanInfoFail();
            }
            @Override
            public void onSuccess(WorkLineTaskDataBean bean) {
                taskDaiBanInfoSuccess(bean);
            }
        });
    }

    @OnClick({R.id.lin_task_weiwancheng, R.id.lin_task_yiyanqi,  R.id.lin_parent})
    public void click(View view) {
        // Navigation runs only inside the callback, so WorkLineProx decides whether and when a
        // page opens.
        workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
            @Override
            public void callBack() {
                // view is the clicked view passed to click and captured by this anonymous class,
                // so the switch picks the branch by that view's id.
                switch (view.getId()) {
                    case R.id.lin_task_weiwancheng://未完成
                        // Skips navigation while the link is still null or empty, for example when
                        // getMenus has not returned or failed.
                        if (weiWanChenUrl != null && !TextUtils.isEmpty(weiWanChenUrl)){
                            // The page URL is WebUrl.WebBaseUrl followed directly by the stored
                            // path; no separator is added between them.
                            IMRouter.startWorkLineWebActivity(getContext(),WebUrl.WebBaseUrl+weiWanChenUrl);
                        }
                        break;
                    case R.id.lin_task_yiyanqi://逾期
                        if (yiYanQiUrl!=null && !TextUtils.isEmpty(yiYanQiUrl)){
                            IMRouter.startWorkLineWebActivity(getContext(),WebUrl.WebBaseUrl+yiYanQiUrl);
                        }
                        break;
                    // The whole-module view still goes through the WorkLineProx check, but this
                    // branch opens no page.
                    case R.id.lin_parent://任务模块
                        break;
                }
            }
        },orgAppEntityTabVoBean.getAppName(),orgAppEntityTabVoBean.getAppServiceType());
    }

    private String weiWanChenUrl;//未完成链接
    private String yiYanQiUrl;//已延期链接
    //获取任务链接地址
    private void getMenus() {
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(MenusBean bean) {
                // Both links are replaced only when the response has a result; otherwise the old
                // values stay.
                if (bean != null && bean.getResult() != null){
                    weiWanChenUrl = bean.getResult().getTaskCountLink();
                    yiYanQiUrl = bean.getResult().getTaskOverTimeLink();
                }
            }
        });
    }

    public void taskDaiBanInfoSuccess(WorkLineTaskDataBean bean) {
        // The response can arrive after the binding's unbind has set these views to null, so a
        // null view or bean ends the method without change.
        if (bean == null || taskWeiwanchengTxt == null || taskDayTxt == null || taskWeekTxt == null || taskDelayTxt == null){
            return;
        }
        // Appending "" passes the text form of each count to setText.
        taskWeiwanchengTxt.setText(bean.getUndone()+"");
        taskDayTxt.setText(bean.getDay_count()+"");
        taskWeekTxt.setText(bean.getWeek_count()+"");
        taskDelayTxt.setText(bean.getDelay_count()+"");
    }

    public void taskDaiBanInfoFail() {
        // On failure all four counts show "0", but only when every view is still bound.
        if (taskWeiwanchengTxt != null && taskDayTxt != null && taskWeekTxt != null && taskDelayTxt != null){
            taskWeiwanchengTxt.setText("0");
            taskDayTxt.setText("0");
            taskWeekTxt.setText("0");
            taskDelayTxt.setText("0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
