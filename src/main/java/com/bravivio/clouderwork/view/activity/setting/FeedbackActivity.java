/*
 * Collects feedback text and a contact detail and posts them with a fixed "android" platform
 * value. The toolbar's submit action validates both fields, then calls feedback. feedback shows a
 * progress dialog, posts the map and hides the dialog in either callback. A successful post closes
 * the screen.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.feenback_phoneEdit)
    EditText feenbackPhoneEdit;
    @BindView(R.id.feenback_contentEdit)
    EditText feenbackContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        // Values are trimmed before checking, so whitespace-only input is rejected. Content is
        // checked before contact, so only the first empty field is reported.
        setRightTitle("提交", getResources().getColor(R.color.main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = feenbackContentEdit.getText().toString().trim();
                String contact = feenbackPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("反馈内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showToast("联系方式不能为空");
                    return;
                }
                feedback();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    void feedback() {
        // Shown before the request; both the success and failure callbacks hide it.
        MyProgressUtil.showProgress(mContext);
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // Re-read without trimming, so spaces around valid text are sent as typed.
        String content = feenbackContentEdit.getText().toString();
        String contact = feenbackPhoneEdit.getText().toString();
        map.put("content", content);
        map.put("contact", contact);
        map.put("platform", "android");
        // The token is added only when present, so feedback can be posted without a session.
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        ClouderWorkApi.post_feedback(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean cloudBaseResponse) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("感谢你的宝贵意见");
                finish();

            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                // The failure message is shown as received, and the screen stays open for another
                // attempt.
                ToastUtils.showToast(msg);
            }
        });
    }

}
