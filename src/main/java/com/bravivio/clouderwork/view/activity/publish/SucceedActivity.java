/*
 * Shows the screen after a job is published, where the user picks one of two rows, autonomously or
 * entrust. The pick is recorded only in which row's check image is visible. Tapping accomplish
 * with entrust chosen sends a status update of "hosted" for the job id passed in the launching
 * intent, and the screen closes only once that call succeeds. With any other state, accomplish
 * closes the screen at once.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SucceedActivity extends BaseActivity {


    @BindView(R.id.tv_accomplish)
    TextView tvAccomplish;
    @BindView(R.id.img_autonomously_opt)
    ImageView imgAutonomouslyOpt;
    @BindView(R.id.el_autonomously)
    RelativeLayout elAutonomously;
    @BindView(R.id.img_entrust_opt)
    ImageView imgEntrustOpt;
    @BindView(R.id.el_entrust)
    RelativeLayout elEntrust;
    /**
     * Read from the "job_id" intent extra. It is null if the caller did not supply one, and is
     * then sent as null in the request map.
     */
    private String mJob_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_succeed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        mJob_id = getIntent().getStringExtra("job_id");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_accomplish, R.id.el_autonomously, R.id.el_entrust})
    public void onClick(View view) {
        // The two rows behave like a radio pair: each tap shows one check image, hides the other,
        // and swaps the two backgrounds between the on and off drawables.
        switch (view.getId()) {
            case R.id.el_autonomously:
                imgAutonomouslyOpt.setVisibility(View.VISIBLE);
                elAutonomously.setBackgroundResource(R.drawable.bg_account_relevance_code_on);

                imgEntrustOpt.setVisibility(View.GONE);
                elEntrust.setBackgroundResource(R.drawable.bg_account_relevance_code_off);
                break;

            case R.id.el_entrust:
                imgAutonomouslyOpt.setVisibility(View.GONE);
                elAutonomously.setBackgroundResource(R.drawable.bg_account_relevance_code_off);

                imgEntrustOpt.setVisibility(View.VISIBLE);
                elEntrust.setBackgroundResource(R.drawable.bg_account_relevance_code_on);
                break;


            case R.id.tv_accomplish:
                // The entrust check image's visibility is the only record of the choice. If
                // neither row has been tapped, the result depends on the image's initial
                // visibility in the layout.
                if (imgEntrustOpt.getVisibility() == View.VISIBLE)
                    postAccomplish();
                 else
                    finish();

                break;
        }
    }

    /**
     * Builds the form fields for the status call: the session token from shared preferences, the
     * stored job id and the fixed status "hosted".
     */
    void postAccomplish() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", mJob_id);
        map.put("status", "hosted");

        // The call is asynchronous, so the activity stays open until onSuccess calls finish. If
        // the call fails, the screen remains and the user can tap accomplish again.
        ClouderWorkApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }
}
