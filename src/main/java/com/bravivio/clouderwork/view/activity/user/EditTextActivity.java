/*
 * Generic single-field editor: the caller passes title, content and resultCode extras. The title
 * picks the keyboard type and the validation rule, and on confirm the text goes back through
 * setResult with the caller's code before the activity finishes. Lengths are measured in GBK
 * bytes, so each Chinese character counts as 2. Phone and email fields accept empty input, while
 * most other rules require at least one byte.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * 功能:  通用编辑框页面
 */
public class EditTextActivity extends BaseActivity {

    /**
     * Bound by EditTextActivity_ViewBinding before onCreate's body reads it.
     */
    @BindView(R.id.activity_edittext_editText)
    EditText editText;
    /**
     * Sent back as the result code, not read as a request code; the default 0 is the same value as
     * Activity.RESULT_CANCELED.
     */
    int resultCode;
    String title;
    String content;
    /**
     * Matches the whole string using only ASCII letters, digits, underscore and the basic CJK
     * ideograph range; because of the * an empty string also matches, so the length checks must
     * reject it first.
     */
    Pattern guize = Pattern.compile("^[a-zA-Z0-9_\u4e00-\u9fa5]*$"); //用户名由中英文、数字、下划线组合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title extra must be supplied; it is dereferenced below without a null check.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        resultCode = getIntent().getIntExtra("resultCode", 0);
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
        // Only a keyboard hint; the real format checks run when the user confirms.
        if (title.contains("电话") || title.contains("手机")) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (title.contains("邮箱")) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Only the toolbar text changes: the title field keeps "所在公司", so confirmation goes
        // through the 所在公司 rule (1–50 bytes, no character rule) rather than the 公司名字 rule.
        if (title.equals("所在公司")) {
            setTitle("公司名字");
        } else {
            setTitle(title);
        }
        // The confirm handler runs the check chosen by the title. A failing check shows a toast
        // and returns, leaving the screen open with the input intact.
        setRightTitle("确定", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.contains("电话") || title.contains("手机")) {
                    // An empty phone or email field skips the format check and is returned as
                    // empty.
                    if (!TextUtils.isEmpty(editText.getText().toString()) && !StringUtils.isPhone(editText.getText().toString())) {
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                } else if (title.contains("邮箱")) {
                    if (!TextUtils.isEmpty(editText.getText().toString()) && !StringUtils.isEmail(editText.getText().toString())) {
                        ToastUtils.showToast("请输入正确的邮箱");
                        return;
                    }

                } else {
                    // Exact matches are tested before the endsWith branches, so a title equal to
                    // "公司名字" never reaches the 所在公司 rule.
                    if (title.equals("名字")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            // Example: "张三" is 4 GBK bytes and passes the minimum of 4, while "张"
                            // is 2 and "abc" is 3, so both are rejected; if GBK were unsupported,
                            // the char count set above would be used instead.
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Both bounds are inclusive: 4 to 30 bytes pass.
                        if (length < 4 || length > 30) {
                            ToastUtils.showToast("对于名字，限制4-30个字符");
                            return;
                        } else {
                            // The character rule runs only after the length passes, so the length
                            // message takes precedence.
                            if (!guize.matcher(content).matches()) {
                                ToastUtils.showToast("对于名字，支持中英文、数字、下划线");
                                return;
                            }
                        }
                    } else if (title.equals("公司名字")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (length < 4 || length > 100) {
                            ToastUtils.showToast("公司名字限制4-100个字符");
                            return;
                        } else {
                            if (!guize.matcher(content).matches()) {
                                ToastUtils.showToast("公司名字，支持中英文、数字、下划线");
                                return;
                            }
                        }
                    } else if (title.endsWith("合同标题")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Contract titles have only a 5–100 byte limit and no character rule.
                        if (length < 5 || length > 100) {
                            ToastUtils.showToast("合同标题限制5-100个字符");
                            return;
                        }
                    } else if (title.endsWith("个人简介")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (length < 10 || length > 200) {
                            ToastUtils.showToast("个人简介限制10-200个字符");
                            return;
                        }
                    } else if (title.endsWith("所在公司")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // A single ASCII character (1 byte) is enough here.
                        if (length < 1 || length > 50) {
                            ToastUtils.showToast("公司名字限制1-50个字符");
                            return;
                        }
                    } else if (title.endsWith("项目名称")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (length < 1 || length > 50) {
                            ToastUtils.showToast("项目名称限制1-50个字符");
                            return;
                        }
                    } else if (title.endsWith("留言")) {
                        String content = editText.getText().toString() != null ? editText.getText().toString() : "";
                        int length = content.length();
                        try {
                            length = content.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (length < 1 || length > 200) {
                            ToastUtils.showToast("留言限制1-200个字符");
                            return;
                        }
                    } else if (title.endsWith("网站")) {
                        // Unlike the phone and email rules, empty input has no exemption and goes
                        // straight to isUrl.
                        String content = editText.getText().toString();
                        if (!StringUtils.isUrl(content)) {
                            ToastUtils.showToast("请填写正确的网站地址，例如：http://www.demo-site.example");
                            return;
                        }
                    }
                }
                // Reached when every applicable check passes or no rule matches the title; the
                // text is returned untrimmed.
                Intent intent = new Intent();
                intent.putExtra("content", editText.getText().toString());
                setResult(resultCode, intent);
                finish();

            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_text;
    }

}
