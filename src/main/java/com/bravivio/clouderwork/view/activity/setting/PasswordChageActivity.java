/*
 * Lets the user set a new password by typing it twice, then sends it to one of two account
 * endpoints chosen by the is_quick intent extra. The Next button is enabled only while both fields
 * hold non-space text, tracked in isNext by the text-change callback. Each submit path strips
 * spaces, checks length 6 to 20 and equality locally, then posts with the stored session token.
 * Success closes the screen, and failure shows the server message or a default toast. Two eye
 * icons switch each field between hidden and shown text.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PasswordChageActivity extends BaseActivity {
    @BindView(R.id.activity_review2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_review2_repassword)
    AppCompatEditText repasswordEdit;
    @BindView(R.id.activity_review2_next)
    TextView nextText;
    @BindView(R.id.activity_review2_showpws)
    ImageView activityReview2Showpws;
    @BindView(R.id.activity_review2_reshowpws)
    ImageView activityReview2Reshowpws;
    /**
     * Set by OnTextChaged; a Next tap does nothing while it is false.
     */
    boolean isNext;
    /**
     * Read from the intent extra, default false; true selects the post_password_quick path, which
     * sends no old password.
     */
    boolean is_quick;
    /**
     * Profile taken from the RxBus sticky event; it may be null and is updated only on the
     * post_password_quick path.
     */
    UserProfileBean userProfileBean;
    /**
     * Old password passed in by the opener; sent only on the post_password_change path, and null
     * if the extra is absent.
     */
    String password_old;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        password_old = getIntent().getStringExtra("password_old");
        is_quick = getIntent().getBooleanExtra("is_quick", false);
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("修改密码");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_password_chage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @OnClick({R.id.activity_review2_next, R.id.activity_review2_showpws, R.id.activity_review2_reshowpws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_next:
                // As written, is_quick true calls chagePassword and false calls
                // chageQuickPassword.
                if (isNext) {
                    if (is_quick) {
                        chagePassword();
                    } else {
                        chageQuickPassword();
                    }
                }
                break;
            case R.id.activity_review2_showpws:
                // The toggle state is read from the input type itself. When it equals the bare
                // password variation, the field switches to the text-class password type;
                // otherwise it switches back to the bare variation, so repeated taps alternate
                // between these two values.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//不可见的密码
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_bukejian);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//可见的密码
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_reshowpws:
                if (repasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    repasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//不可见的密码
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_bukejian);
                } else {
                    repasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//可见的密码
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;

        }
    }

    @OnTextChanged({R.id.activity_review2_password, R.id.activity_review2_repassword})
    protected void OnTextChaged() {
        // Spaces are removed before the emptiness check, so a field holding only spaces still
        // leaves Next disabled; the same stripping is applied when submitting.
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");

        if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(repsw)) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext = true;
        } else {
            nextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isNext = false;
        }
    }

    void chagePassword() {
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");

        // Both stripped values must be 6 to 20 characters. For example, "abc 12" strips to
        // "abc12", length 5, and is rejected before the equality check.
        if (psw.length() < 6 || psw.length() > 20 || repsw.length() < 6 || repsw.length() > 20) {
            ToastUtils.showToast("密码限制长度在6-20位");
            return;
        }
        if (!psw.equals(repsw)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("password", psw);
        // Sends only the session token and the new password; on success the sticky profile is
        // marked as no longer quick before the screen closes.
        ClouderWorkApi.post_password_quick(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("设置成功");
                if (userProfileBean != null) {
                    userProfileBean.setIs_quick(false);
                }
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // The server message is preferred; an empty one falls back to the default text.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "设置失败" : msg);
            }
        });
    }

    void chageQuickPassword() {
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");
        if (psw.length() < 6 || psw.length() > 20 || repsw.length() < 6 || repsw.length() > 20) {
            ToastUtils.showToast("密码限制长度在6-20位");
            return;
        }
        if (!psw.equals(repsw)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("password", psw);
        // Same validation as chagePassword; this request also carries the old password from the
        // intent.
        map.put("password_old", password_old);
        ClouderWorkApi.post_password_change(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "修改失败" : msg);
            }
        });
    }
}
