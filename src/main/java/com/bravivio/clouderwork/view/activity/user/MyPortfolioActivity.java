/*
 * Adds, edits or deletes one resume project. onCreate fills the form from the optional
 * "UserPfsBean" extra and hooks the name and detail fields to checkIsSave. checkIsSave re-enables
 * or disables the Save button on every change. The field picker and month pickers write into their
 * text views and call checkIsSave themselves. save checks the date order, builds the request map
 * and either posts a new entry or puts an edit by id. isLoadData blocks a second save while one is
 * in flight. delete removes the entry and closes the screen on success.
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

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

/**
 * Adds a project to the user's resume, or edits or deletes the one passed as "UserPfsBean": the
 * team project form plus the user's role in the project. Save turns blue once name, field and
 * both months are filled.
 */
public class MyPortfolioActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fields a project can be in; pattern_id is the position plus one.
     */
    private static final List<String> PATTERNS = Arrays.asList("Web网站", "APP", "微信相关", "HTML5应用", "桌面软件", "设计方案", "服务器开发", "其他");

    /**
     * The role field is sent as "title" and the detail field as "detail" in save.
     */
    private EditText nameEdit, linkEdit, jueseEdit, detileEdit;
    private TextView lingyuText, startText, endText, detileTagText;
    private UserPfsBean userPfsBean;
    /**
     * One-based index into PATTERNS; 0 means no field is known and is left out of the request.
     */
    private int pattern_id;
    /**
     * True from sending a save until either callback returns.
     */
    private boolean isLoadData;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_portfolio;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目经验");
        // Null when adding a new project, which hides Delete and sends a POST instead of a PUT.
        userPfsBean = (UserPfsBean) getIntent().getSerializableExtra("UserPfsBean");
        nameEdit = (EditText) findViewById(R.id.my_portfolio_nameEdit);
        linkEdit = (EditText) findViewById(R.id.my_portfolio_link);
        jueseEdit = (EditText) findViewById(R.id.my_portfolio_juese);
        detileEdit = (EditText) findViewById(R.id.my_portfolio_detile);
        lingyuText = (TextView) findViewById(R.id.my_portfolio_lingyu);
        startText = (TextView) findViewById(R.id.my_portfolio_start);
        endText = (TextView) findViewById(R.id.my_portfolio_end);
        detileTagText = (TextView) findViewById(R.id.my_portfolio_detileTag);
        TextView deleteText = (TextView) findViewById(R.id.my_portfolio_delete);
        findViewById(R.id.my_portfolio_jueselayout).setVisibility(View.VISIBLE);
        findViewById(R.id.my_portfolio_lingyulayout).setOnClickListener(this);
        findViewById(R.id.my_portfolio_startatlayout).setOnClickListener(this);
        findViewById(R.id.my_portfolio_endlayout).setOnClickListener(this);
        deleteText.setOnClickListener(this);
        if (userPfsBean == null) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(userPfsBean.getName());
            lingyuText.setText(userPfsBean.getPattern());
            // For example "APP" sits at index 1, giving 2; a pattern missing from the list gives
            // -1 + 1 = 0, so save omits pattern_id.
            pattern_id = PATTERNS.indexOf(userPfsBean.getPattern()) + 1;
            jueseEdit.setText(userPfsBean.getTitle());
            // The stored start time is shown as year.month, the same shape the month picker
            // writes, so save can compare and parse both alike.
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at()));
            String end = userPfsBean.getEnd_at();
            // An empty or "0" end is shown as "至今", the marker save turns back into "0".
            endText.setText(TextUtils.isEmpty(end) || "0".equals(end) ? "至今" : DateUtil.getDateToString("yyyy.MM", end));
            detileEdit.setText(userPfsBean.getDetail());
            linkEdit.setText(userPfsBean.getLink());
        }
        // Only the name and detail fields are watched; the field and month views are changed by
        // pickers, which call checkIsSave directly.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsSave();
            }
        };
        nameEdit.addTextChangedListener(watcher);
        detileEdit.addTextChangedListener(watcher);
        // Sets the button state at once, so a fully filled edit opens with Save active.
        checkIsSave();
    }

    private void checkIsSave() {
        // A counter only; for 37 characters it reads "37/200" and does not cap the input.
        detileTagText.setText(detileEdit.getText().length() + "/200");
        // Role, link and detail are optional for saving.
        boolean full = nameEdit.getText().length() > 0 && lingyuText.getText().length() > 0
                && startText.getText().length() > 0 && endText.getText().length() > 0;
        // Each call replaces the right title. When the form is incomplete, it sets grey text and a
        // null listener, so tapping does nothing.
        setRightTitle("保存", getResources().getColor(full ? R.color.lan_main : R.color.hui5), !full ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.my_portfolio_lingyulayout) {
            // A new picker is built per tap and always opens on the first item, not on the current
            // choice.
            CharacterPickerWindow picker = new CharacterPickerWindow(this);
            picker.getPickerView().setPicker(PATTERNS);
            picker.setSelectOptions(0);
            picker.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    lingyuText.setText(PATTERNS.get(options1));
                    // The picker index is zero-based, hence the plus one.
                    pattern_id = options1 + 1;
                    checkIsSave();
                }
            });
            picker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.my_portfolio_startatlayout || id == R.id.my_portfolio_endlayout) {
            // Both month rows share this branch; the tapped row's id decides which text view
            // receives the result.
            final TextView target = id == R.id.my_portfolio_startatlayout ? startText : endText;
            WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
                @Override
                public void onTimeSelect(String year, String month, String day) {
                    // The day is dropped, leaving year.month.
                    target.setText(year + "." + month);
                    checkIsSave();
                }
            });
        } else if (id == R.id.my_portfolio_delete) {
            delete();
        }
    }

    private void save() {
        // Ignores taps while an earlier save is still waiting for the server.
        if (isLoadData) return;
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        // Same-width year.month strings sort like dates. "2020.03" against "2019.12" compares
        // greater, so the save is refused, and equal months are refused too. An end of "至今" skips
        // the check.
        if (!endTime.equals("至今") && startTime.compareTo(endTime) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("name", nameEdit.getText().toString());
        map.put("title", jueseEdit.getText().toString());
        map.put("detail", detileEdit.getText().toString());
        // The link and field are sent only when present.
        if (linkEdit.getText().length() > 0) map.put("link", linkEdit.getText().toString());
        if (pattern_id != 0) map.put("pattern_id", String.valueOf(pattern_id));
        // The month is parsed as its second day and the milliseconds are divided by 1000, so
        // "2020.03" is sent as the seconds of 2020.03.02.
        map.put("start_at", String.valueOf(DateUtil.getStringToDate(startTime + ".02", "yyyy.MM.dd") / 1000));
        // "至今" is sent as "0", which onCreate shows as "至今" again.
        map.put("end_at", endTime.equals("至今") ? "0"
                : String.valueOf(DateUtil.getStringToDate(endTime + ".02", "yyyy.MM.dd") / 1000));
        // Set before the request; both callbacks clear it, so a failure allows another try.
        isLoadData = true;
        DefaultObserver<BaseBean> observer = new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                isLoadData = false;
                ToastUtils.showToast(userPfsBean == null ? "创建成功" : "修改成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed save keeps the form open and shows no message.
                isLoadData = false;
            }
        };
        // A new entry is posted; an edit adds the bean's id and is sent as a put.
        if (userPfsBean == null) {
            ClouderWorkApi.post_user_portfolio(map, observer);
        } else {
            map.put("id", String.valueOf(userPfsBean.getId()));
            ClouderWorkApi.put_user_portfolio(map, observer);
        }
    }

    private void delete() {
        // Delete is hidden when there is no bean, and this guard covers any other call.
        if (userPfsBean == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", String.valueOf(userPfsBean.getId()));
        ClouderWorkApi.delete_user_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }

            // A failed delete is silent and leaves the screen open.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
