/*
 * Lets the user edit one text value and hands the new value back to the caller: a personal
 * nickname or name, or a company short name or website. A caller starts it through one of the open
 * overloads with a request code. The integer type extra then decides the title, hint and input
 * filters in initIntent, and the validation and server call in the title-bar button handler. Types
 * 0, 3 and 4 go to modifyUserInfo, and types 1 and 2 go to saveCompanyData. Both show a progress
 * dialog and call finishSuccess on success, which returns the field text as the result; on failure
 * the screen stays open with a toast.
 */
package com.bravivio.im.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.EditTextUtils;
import com.bravivio.clouderwork.utils.StringLengthUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyModifyCommonActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Read from the extra with a default of 0. Types 0 and 3 edit a nickname, 4 a name, 1 the
     * company short name and 2 the company website. Any other value gets no title or filters, and
     * the done button then does nothing beyond the empty check and closing the keyboard.
     */
    private int type;//类型 0、1、2、3、4
    /**
     * Sent as entityName with every company update; the overloads that take no full name store an
     * empty string here.
     */
    private String companyFullName;//公司全称
    /**
     * Null when opened through an overload without it; modifyUserInfo then sends only the edited
     * field.
     */
    private PersonInfoBean.DataBean.UserinfoBean userInfoBean;

    /**
     * This overload and the next two fill the missing arguments with an empty full name or a null
     * user bean.
     */
    public static void open(Activity activity, int type, String currValue, PersonInfoBean.DataBean.UserinfoBean personInfoBean, int reqCode) {
        open(activity, type, currValue, "", personInfoBean, reqCode);
    }

    public static void open(Activity activity, int type, String currValue, int reqCode) {
        open(activity, type, currValue, "", null, reqCode);
    }

    public static void open(Activity activity, int type, String currValue, String companyFullName, int reqCode) {
        open(activity, type, currValue, companyFullName, null, reqCode);
    }

    /**
     * The extra keys here must match those read in initIntent. Because the activity is started for
     * a result, the caller receives the edited text in onActivityResult under reqCode.
     */
    public static void open(Activity activity, int type, String currValue, String companyFullName, PersonInfoBean.DataBean.UserinfoBean personInfoBean, int reqCode) {
        Intent it = new Intent(activity, CompanyModifyCommonActivity.class);
        it.putExtra("type", type);
        it.putExtra("show", currValue);
        it.putExtra("companyFullName", companyFullName);
        it.putExtra("userInfoBean", personInfoBean);
        activity.startActivityForResult(it, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent fills etInput before initViews runs, so the cursor lands after the prefilled
        // text rather than at its start.
        initIntent();
        initTitleBar();
        initViews();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_modify_name_common;
    }

    private void initViews() {
        etInput.setSelection(etInput.getText().toString().length());
    }

    private void initTitleBar() {
        setRightText("完成", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存
                String inputText = etInput.getText().toString();
                // Empty input is rejected for every type before the keyboard is closed or any
                // request is sent.
                if(TextUtils.isEmpty(inputText)){
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                KeyBoardUtils.closeKeybord(CompanyModifyCommonActivity.this);
                if (type == 0 || type == 3 || type == 4) {
                    // For types 0, 3 and 4, input whose StringLengthUtils length is below 4 is
                    // rejected. The message depends on whether a name (type 4) or a nickname is
                    // being edited.
                    if (StringLengthUtils.length(inputText) < 4) {
                        if (type == 4){
                            ToastUtils.showToast("姓名长度请控制在2-10个汉字");
                        } else {
                            ToastUtils.showToast("昵称长度请控制在2-10个汉字");
                        }
                        return;
                    }
                    modifyUserInfo();
                } else if (type == 1) {
                    saveCompanyData();
                } else if (type == 2) {
                    Pattern p = Patterns.WEB_URL;
                    Matcher m = p.matcher(inputText);
                    boolean match = m.matches();
                    if ((!inputText.startsWith("http://") && !inputText.startsWith("https://") && !inputText.startsWith("www."))
                            || (!inputText.endsWith(".com") && !inputText.endsWith(".cn"))
                            || !match) {
                        ToastUtils.showToast("您输入的网址格式不正确，请重新输入");
                        return;
                    }
                    saveCompanyData();
                }
            }
        });
        setRightTextColor(getResources().getColor(R.color.main));
    }

    private void finishSuccess(){
        ToastUtils.showToast("修改成功");
        //回传到上一个页面
        Intent intent = new Intent();
        // The value returned is whatever the field holds when the request succeeds, read at that
        // moment.
        intent.putExtra("result", etInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initIntent() {
        userInfoBean = (PersonInfoBean.DataBean.UserinfoBean) getIntent().getSerializableExtra("userInfoBean");
        String showTitle = getIntent().getStringExtra("show");
        companyFullName = getIntent().getStringExtra("companyFullName");
        type = getIntent().getIntExtra("type", 0);
        // An empty or absent value leaves the field blank, so the hint shows instead.
        if (!TextUtils.isEmpty(showTitle)) {
            etInput.setText(showTitle);
        }
        if (type == 0 || type == 3 || type == 4) {
            if (type == 4){
                setTitle("姓名");
            } else {
                setTitle("昵称");
            }
            etInput.setHint("请输入2-20字符中英文数字");
            // setFilters replaces any filters set in the layout. Types 0, 3 and 4 share these
            // filters and this hint; only the title differs.
            etInput.setFilters(new InputFilter[]{
                    EditTextUtils.getInputFilter_Length2(20),
                    EditTextUtils.getInputFilter_Space(),
                    EditTextUtils.getInputFilter_SpeChar()
            });
        } else if (type == 1) {
            setTitle("公司简称");
            etInput.setHint("请输入公司简称（4字以内）");
            etInput.setFilters(new InputFilter[]{
                    EditTextUtils.getInputFilter_Length(4),
                    EditTextUtils.getInputFilter_Space(),
                    EditTextUtils.getInputFilter_SpeChar()
            });
        } else if (type == 2) {
            setTitle("公司官网");
            etInput.setHint("请输入公司官网地址");
            // Type 2 uses only the length and space filters, without the special-character filter
            // that types 0, 1, 3 and 4 add.
            etInput.setFilters(new InputFilter[]{
                    EditTextUtils.getInputFilter_Length(200),
                    EditTextUtils.getInputFilter_Space()
            });
        }
    }

    private void saveCompanyData() {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> paramsMap = new HashMap<>();

        // Only one of shortName or entityWebsite is sent, chosen by type, always together with
        // entityName.
        if (type == 1) {
            paramsMap.put("shortName", etInput.getText().toString());
        } else if (type == 2) {
            paramsMap.put("entityWebsite", etInput.getText().toString());
        }
        paramsMap.put("entityName", companyFullName);

        // 更新公司信息
        HttpCompanyApi.updateCompanyInfo(mContext, UserProvider.getCompanyId(), paramsMap, new DefaultObserver<CompanyInfoBean>() {

            @Override
            public void onFail(int errorCode, String msg) {
                // Closes the progress dialog and shows the server message; the screen stays open
                // so the user can edit and retry.
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CompanyInfoBean companyInfoBean) {
                // Success is taken from the callback alone here, with no error-code check on the
                // body, unlike modifyUserInfo.
                MyProgressUtil.hideProgress();
                finishSuccess();
            }
        });
    }

    private void modifyUserInfo() {
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        // Type 4 sends the new name and resends gender and nickname from the bean; types 0 and 3
        // send the new nickname and gender. Gender becomes a string by concatenation with an empty
        // string.
        if (type == 4){
            map.put("name", etInput.getText().toString());
            if (userInfoBean != null){
                map.put("gender", userInfoBean.getGender() + "");
                map.put("nickname", userInfoBean.getNickname());
            }
        } else {
            map.put("nickname", etInput.getText().toString());
            if (userInfoBean != null){
                map.put("gender", userInfoBean.getGender()+"");
            }
        }
        // Birthday and description are added only when the bean exists and the value is non-empty,
        // so blank values are never sent.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getBirthday())){
            map.put("birthday", userInfoBean.getBirthday());
        }
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getDesc())){
            map.put("desc", userInfoBean.getDesc());
        }
        IMApiBase.modifyPersonInfo(mContext, map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                MyProgressUtil.hideProgress();
                // A response can reach onSuccess and still carry a nonzero error_code. In that
                // case its message is shown and the screen stays open.
                if (personInfoBean.getError_code() == 0){
                    finishSuccess();
                } else {
                    ToastUtils.showToast(personInfoBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the soft keyboard before the activity is torn down.
        KeyBoardUtils.closeKeybord(this);
        super.onDestroy();
    }
}
