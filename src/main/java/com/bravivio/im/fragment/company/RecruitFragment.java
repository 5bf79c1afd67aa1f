/*
 * Shows four recruitment counts, and when one of four rows is tapped opens the page linked to that
 * row. onCreateView starts getMenus, which fills four path fields when its reply arrives; click
 * prefixes the matching path with a fixed host and ignores the tap while that path is empty.
 * reqData fetches the statistics and routes success to tongjiData and failure to tongJiError,
 * which resets all four counts to "0". The rows reach click through @OnClick, wired by
 * RecruitFragment_ViewBinding with debounced listeners.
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
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.MenusBean;
import com.bravivio.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class RecruitFragment extends BaseWorkLineFragmentLazy {

    private View view;
    @BindView(R.id.txt_jianli_new)
    TextView txtJianliNew;
    @BindView(R.id.txt_jianli_waitforface)
    TextView txtJianliWaitforface;
    @BindView(R.id.txt_jianli_waitforluyong)
    TextView txtJianliWaitforluyong;
    @BindView(R.id.txt_jianli_today)
    TextView txtJianliToday;
    @BindView(R.id.lin_new_jianli)
    LinearLayout linNewJianli;
    @BindView(R.id.lin_waitformianshi)
    LinearLayout linWaitformianshi;
    @BindView(R.id.lin_waitforluyong)
    LinearLayout linWaitforluyong;
    @BindView(R.id.lin_today_mianshi)
    LinearLayout linTodayMianshi;


    /**
     * The four paths start empty so that taps before getMenus succeeds are ignored; getMenus may
     * later set any of them to null.
     */
    private String newJianli="";
    private String waitForMianshi="";
    private String waitForLuYong="";
    private String todayMianShi="";


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates and binds fragment_recruit here, and the @BindView fields are
        // usable only after this returns.
        view = super.onCreateView(inflater, R.layout.fragment_recruit, container);

        // The menu request is asynchronous, so the paths may still be empty on the first taps.
        getMenus();


        return view;
    }

    /**
     * Left empty because the views and click handling come from ButterKnife annotations.
     */
    @Override
    public void initView(View view) {
    }

    /**
     * One handler serves all four rows. Each branch checks only its own path, so a row with a link
     * works even if another row's link is missing.
     */
    @OnClick({R.id.lin_new_jianli, R.id.lin_waitformianshi, R.id.lin_waitforluyong, R.id.lin_today_mianshi})
    void click(View view) {
        switch (view.getId()) {
            case R.id.lin_new_jianli:
                // A null or empty path returns without navigating.
                if(newJianli==null||TextUtils.isEmpty(newJianli)){
                    return;
                }
                // The path is joined to the fixed host with no separator, so a path "/r" is
                // appended straight after the host.
                IMRouter.startWorkLineWebActivity(getContext(), "https://app.clouderwork.com"+newJianli);
                break;
            case R.id.lin_waitformianshi:
                if(waitForMianshi==null||TextUtils.isEmpty(waitForMianshi)){
                    return;
                }
                IMRouter.startWorkLineWebActivity(getContext(), "https://app.clouderwork.com"+waitForMianshi);
                break;
            case R.id.lin_waitforluyong:
                if(waitForLuYong==null||TextUtils.isEmpty(waitForLuYong)){
                    return;
                }
                IMRouter.startWorkLineWebActivity(getContext(), "https://app.clouderwork.com"+waitForLuYong);
                break;
            case R.id.lin_today_mianshi:
                if(todayMianShi==null||TextUtils.isEmpty(todayMianShi)){
                    return;
                }
                IMRouter.startWorkLineWebActivity(getContext(), "https://app.clouderwork.com"+todayMianShi);
                break;
        }
    }

    /**
     * Success goes to tongjiData; failure goes to tongJiError, which shows zeros instead of stale
     * numbers.
     */
    @Override
    public void reqData() {
        HttpCompanyApi.getZhaoPinTongJi(new DefaultObserver<ZhaoPinTongJiBean>() {
            @Override
            public void onSuccess(ZhaoPinTongJiBean object) {
                tongjiData(object);
            }

            @Override
            public void onFail(int code, String msg) {
                tongJiError();
            }
        });
    }

    /**
     * Loads the four recruitment links; it is called once per onCreateView.
     */
    private void getMenus() {
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onSuccess(MenusBean menusBean) {
                // On a null body or result, the four paths keep their earlier values.
                if(menusBean==null||menusBean.getResult()==null){
                    return;
                }

                // Each link may be null here; the null checks in click treat that the same as
                // empty.
                newJianli=menusBean.getResult().getRecruitNewVitaelink();
                waitForMianshi=menusBean.getResult().getRecruitWaitForFaceLink();
                waitForLuYong=menusBean.getResult().getRecruitWaitForHireLink();
                todayMianShi=menusBean.getResult().getRecruitTodayFaceLink();

            }

            // Failures are ignored, so rows without a stored path stay inert.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Writes the four counts in order: post to the new row, interview to the wait-for-face row,
     * entry_wait to the wait-for-hire row, and interview_today to the today row.
     */
    public void tongjiData(ZhaoPinTongJiBean object) {
        // On a null body or stat, the counts are left as they were, not zeroed as on failure.
        if (object == null || object.getStat() == null) {
            return;
        }

        txtJianliNew.setText(object.getStat().getPost() + "");
        txtJianliWaitforface.setText(object.getStat().getInterview() + "");
        txtJianliWaitforluyong.setText(object.getStat().getEntry_wait() + "");
        txtJianliToday.setText(object.getStat().getInterview_today() + "");

    }

    /**
     * Called on request failure; each count becomes "0" regardless of what was shown before.
     */
    public void tongJiError() {
        txtJianliNew.setText("0");
        txtJianliWaitforface.setText("0");
        txtJianliWaitforluyong.setText("0");
        txtJianliToday.setText("0");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
