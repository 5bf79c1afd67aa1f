/*
 * Creates a new company from a typed name and a chosen function template, then routes the user
 * according to the type passed to open. The create button is enabled once the name reaches
 * COMPANY_MIN_LENGTH characters. The template row opens CompanyFuncTemplatePop, whose callback
 * stores mFuncTemplate and shows the chosen label. Create calls HttpCompanyApi.quickCreateCompany.
 * type also decides the label and action of the enter-or-skip row and of the right-hand text, and
 * a non-empty msg is shown in a dialog on entry. Depending on type, the paths end in
 * LoadingSwitchActivity, ChoiceVersionTypeActivity or finish.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CreateCompanyBean;
import com.bravivio.im.activity.company.view.CompanyFuncTemplatePop;
import com.bravivio.im.utils.DialogUtils;
import com.bravivio.im.utils.Utils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class CreateCompanyActivity extends BaseActivity {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.txt_company_name)
    EditText txtCompanyName;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_create)
    TextView txtCreate;
    @BindView(R.id.txt_enter_or_skip)
    TextView txtEnterOrSkip;
    @BindView(R.id.rl_enter_company)
    RelativeLayout rlEnterCompany;
    @BindView(R.id.rl_funcTemplate)
    RelativeLayout rlFuncTemplate;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.txt_company_type)
    TextView txtCompanyType;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;
    /**
     * Names shorter than this keep the create button disabled. For example, a three-character name
     * leaves it disabled and a four-character name enables it.
     */
    private int COMPANY_MIN_LENGTH = 4;
    private CompanyFuncTemplatePop companyFuncTemplatePop;
    /**
     * Template sent on create; it starts at 1 and changes only through the pop-up's callback.
     */
    private int mFuncTemplate = 1;
    /**
     * Text for the entry dialog; it is empty when the two-argument open is used.
     */
    private String msg;

    /**
     * Passes an empty msg, so no dialog is shown on entry.
     */
    public static void open(Context context, int type) {
        open(context, type, "");
    }

    /**
     * @param type    1: 移动版-->从我的企业-->跳进来
     *                2：新建企业
     *                0：注册
     */
    public static void open(Context context, int type, String msg) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }


    private int type = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_createconmpany;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        msg = getIntent().getStringExtra("msg");
        // Marks the divider as selected while the name field has focus, and clears it when focus
        // leaves.
        txtCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider1.setSelected(true);
                } else {
                    divider1.setSelected(false);
                }
            }
        });
        txtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Re-checks the button state after every edit. This includes the clear button setting
            // the text to "", which disables the button.
            @Override
            public void afterTextChanged(Editable s) {
                handleCommit();
            }
        });
        // This listener only runs on a later click, by which time companyFuncTemplatePop has been
        // created below. The current mFuncTemplate is passed so the pop-up can show it.
        rlFuncTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyFuncTemplatePop.show(CreateCompanyActivity.this, linParent, mFuncTemplate);
            }
        });
        companyFuncTemplatePop = new CompanyFuncTemplatePop(mContext);
        // The pop-up reports the chosen template number and its display label, and both are
        // updated together.
        companyFuncTemplatePop.setPopClickListener(new CompanyFuncTemplatePop.PopClickListener() {
            @Override
            public void click(int functemplate, String s) {
                mFuncTemplate = functemplate;
                txtCompanyType.setText(s);
            }
        });
        initView();

        showDialog();
    }

    /**
     * Does nothing when msg is empty or null; the dialog's confirm callback does no extra work.
     */
    private void showDialog() {
        if (!TextUtils.isEmpty(msg)) {
            DialogUtils.showDialog(mContext, msg, new DialogUtils.DialogOnClick() {
                @Override
                public void onEnsure() {

                }
            });
        }
    }

    /**
     * Length is measured on the untrimmed text, so spaces count toward COMPANY_MIN_LENGTH. The
     * trimmed name is checked later by Utils.isCompanyName on create.
     */
    private void handleCommit() {
        if (TextUtils.isEmpty(txtCompanyName.getText().toString()) || txtCompanyName.getText().toString().length() < COMPANY_MIN_LENGTH) {
            txtCreate.setEnabled(false);
        } else {
            txtCreate.setEnabled(true);
        }
    }

    /**
     * Types 1 and 2 share one label, while type 0 gets another label and a different drawable
     * argument. In all three cases the row opens LoadingSwitchActivity in person mode and
     * finishes. Any other type leaves the row with its layout text and no listener.
     */
    private void initView() {
        switch (type) {
            case 1:
            case 2:
                txtEnterOrSkip.setText("进入商机版");
                TextViewUtils.setTextDrawable(mContext, R.drawable.right_huangse, txtEnterOrSkip, 2);
                rlEnterCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        finish();
                    }
                });
                break;
            case 0:
                txtEnterOrSkip.setText("跳过");
                TextViewUtils.setTextDrawable(mContext, R.drawable.right_huangse, txtEnterOrSkip, 4);
                rlEnterCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        finish();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.img_clear, R.id.rightText, R.id.txt_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                txtCompanyName.setText("");
                break;
            case R.id.rightText:
                // Type 0 and any type other than 1 just finish. Type 1 opens LoadingSwitchActivity
                // in person mode without finishing.
                if (type == 0) {
                    finish();
                } else if (type == 1) {
                    LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                } else {
                    finish();
                }
                break;
            case R.id.txt_create:
                // If the trimmed name fails this check, nothing is sent and no progress dialog is
                // shown.
                if (!Utils.isCompanyName(txtCompanyName.getText().toString().trim())) {
                    return;
                }
                MyProgressUtil.showProgress(mContext);
                HttpCompanyApi.quickCreateCompany(mContext, mFuncTemplate, txtCompanyName.getText().toString().trim(), new DefaultObserver<CreateCompanyBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        MyProgressUtil.hideProgress();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(CreateCompanyBean createCompanyBean) {
                        MyProgressUtil.hideProgress();
                        // Type 0 just closes. Type 1 needs a non-empty uuid in the response and
                        // otherwise toasts and stays. Type 2 moves to the version choice screen.
                        // Other types hide the progress dialog but leave the screen as it is.
                        switch (type) {
                            case 0:
                                finish();
                                break;
                            case 1://直接进入商机版
                                // The uuid is passed to LoadingSwitchActivity as the workspace id,
                                // so a null bean, null content or empty uuid stops here.
                                if (createCompanyBean == null || createCompanyBean.getContent() == null || TextUtils.isEmpty(createCompanyBean.getContent().getUuid())) {
                                    Toast.makeText(mContext, "创建失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                LoadingSwitchActivity.open(mContext, mFuncTemplate, AppVersionType.company, createCompanyBean.getContent().getUuid());
                                finish();
                                break;
                            case 2://创建企业成功后，跳往选择版本页
                                ChoiceVersionTypeActivity.open(mContext);
                                finish();
                                break;
                        }
                    }
                });

                break;
        }
    }
}
