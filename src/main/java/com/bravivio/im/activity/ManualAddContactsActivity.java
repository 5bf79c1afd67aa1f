/*
 * Lets the user invite a contact by phone number through ContactsPresenter, which reports back
 * through onAddCompleted or onAddFail. Both the submit button and the toolbar right text call
 * invitePhoneUser with the phone field's text. The toolbar path passes true, so the screen closes
 * after the result; the button passes false, so the screen stays open for another entry.
 * onTextChanged makes both controls clickable only when StringUtils.isPhone accepts the text. The
 * presenter is created in onCreate before initView, and released in onDestroy.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsAddView;
import com.bravivio.tt.retrofit.ToastUtils;

public class ManualAddContactsActivity extends BaseActivity implements TextWatcher,IContactsAddView {
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.submit)
    Button mSubmitBtn;
    /**
     * The toolbar's right text view is taken from getRightText in initView, not bound by id.
     */
    TextView mRightTv;

    private ContactsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initView wires up listeners that call it.
        bindPresenter();
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts_add_manual;
    }

    private void initView() {
        setTitle(getString(R.string.contacts_manual_add_title));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightText(getString(R.string.wancheng), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true tells the result callbacks to close the screen.
                mPresenter.invitePhoneUser(ManualAddContactsActivity.this, mPhoneEt.getText().toString(),true);

            }
        });
        setRightTextColor(getResources().getColor(R.color.color_black_25));
        mRightTv = getRightText();
        mPhoneEt.addTextChangedListener(this);
        // Runs the check once on the current text, so both controls start grey and unclickable
        // while the field is empty.
        onTextChanged(mPhoneEt.getText(), 0, 0, 0);
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:  //手机号码邀请联系人
                mPresenter.invitePhoneUser(this, mPhoneEt.getText().toString(),false);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isValidePhone = StringUtils.isPhone(s);
        mSubmitBtn.setBackgroundResource(isValidePhone ? R.drawable.bg_contacts_submit_edittext2 : R.drawable.bg_contacts_submit_edittext);
        mSubmitBtn.setTextColor(isValidePhone ? getResources().getColor(bravivio.imui.R.color.white) : getResources().getColor(R.color.color_black_25));
        // Both controls stay unclickable until the text is accepted as a phone number.
        mSubmitBtn.setClickable(isValidePhone);
        mRightTv.setClickable(isValidePhone);
        mRightTv.setTextColor(isValidePhone ? getResources().getColor(R.color.main) : getResources().getColor(R.color.color_black_25));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAddCompleted(int code, String msg, String phones,boolean isFinish) {
        ToastUtils.showToast(msg);
        mNameEt.setText("");
        mPhoneEt.setText("");
        if(isFinish)finish();
    }

    @Override
    public void onAddFail(boolean isFinish) {
        if(isFinish)finish();
    }

    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        // Guards against onDestroy running with no presenter set.
        if(mPresenter != null) mPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }
}
