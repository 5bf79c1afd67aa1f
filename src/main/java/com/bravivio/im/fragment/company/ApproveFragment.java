/*
 * Shows three approval counters (urgent pending, pending and recently submitted), and tapping each
 * row opens a matching web page in the work-line web activity. onCreateView gives the layout to
 * the lazy base class. initView looks up the rows and attaches their click handlers. reqData asks
 * the server for the current user's counts and writes them into the three text views; it also
 * requests a city list.
 */
package com.bravivio.im.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.ApproveBean;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CitysBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 *  审批fragment
 */
public class ApproveFragment extends BaseWorkLineFragmentLazy {


    private LinearLayout linParent;
    private ImageView imgMore;
    private LinearLayout linJiaji;
    private TextView txtJiaji;
    private LinearLayout linWaitForComplete;
    private TextView txtWaitForComplete;
    private LinearLayout linUserSend;
    private TextView txtUserSend;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through the base class's helper, not through the inflater
        // directly.
        view = super.onCreateView(inflater, R.layout.fragment_approve,container);
        return view;
    }

    @Override
    public void initView(View view) {
        linParent = (LinearLayout) view.findViewById(R.id.lin_parent);
        imgMore = (ImageView) view.findViewById(R.id.img_more);
        linJiaji = (LinearLayout) view.findViewById(R.id.lin_jiaji);
        txtJiaji = (TextView) view.findViewById(R.id.txt_jiaji);
        linWaitForComplete = (LinearLayout) view.findViewById(R.id.lin_wait_for_complete);
        txtWaitForComplete = (TextView) view.findViewById(R.id.txt_wait_for_complete);
        linUserSend = (LinearLayout) view.findViewById(R.id.lin_user_send);
        txtUserSend = (TextView) view.findViewById(R.id.txt_user_send);

        // The urgent row and the recent-submissions row open the same page with listType 1 and 3;
        // the pending row opens a separate task page.
        linJiaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/APProvalInitFrom/wkx?listType=1");
            }
        });

        linWaitForComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/MyTask/wkx");
            }
        });
        linUserSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/APProvalInitFrom/wkx?listType=3");
            }
        });
    }

    @Override
    public void reqData() {
        // Counts are requested for the company from UserProvider and the user id kept in shared
        // preferences.
        HttpCompanyApi.getUserApplyNumInfo(getContext(), UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<ApproveBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ApproveBean result) {
                // A missing body or content leaves the counters unchanged instead of throwing.
                if (result == null || result.getContent() == null){
                    return;
                }
                // Concatenating with "" turns each count into text; passing an int to setText
                // would make Android look it up as a string resource id.
                txtJiaji.setText("" + result.getContent().getUrgentWaitApprovalNum());
                txtWaitForComplete.setText("" + result.getContent().getWaitApprovalNum());
                txtUserSend.setText("" + result.getContent().getRecentApplyNum());
            }
        });

        HttpCompanyApi.getCitysList(getContext(), new DefaultObserver<CitysBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(CitysBean result) {

            }
        });

    }
}
