/*
 * Screen that shows and toggles the user's subscription (hosted) mode. onResume pulls the latest
 * UserProfileBean sticky event from RxBus, and initView mirrors its hosted value onto the checkbox
 * and onto the visibility of the toggle row. Tapping the checkbox posts the new status to the
 * server, updates the bean's hosted value on success, and re-runs initView in every outcome so the
 * checkbox ends up matching the bean. A rejected request opens a prompt whose confirmation,
 * returned through onActivityResult, leads to the resume screen.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.task.FunctionActivityShao;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscribeActivity extends BaseActivity {


    @BindView(R.id.subscribe_openCheck)
    CheckBox subscribeOpenCheck;
    @BindView(R.id.subscribe_isOpenLayout)
    RelativeLayout subscribeIsOpenLayout;
    @BindView(R.id.subscribe_layout)
    RelativeLayout subscribeLayout;
    /**
     * Profile read from the RxBus sticky event on each resume. It is null when none was found, in
     * which case the toggle row is hidden and taps are ignored.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订阅模式");
        subscribeOpenCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userProfileBean==null){
                    return;
                }

                // A hosted value of 0 is the case where initView hides the toggle row, so taps
                // change nothing here.
                if (userProfileBean.getHosted() == 0) {
                    return;
                }
                // hosted 1 means subscription is on; only send a request when the check state differs from it
                boolean turnOn = subscribeOpenCheck.isChecked() && userProfileBean.getHosted() != 1;
                boolean turnOff = !subscribeOpenCheck.isChecked() && userProfileBean.getHosted() == 1;
                if (!turnOn && !turnOff) {
                    return;
                }
                // status 1 opens, 2 closes
                int state = turnOn ? 1 : 2;
                Map<String, String> map = new HashMap<>();
                map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                map.put("status", "" + state);
                map.put("t", "hosted");


                // Example: hosted is 2 and the user checks the box, so turnOn is true and status 1
                // is sent. With error_code 0, hosted becomes 1 and initView keeps the box checked.
                // Otherwise hosted stays 2 and initView unchecks it again.
                ClouderWorkApi.post_user_subscribe(map, new DefaultObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getError_code() == 0) {
                            userProfileBean.setHosted(state);
                        } else {
                            showDialog();
                        }
                        initView();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // A failed request leaves hosted untouched, so initView puts the checkbox
                        // back to its previous state.
                        initView();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-read on every resume, so the screen reflects the current sticky profile when the user
        // returns here.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        initView();
        super.onResume();
    }


    void initView() {
        if (userProfileBean != null) {
            if (userProfileBean.getHosted() != 0) {
                subscribeIsOpenLayout.setVisibility(View.VISIBLE);
                if (userProfileBean.getHosted() == 1) {
                    subscribeOpenCheck.setChecked(true);
                } else {
                    subscribeOpenCheck.setChecked(false);
                }
            } else {
                subscribeIsOpenLayout.setVisibility(View.GONE);
            }
        } else {
            subscribeIsOpenLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_subscribe2;
    }

    @OnClick(R.id.subscribe_layout)
    public void onClick() {
        startIntent(DispatchActivity.class);
    }

    /**
     * Opens FunctionActivityShao with a single option and a title asking for at least three
     * project entries. Request code 100 ties its result to onActivityResult.
     */
    private void showDialog() {

        Intent intent = new Intent(this, FunctionActivityShao.class);
        ArrayList<String> list = new ArrayList<>();
        list.add("去完善");
        intent.putExtra("functionStr", list);
        intent.putExtra("title","开启前请至少填写三个项目经验");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the request-100 prompt opens MyResumeActivity, with slide_project
        // set to true.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(this, MyResumeActivity.class).putExtra("slide_project", true));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
