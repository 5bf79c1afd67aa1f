/*
 * Shows today's efficiency time breakdown for the logged-in member and opens a web page when the
 * panel is tapped. onCreateView inflates the layout through the base class, then starts getMenus,
 * which stores a link path in monitorUrl when its response arrives. The linParent click listener
 * reads that shared field and ignores taps until it is non-empty. reqData sends a one-day query
 * for today's date. On success it stamps the update time and, when all four lists are non-empty,
 * passes the first element of each to efficiencyView.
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

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.clouderwork.view.workconsole.EfficiencyTimeView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.MenusBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.clouderwork.EfficiencyTimeBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EfficiencyManagerFragment extends BaseWorkLineFragmentLazy {

    private View view;
    /**
     * Path appended to WebUrl.WebBaseUrl on tap; it starts empty, so taps before getMenus succeeds
     * do nothing.
     */
    private String monitorUrl = "";

    /**
     * Filled by EfficiencyManagerFragment_ViewBinding; it shows the local time of the last
     * successful efficiency response.
     */
    @BindView(R.id.efficiency_update_time)
    TextView efficiencyUpdateTime;

    @BindView(R.id.efficiency_view)
    EfficiencyTimeView efficiencyView;

    @BindView(R.id.lin_parent)
    LinearLayout linParent;

    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;

    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }

    private WorkLineProx workLineProx;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // This call must come before linParent is used below, because the bound view fields are
        // null until the layout is inflated and bound.
        view=super.onCreateView(inflater,R.layout.fragment_efficiency_manager, container);

        // The request is asynchronous, so monitorUrl can still be empty when the first tap
        // arrives.
        getMenus();

        // getContext() is non-null only while the fragment is attached, which holds during
        // onCreateView.
        workLineProx=new WorkLineProx(getContext());

        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty covers both null and "", so a missing link from the server
                // also blocks navigation.
                if(TextUtils.isEmpty(monitorUrl)){
                    return;
                }
                // The stored path is joined to the base URL with no separator, so a path "/m"
                // gives WebUrl.WebBaseUrl + "/m".
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.WebBaseUrl+monitorUrl);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Fetches the menu links once per onCreateView and keeps only the efficiency link.
     */
    private void getMenus() {
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onSuccess(MenusBean menusBean) {
                // On a null body or result, monitorUrl keeps its previous value.
                if(menusBean==null||menusBean.getResult()==null){
                    return;
                }

                // A null link here is still treated as empty by the click guard.
                monitorUrl=menusBean.getResult().getEfficiencyworkLink();
            }

            // Failures are ignored, so monitorUrl stays as it was and taps keep doing nothing if
            // it was empty.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Builds the query for the current member, with start and end on the same date, and updates
     * the panel from the reply.
     */
    @Override
    public void reqData() {
        Map<String, Object> paramsMap = new HashMap<>();


        // Only the date part is sent, so start and end give one calendar day in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        paramsMap.put("mode", "day");

        // The member id comes from SharedPreferencesUtil, so it reflects whatever user is stored
        // there at call time.
        paramsMap.put("members_uuid", SharedPreferencesUtil.instance().getUUid());
        paramsMap.put("end_datetime", time);
        paramsMap.put("start_datetime", time);
        paramsMap.put("app", 1);
        HttpCompanyApi.getEfficiency(paramsMap, new DefaultObserver<EfficiencyTimeBean>() {
            @Override
            public void onSuccess(EfficiencyTimeBean baseBeanTwo) {
                // If the body or its results are null, neither the update time nor the chart
                // changes.
                if (baseBeanTwo == null||baseBeanTwo.getResults()==null) {
                    return;
                }
                // The update time is set before the list checks, so it refreshes even when the
                // chart below is left unchanged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeNnow = sdf.format(new Date());
                efficiencyUpdateTime.setText("更新时间:"+timeNnow);

                // All four lists must hold at least one item; if any is null or empty,
                // efficiencyView keeps its previous data.
                if (isEmptyList(baseBeanTwo.getResults().getWork())
                        || isEmptyList(baseBeanTwo.getResults().getNo_work())
                        || isEmptyList(baseBeanTwo.getResults().getNo_type())
                        || isEmptyList(baseBeanTwo.getResults().getFree())) {
                    return;
                }
                // Only index 0 of each list is shown; any further elements are not read.
                efficiencyView.setData(
                        baseBeanTwo.getResults().getWork().get(0),
                        baseBeanTwo.getResults().getNo_work().get(0),
                        baseBeanTwo.getResults().getNo_type().get(0),
                        baseBeanTwo.getResults().getFree().get(0));


            }

            // On failure, the previous update time and chart stay on screen.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Returns true for both null and zero-size lists, so callers can call get(0) after a false
     * result.
     */
    private static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }


}
