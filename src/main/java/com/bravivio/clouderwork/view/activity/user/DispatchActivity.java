/*
 * Shows whether the user meets the conditions for the dispatch service and lets them switch it on.
 * Each onResume reads the sticky UserProfileBean from RxBus and redraws the identity, resume and
 * switch rows from it. The resume row needs a completeness of at least 70 and then an asynchronous
 * portfolio request with at least 3 entries; only that success path sets isCanOpen to true. The
 * click handler checks isCanOpen before sending the subscribe request. A successful subscribe sets
 * hosted to 1 on the held profile and redraws the screen.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyAuthenticationActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:  派单服务页面
 */
public class DispatchActivity extends BaseActivity {
    /**
     * Bound views are assigned by DispatchActivity_ViewBinding and are null until binding has run.
     */
    @BindView(R.id.dispatch_resume_finish)
    TextView resumeFinishText;
    @BindView(R.id.dispatch_resume_isfinishImg)
    ImageView resumeIsfinishImg;
    @BindView(R.id.dispatch_resume_layout)
    LinearLayout resumeLayout;
    @BindView(R.id.dispatch_idnum_finish)
    TextView idnumFinishText;
    @BindView(R.id.dispatch_idnum_isfinishImg)
    ImageView idnumIsfinishImg;
    @BindView(R.id.dispatch_idnum_layout)
    LinearLayout idnumLayout;
    @BindView(R.id.dispatch_isopenText)
    TextView isopenText;
    /**
     * Profile object read from the RxBus sticky event; it stays null if no event was posted, and
     * the click handler and callbacks all read this same object.
     */
    private UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("派单服务");
    }

    /**
     * 功    能：  是否可以开启派单服务
     */
    private boolean isCanOpen=false;


    @Override
    protected void onResume() {
        // Re-read on every resume, so changes made on the resume or authentication screens are
        // picked up when the user returns; without a sticky event the rows keep their layout
        // defaults and isCanOpen stays false.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }


    /**
     * The identity and hosted rows are drawn synchronously, but the resume row may start a request
     * whose callback runs later and can still change the switch background and isCanOpen. The
     * identity status changes only the labels here; it does not affect isCanOpen.
     */
    private void initView() {
        if (userProfileBean.isId_verify()) {
            idnumFinishText.setText("已认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);
        } else {
            idnumFinishText.setText("未认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
        }
        // Example: a completeness of 65 marks the resume incomplete with no request, while 70
        // triggers the portfolio check.
        if (userProfileBean.getCompleteness() >=70) {
          get_user_portfolio();
        } else {
            resumeFinishText.setText("未完善");
            resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
            //不可开启的按钮背景
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isCanOpen=false;
        }
        // Any non-zero hosted value counts as already open; the grey background set here is not
        // replaced by the portfolio callback, because that callback only colours the button when
        // hosted is 0.
        if (userProfileBean.getHosted() != 0) {
            isopenText.setText("已开启");
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            isopenText.setText("立即开启");
        }
    }
    /**
     * Fetches the user's portfolio with the stored session token; the number of entries decides
     * whether the resume counts as complete.
     */
    private void get_user_portfolio() {
        Map<String, String> maps = new HashMap<>();
        maps.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ClouderWorkApi.get_user_portfolio(maps, new DefaultObserver<UserResumeBean>() {

            @Override
            public void onFail(int code,String msg) {
                resumeFinishText.setText("未完善");
                resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                isCanOpen=false;
            }

            @Override
            public void onSuccess(UserResumeBean bean) {
                // Example: 2 portfolio entries mark the resume incomplete and disable the switch,
                // while 3 or more mark it complete.
                if (bean.getPfs().size()< 3) {
                    resumeFinishText.setText("未完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                    isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isCanOpen=false;
                } else {
                    resumeFinishText.setText("已完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);
                    // The switch is enabled only while the service is not yet hosted; otherwise
                    // isCanOpen keeps its previous value, and the click handler rejects the tap
                    // through its own hosted check.
                    if (userProfileBean.getHosted() == 0) {
                        isopenText.setBackgroundResource(R.drawable.layout_login_lan);
                        isCanOpen=true;
                    }
                }
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dispatch;
    }

    /**
     * The resume row opens MyResumeActivity with slide_project set to true, and the identity row
     * opens MyAuthenticationActivity.
     */
    @OnClick({R.id.dispatch_resume_layout, R.id.dispatch_idnum_layout, R.id.dispatch_isopenText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dispatch_resume_layout:
                Intent intent = new Intent(this, MyResumeActivity.class);
                intent.putExtra("slide_project", true);
                startActivity(intent);

                break;
            case R.id.dispatch_idnum_layout:
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.dispatch_isopenText:
                // All three conditions must hold: a profile is loaded, the service is not yet
                // hosted, and the portfolio check has passed. A tap while the request is pending
                // or after it failed does nothing.
                if (userProfileBean != null && userProfileBean.getHosted() == 0 && isCanOpen) {
                    openSubcribe();
                }
                break;
        }
    }

    /**
     * Posts status "1" with t "hosted" to switch the service on; a failure is ignored and leaves
     * the button as it was.
     */
    private void openSubcribe() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", "1");
        map.put("t", "hosted");
        ClouderWorkApi.post_user_subscribe(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Updates the held profile so initView shows the open state; that redraw also
                // re-runs the portfolio request.
                userProfileBean.setHosted(1);
                initView();

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
