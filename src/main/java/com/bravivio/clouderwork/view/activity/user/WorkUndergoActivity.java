/*
 * Form for adding, editing or deleting one work-experience entry. When a UserEmpsBean arrives in
 * the intent, initView fills the fields from it and shows the delete control, and saving calls
 * put_user_employment with that id; without one, saving calls post_user_employment. Text watchers
 * on all five fields keep the toolbar save button enabled only while every field has text.
 * submitData validates the trimmed values through isParams before it builds the request. Start and
 * end months come from WheelUtil pickers in yyyy.MM form, with 至今 standing for an ongoing job.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkUndergoActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_position)
    EditText tvPosition;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_number_words)
    TextView tvNumberWords;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;

    /**
     * Entry being edited, or null when creating a new one. It decides between update and create in
     * submitData and supplies the id used for delete.
     */
    private UserEmpsBean mEmpsBean;
    /**
     * The five inputs that isEmpty checks before the save button is enabled.
     */
    List<EditText> mEditList = new ArrayList<>();
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_work_undergo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_work_undergo));

        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        initView();
    }

    private void initView() {
        // Read from the intent extra under the key UserEmpsBean; if it is absent, the form creates
        // a new entry.
        mEmpsBean = (UserEmpsBean) getIntent().getSerializableExtra("UserEmpsBean");

        if (mEmpsBean != null){
            etName.setText(mEmpsBean.getCompany());
            tvPosition.setText(mEmpsBean.getTitle());
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getStart_at()));
            // An ongoing job or an end time of 0 is shown as 至今, which submitData later sends as
            // working=true instead of end_at.
            if (mEmpsBean.isWorking() || mEmpsBean.getEnd_at() == 0){
                tvEndTime.setText("至今");
            }else {
                tvEndTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getEnd_at()));
            }
            etDescribe.setHint("");
            etDescribe.setText(mEmpsBean.getDetail());
            tvNumberWords.setText(mEmpsBean.getDetail().length() + "/200");
            tvDelete.setVisibility(View.VISIBLE);
        }

        // The listeners are attached only after the prefill above, so that text does not trigger
        // setRightText. The save button stays disabled until some field is edited.
        topBatRightText.setSelected(false);
        topBatRightText.setEnabled(false);
        etName.addTextChangedListener(this);
        tvPosition.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);

        mEditList.add(etName);
        mEditList.add(tvPosition);
        mEditList.add(tvStartTime);
        mEditList.add(tvEndTime);
        mEditList.add(etDescribe);

        // The description gets its own watcher so it can also update the n/200 counter and restore
        // the hint when cleared, and then re-check the save button.
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNumberWords.setText(s.length() + "/200");
                if (s.length() == 0){
                    etDescribe.setHint(getResources().getString(R.string.my_resume_work_describe));
                }else {
                    etDescribe.setHint("");
                }
                setRightText();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void submitData() {
        String mName = etName.getText().toString().trim();
        String mPosition = tvPosition.getText().toString().trim();
        String mStartTime = tvStartTime.getText().toString().trim();
        String mEndTime = tvEndTime.getText().toString().trim();
        String mDescribe = etDescribe.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();

        // Each failed check has already shown its own toast, so the method just returns and
        // nothing is sent.
        if (!isParams(mName,mPosition,mStartTime,mEndTime,mDescribe,token)){
            return;
        }

        Map<String, Object> photos = new HashMap<>();
        photos.put("company", mName);
        photos.put("detail", mDescribe);
        photos.put("title", mPosition);
        // Months are parsed as the 2nd day, so 2018.05 becomes 2018.05.02. The returned value is
        // divided by 1000 before it is sent.
        photos.put("start_at", DateUtil.getStringToDate(mStartTime + ".02","yyyy.MM.dd") / 1000);
        // For 至今, working is sent as the string true and end_at is left out.
        if (mEndTime.equals("至今")){
            photos.put("working","true");
        }else {
            photos.put("end_at", DateUtil.getStringToDate(mEndTime + ".02","yyyy.MM.dd") / 1000);
        }
        photos.put("session_token", token);

        // Editing adds the existing id and updates the entry; otherwise a new one is created. Both
        // paths close the screen on success and keep it open on failure.
        if (mEmpsBean != null){
            photos.put("id", mEmpsBean.getId());
            ClouderWorkApi.put_user_employment(photos, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean mBean) {
                    ToastUtils.showToast("修改成功");
                    finish();
                }

                @Override
                public void onFail(int errorCode, String msg) { }
            });
        }else {
            ClouderWorkApi.post_user_employment(photos, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean mBean) {
                    ToastUtils.showToast("添加成功");
                    finish();
                }

                @Override
                public void onFail(int errorCode, String msg) { }
            });
        }
    }

    private boolean isParams(String mName, String mPosition, String mStartTime, String mEndTime, String mDescribe, String token) {
        if (TextUtils.isEmpty(mName)){
            ToastUtils.showToast("请填写公司名字");
            return false;
        }
        if (TextUtils.isEmpty(mPosition)){
            ToastUtils.showToast("请填写职位");
            return false;
        }
        if (TextUtils.isEmpty(mStartTime)){
            ToastUtils.showToast("请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(mEndTime)){
            ToastUtils.showToast("请选择结束时间");
            return false;
        }
        if (TextUtils.isEmpty(mDescribe)){
            ToastUtils.showToast("请填写工作描述");
            return false;
        }
        if (TextUtils.isEmpty(token)){
            ToastUtils.showToast("请重新登录");
            return false;
        }
        // Compares the yyyy.MM strings as text, so 2018.05 against 2018.05, or 2019.03 against
        // 2018.11, is rejected. 至今 sorts after any digit, so an ongoing end always passes this
        // check.
        if (mStartTime.compareTo(mEndTime) >= 0){
            ToastUtils.showToast("结束时间应大于开始时间");
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setRightText() {
        // isEmpty checks untrimmed text, so whitespace-only fields enable the button and are then
        // rejected by isParams after trimming.
        if(isEmpty()){
            topBatRightText.setSelected(false);
            topBatRightText.setEnabled(false);
        }else {
            topBatRightText.setSelected(true);
            topBatRightText.setEnabled(true);
        }
    }

    public boolean isEmpty()
    {
        // Stops at the first field with no text and reports the form as incomplete.
        for (int i = 0; i < mEditList.size(); i++) {
            if(TextUtils.isEmpty(mEditList.get(i).getText().toString()))
            {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_delete, R.id.tv_end_time, R.id.tv_start_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Uses mEmpsBean's id. initView makes this control visible only when an entry was
                // passed in.
                ClouderWorkApi.delete_user_employment(mEmpsBean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("删除成功");
                        finish();
                    }
                    @Override
                    public void onFail(int errorCode, String msg) { }
                });
                break;
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;

            case R.id.tv_end_time:
                showLendSelect(view);
                break;

        }
    }

    void showLstartSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String y, String m, String d) {
                // Stored as year.month, the format that submitData parses with .02 appended and
                // isParams compares as text.
                tvStartTime.setText(y + "." + m);
            }
        });
    }

    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), true, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String y, String m, String d) {
                // An empty year from the end picker is shown as 至今, meaning an ongoing job.
                if (TextUtils.isEmpty(y)){
                    tvEndTime.setText("至今");
                }else {
                    tvEndTime.setText(y + "." + m);
                }

            }


        });
    }
}
