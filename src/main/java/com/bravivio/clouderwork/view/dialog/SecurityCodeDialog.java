/*
 * Wraps a plain Dialog that shows a server-issued image captcha and checks the typed answer with
 * the server before reporting success. Callers construct it and call builder to create the dialog
 * and bind its views. They may then set cancel behaviour and the OK listener before calling show.
 * get_captcha_image loads an image and remembers its hash key. Tapping OK posts that key with the
 * answer: on failure a fresh captcha is loaded, and on success the dialog closes and the pair goes
 * to the listener.
 */
package com.bravivio.clouderwork.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.CaptchaBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class SecurityCodeDialog {

    @BindView(R.id.ed_msg)
    EditText editMsg;
    @BindView(R.id.image_security_code)
    ImageView imageSecurityCode;

    public Context context;
    public Dialog dialog;
    private OnOkClickListener mOnOkClickListener;
    /**
     * Hash key of the most recently loaded captcha. It is null until a fetch succeeds and is
     * replaced by each new fetch.
     */
    private String mHashkey;

    public SecurityCodeDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before show, setCancelable or setCanceledOnTouchOutside, which all use dialog
     * without a null check.
     */
    public SecurityCodeDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = ContextUtils.inflate(context, R.layout.dialog_login_security_code);
        // Binding fills editMsg and imageSecurityCode and attaches onClick to the three annotated
        // views.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The width is 80% of the screen width, truncated to an int: a 1080-pixel screen gives
        // 864.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void get_captcha_image() {
        // Clearing the field first means a refresh after a wrong answer also wipes the old input.
        editMsg.setText("");
        ClouderWorkApi.get_captcha_image(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<CaptchaBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("SecurityCodeDialog",msg);
            }

            @Override
            public void onSuccess(CaptchaBean mBean) {
                // Key and image are stored together so that a later verify posts the key of the
                // picture the user is looking at.
                mHashkey = mBean.getHashkey();
                Bitmap mBitmap = ContextUtils.base64ToBitmap(mBean.getCaptcha());
                imageSecurityCode.setImageBitmap(mBitmap);
            }
        });
    }

    private void post_captcha_verify(final String answer) {
        // The answer is checked against whatever hash key is held at the moment of the call.
        ClouderWorkApi.post_captcha_verify(mHashkey, answer, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Any failure, a wrong answer included, replaces the captcha and empties the
                // input.
                get_captcha_image();
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                SecurityCodeDialog.this.dismiss();
                // The listener is called without a null check, so setOnOkClickListener must be
                // called before a verify can succeed.
                mOnOkClickListener.onOkClicked(mHashkey, answer);
            }
        });
    }

    public SecurityCodeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SecurityCodeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnOkClickListener(OnOkClickListener l) {
        mOnOkClickListener = l;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The null check makes this do nothing if builder has not run yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnOkClickListener {
        void onOkClicked(String hashKey, String answer);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.image_security_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_security_code:
                // Tapping the image requests a new captcha.
                get_captcha_image();
                break;

            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                final String mAnswer = editMsg.getText().toString().trim();
                // Trimming makes all-space input count as empty, so it never reaches the server.
                if (TextUtils.isEmpty(mAnswer)) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    post_captcha_verify(mAnswer);
                }
                break;
        }
    }
}
