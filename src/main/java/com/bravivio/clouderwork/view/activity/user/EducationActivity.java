/*
 * Edits one education entry (school, degree, start and end month, major) and saves it to the
 * server, either as a new entry or as an update to an existing one. initView fills the form from
 * an optional UserEdusBean extra, attaches this activity as the text watcher on all five fields,
 * and builds the degree choices from the COMMONS/_degree config JSON. Every text change re-runs
 * isEmpty, so topBatRightText is enabled only while all five fields hold text. submitData reads
 * the fields, converts the months to epoch seconds, validates them in isParams, then sends a PUT
 * when a bean was passed in and a POST otherwise; a success toast and finish follow.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EducationActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.tv_degree)
    EditText tvDegree;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    /**
     * The five form fields in the order isEmpty scans them; filled once in initView and never
     * changed afterwards.
     */
    List<EditText> mEditList = new ArrayList<>();

    /**
     * Maps each displayed degree label to its config key (for example the label of "bachelor" to
     * "bachelor"), so submitData can send the key rather than the label. Two keys that share the
     * same label would collapse into one entry.
     */
    LinkedHashMap mDegreeMap = new LinkedHashMap();
    /**
     * Degree labels in the fixed picker order senior, college, bachelor, master, mba, emba,
     * doctor, others; a picker index from onOptionsSelect is read straight from this list.
     */
    List<String> mDegreeList = new ArrayList<>();
    private CharacterPickerWindow mPickerWindow;
    /**
     * Non-null only when an existing entry was passed in; this decides between the update and add
     * requests and supplies the id for update and delete.
     */
    private UserEdusBean mEdusBean;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_education;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_education));
        // The save action always routes to submitData, which runs its own validation.
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        initView();
    }

    private void initView() {
        // The fields are prefilled before any text listener is attached, so the prefill does not
        // call onTextChanged; the start and end values are parsed as millisecond timestamps and
        // shown in yyyy.MM form, the same form the time pickers write.
        mEdusBean = (UserEdusBean) getIntent().getSerializableExtra("UserEdusBean");
        if (mEdusBean != null) {
            etSchoolName.setText(mEdusBean.getSchool());
            tvDegree.setText(Tools.getConfigCommonsString("_degree", mEdusBean.getDegree()));
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdusBean.getStart_at())));
            tvEndTime.setText(DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdusBean.getEnd_at())));
            etMajor.setText(mEdusBean.getArea());
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Starts disabled even when the form was prefilled; it becomes enabled only after a later
        // text change finds all five fields non-empty.
        topBatRightText.setSelected(false);
        topBatRightText.setEnabled(false);
        etSchoolName.addTextChangedListener(this);
        tvDegree.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        etMajor.addTextChangedListener(this);
        mEditList.add(etSchoolName);
        mEditList.add(tvDegree);
        mEditList.add(tvStartTime);
        mEditList.add(tvEndTime);
        mEditList.add(etMajor);
        try {
            // Labels come from the config JSON held by ApiConnection; if a key is missing, the
            // JSONException stops filling at that key, leaving the map and list holding only the
            // entries added before it.
            JSONObject object = ApiConnection.getInstance().getCode_json().getJSONObject("COMMONS").getJSONObject("_degree");
            mDegreeMap.put(object.getString("senior"), "senior");
            mDegreeMap.put(object.getString("college"), "college");
            mDegreeMap.put(object.getString("bachelor"), "bachelor");
            mDegreeMap.put(object.getString("master"), "master");
            mDegreeMap.put(object.getString("mba"), "mba");
            mDegreeMap.put(object.getString("emba"), "emba");
            mDegreeMap.put(object.getString("doctor"), "doctor");
            mDegreeMap.put(object.getString("others"), "others");
            mDegreeList.add(object.getString("senior"));
            mDegreeList.add(object.getString("college"));
            mDegreeList.add(object.getString("bachelor"));
            mDegreeList.add(object.getString("master"));
            mDegreeList.add(object.getString("mba"));
            mDegreeList.add(object.getString("emba"));
            mDegreeList.add(object.getString("doctor"));
            mDegreeList.add(object.getString("others"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The months are re-parsed from the displayed text, so the fields must keep the "yyyy.MM" form
     * that showLstartSelect and showLendSelect write.
     */
    private void submitData() {
        String mSchoolName = etSchoolName.getText().toString().trim();
        String mDegree = tvDegree.getText().toString().trim();
        String mStartTime = tvStartTime.getText().toString().trim();
        String mEndTime = tvEndTime.getText().toString().trim();
        String mMajor = etMajor.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();
        // Day 02 is appended so the "yyyy.MM" text parses with a full date pattern; for example
        // "2015.09" becomes "2015.09.02", and the millisecond result is divided by 1000 to give
        // seconds.
        long mStartET = DateUtil.getStringToDate(mStartTime + ".02", "yyyy.MM.dd") / 1000;
        long mEndET = DateUtil.getStringToDate(mEndTime + ".02", "yyyy.MM.dd") / 1000;
        if (!isParams(mSchoolName, mDegree, mStartTime, mEndTime, mMajor, token, mStartET, mEndET)) {
            return;
        }
        Map<String, Object> photos = new HashMap();
        photos.put("school", mSchoolName);
        // Sends the config key for the chosen label; a label not present in mDegreeMap yields null
        // here.
        photos.put("degree", mDegreeMap.get(mDegree));
        photos.put("start_at", mStartET);
        photos.put("end_at", mEndET);
        photos.put("area", mMajor);
        photos.put("session_token", token);
        // An existing entry is updated by its id; without one, the same fields are posted as a new
        // entry.
        if (mEdusBean != null) {
            photos.put("id", mEdusBean.getId());
            ClouderWorkApi.put_user_education(photos, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                }

                @Override
                public void onSuccess(BaseBean mBean) {
                    ToastUtils.showToast("修改成功");
                    finish();
                }
            });
        } else {
            ClouderWorkApi.post_user_education(photos, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                }

                @Override
                public void onSuccess(BaseBean mBean) {
                    ToastUtils.showToast("添加成功");
                    finish();
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. The start and
     * end months may be equal, since only start later than end is rejected; the session token is
     * checked last.
     */
    private boolean isParams(String mSchoolName, String mDegree, String mStartTime, String mEndTime, String mMajor, String token, long mStartET, long mEndET) {
        if (TextUtils.isEmpty(mSchoolName)) {
            ToastUtils.showToast("请填写学校名字");
            return false;
        }
        if (TextUtils.isEmpty(mDegree)) {
            ToastUtils.showToast("请填写学历/学位");
            return false;
        }
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showToast("请选择入学时间");
            return false;
        }
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showToast("请选择结束时间");
            return false;
        }
        if (TextUtils.isEmpty(mMajor)) {
            ToastUtils.showToast("请填写专业名称");
            return false;
        }
        if (mStartET > mEndET) {
            ToastUtils.showToast("入学时间不能大于毕业时间");
            return false;
        }
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast("请重新登录");
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit to any of the five watched fields re-evaluates whether saving is allowed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setRightText() {
        if (!isEmpty()) {
            topBatRightText.setSelected(true);
            topBatRightText.setEnabled(true);
        } else {
            topBatRightText.setSelected(false);
            topBatRightText.setEnabled(false);
        }
    }

    /**
     * True as soon as one field has an empty text; whitespace-only text counts as filled here,
     * although submitData trims it away later.
     */
    public boolean isEmpty() {
        int size = mEditList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(mEditList.get(i).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_delete, R.id.tv_degree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;
            case R.id.tv_end_time:
                showLendSelect(view);
                break;
            case R.id.tv_degree:
                // A new picker window is created on each tap, filled from mDegreeList and shown at
                // the top.
                mPickerWindow = new CharacterPickerWindow(this);
                mPickerWindow.getPickerView().setPicker(mDegreeList);
                mPickerWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes mDegreeList; setting the text triggers onTextChanged
                        // and so updates the save state.
                        tvDegree.setText(mDegreeList.get(options1));
                    }
                });
                break;
            case R.id.tv_delete:
                // Deletes by the id of the passed-in entry, using the stored session token, and
                // closes the screen on success.
                ClouderWorkApi.delete_user_education(mEdusBean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("删除成功");
                        finish();

                    }
                });
                break;
        }


    }

    /**
     * Opens a date wheel starting at the current time; only year and month are kept, in the
     * "yyyy.MM" form that submitData parses.
     */
    void showLstartSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvStartTime.setText(year + "." + month);
            }
        });

    }


    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvEndTime.setText(year + "." + month);
            }
        });

    }

}
