/*
 * Lets the user either set a first login password or change an existing one, on one screen whose
 * layout depends on a server check. initData calls checkHavePwd, whose reply sets isHavePwd and
 * shows either two fields (old and new) or only the first, while a failed check closes the screen.
 * The confirm click checks the fields locally according to isHavePwd, shows any problem in a tip
 * that hides itself, and then calls restPwd or setNewPwd. Those requests close the screen on a
 * zero result code and otherwise show the server's message as a tip. The eye icons switch each
 * field between hidden and visible text.
 */
package com.bravivio.hotel.ui.my;

import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CheckHavePwdBean;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.utils.PassWordUtil;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class ModifyPwdActivity extends BaseActivity {


    /**
     * Holds the old password in change mode and the only password in set mode.
     */
    @BindView(R.id.edt_set_pwd)
    EditText edtSetPwd;
    /**
     * Read only in change mode; in set mode it is GONE and confirm never looks at it.
     */
    @BindView(R.id.edt_set_new_pwd)
    EditText edtSetNewPwd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_watch_one)
    ImageView imgWatchOne;
    @BindView(R.id.img_watch_two)
    ImageView imgWatchTwo;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Stays false unless the server reports an existing password. If checkHavePwd fails, the
     * message is shown and the screen closes.
     */
    private boolean isHavePwd = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_modify_pwd;
    }


    @Override
    protected void initData() {
        super.initData();
        // Until this check answers, isHavePwd is false, so a quick confirm tap is validated as a
        // first-time set.
        checkHavePwd();
    }



    @OnClick({R.id.img_watch_one,
            R.id.img_watch_two, R.id.iv_back,
            R.id.st_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_watch_one:
                // Input type without the text class shows the password in plain text
                if (edtSetPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    imgWatchOne.setImageResource(R.drawable.login_icon_input_bukejian);
                    // The test above matches only the bare variation value, so the combined value
                    // set here fails it on the next tap and the else branch puts the bare value
                    // back; taps alternate between the two.
                    edtSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor after the last character once the input type has been
                    // replaced.
                    edtSetPwd.setSelection(edtSetPwd.getText().toString().length());
                } else {
                    imgWatchOne.setImageResource(R.drawable.login_icon_input_kejian);
                    edtSetPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtSetPwd.setSelection(edtSetPwd.getText().toString().length());
                }

                break;
            case R.id.img_watch_two:
                // Same alternation as the first eye icon, applied to the new-password field.
                if (edtSetNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    imgWatchTwo.setImageResource(R.drawable.login_icon_input_bukejian);
                    edtSetNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtSetNewPwd.setSelection(edtSetNewPwd.getText().toString().length());
                } else {
                    imgWatchTwo.setImageResource(R.drawable.login_icon_input_kejian);
                    edtSetNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtSetNewPwd.setSelection(edtSetNewPwd.getText().toString().length());
                }


                break;
            case R.id.st_confirm:
                // Change mode needs both fields; set mode uses the first field alone.
                if (isHavePwd) {
                    // Emptiness is checked on the raw text, so a field of only spaces passes here
                    // and reaches the rule check as an empty string after trim.
                    if (TextUtils.isEmpty(edtSetPwd.getText().toString())) {
                        showTip("原密码不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(edtSetNewPwd.getText().toString())) {
                        showTip("新密码密码不能为空");
                        return;
                    }

                    // Only the new password goes through PassWordUtil's rule; the old one is sent
                    // as typed, trimmed.
                    if (!PassWordUtil.checkPasswordRule(edtSetNewPwd.getText().toString().trim())) {
                        showTip("密码设置必须符合：8-16位，至少包含数字、字母、特殊字符中的两类");
                        return;
                    }

                    // Rejects a new password equal to the old one before any request is made.
                    if (TextUtils.equals(edtSetPwd.getText().toString(), edtSetNewPwd.getText().toString().trim())) {
                        showTip("新旧密码一致，请重新输入");
                        return;
                    }
                    restPwd(edtSetPwd.getText().toString().trim(), edtSetNewPwd.getText().toString().trim());
                } else {
                    if (TextUtils.isEmpty(edtSetPwd.getText().toString())) {
                        showTip("密码不能为空");
                        return;
                    }

                    if (!PassWordUtil.checkPasswordRule(edtSetPwd.getText().toString().trim())) {
                        showTip("密码设置必须符合：8-16位，至少包含数字、字母、特殊字符中的两类");
                        return;
                    }
                    // Set mode sends only the first field, trimmed, after it passes the same rule
                    // check.
                    setNewPwd(edtSetPwd.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * Shows the text and hides it 1000 ms later with INVISIBLE, which keeps its layout space. Each
     * call posts its own hide, so a tip shown 600 ms after an earlier one is hidden at the earlier
     * one's 1000 ms mark, 400 ms after it appears.
     */
    private void showTip(String tip) {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(tip);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTip.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }

    /**
     * A true content value switches to change mode with two fields. Otherwise the second field and
     * its eye icon are removed with GONE. Failure shows the message and closes the screen.
     */
    private void checkHavePwd() {
        HttpCompanyApi.checkHavePwd(new DefaultObserver<CheckHavePwdBean>() {
            @Override
            public void onSuccess(CheckHavePwdBean bean) {
                // isHavePwd is set before the views change, so from here on the confirm branch
                // matches the layout.
                isHavePwd = bean.isContent();
                if (bean.isContent()) {
                    tvTitle.setText("修改密码");
                    edtSetPwd.setHint("请输入原密码");
                    edtSetNewPwd.setHint("请输入新密码");
                    edtSetNewPwd.setVisibility(View.VISIBLE);
                    imgWatchTwo.setVisibility(View.VISIBLE);
                } else {
                    edtSetPwd.setHint("请输入密码");
                    tvTitle.setText("设置密码");
                    edtSetNewPwd.setVisibility(View.GONE);
                    imgWatchTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showShort(message);
                ModifyPwdActivity.this.finish();
            }
        });
    }

    private void restPwd(String oldPwd, String newPwd) {
        // The API takes the new password first and the old one second, the reverse of this
        // method's parameters.
        HttpCompanyApi.restPwd(newPwd, oldPwd, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Code 0 means success and closes the screen. Any other code shows the server
                // message. Transport failures show their message as a tip.
                if (bean.getCode() == 0) {
                    ToastUtils.showShort("修改成功!");
                    ModifyPwdActivity.this.finish();
                } else
                    showTip(bean.getMessage());
            }

            @Override
            public void onFail(int code, String message) {
                showTip(message);
            }
        });
    }

    private void setNewPwd(String newPwd) {
        HttpCompanyApi.setNewPwd(newPwd, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Same result handling as restPwd: code 0 toasts and closes, any other code shows
                // the server message as a tip.
                if (bean.getCode() == 0) {
                    ToastUtils.showShort("设置成功!");
                    ModifyPwdActivity.this.finish();
                } else showTip(bean.getMessage());
            }

            @Override
            public void onFail(int code, String message) {
                // A failed request leaves the screen open, unlike a failed check in checkHavePwd.
                showTip(message);
            }
        });
    }
}
