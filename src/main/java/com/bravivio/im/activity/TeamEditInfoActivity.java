/*
 * Screen for editing a group conversation's name, purpose and topic. onCreate attaches the text
 * watchers, binds a GroupPresenter and asks it for the group named by the conversation_id extra.
 * getGroupInfoSuccess then fills the three fields and keeps the loaded data in teamData. The
 * toolbar save action checks the name length and calls postdata, which compares each field with
 * teamData, sends only the changed ones through IMApiBase.postTeamedit and closes the screen on
 * success. While the user types, the name field is cut down to the characters stringFilter keeps.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GroupInfoView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.TeamEditBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class TeamEditInfoActivity extends BaseActivity implements GroupInfoView {
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.et_groupname)
    AppCompatEditText etGroupname;
    @BindView(com.necer.R.id.line1)
    View line1;
    @BindView(R.id.tv_groupexplain)
    TextView tvGroupexplain;
    @BindView(R.id.group_purpose)
    TextView groupPurpose;
    @BindView(R.id.et_group_purpose)
    AppCompatEditText etGroupPurpose;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.group_theme)
    TextView groupTheme;
    @BindView(com.necer.R.id.line3)
    View line3;
    @BindView(R.id.et_group_theme)
    AppCompatEditText etGroupTheme;
    @BindView(R.id.group_name_lin)
    LinearLayout group_name_lin;
    /**
     * Read from the launching intent and used twice: to load the group and as the key of the edit
     * request.
     */
    private String conversation_id;
    /**
     * Null until the group info arrives, and it stays null if the response has no data.
     */
    private TeamInfoBean.DataBean teamData;
    private GroupPresenter groupPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑群组信息");
        // The watchers go on before the load starts, so the name later set by getGroupInfoSuccess
        // also passes through the filter.
        initListener();

        conversation_id = getIntent().getStringExtra("conversation_id");
        // This must run before getGroupInfo on the next line, because that call needs the
        // presenter this creates.
        bindPresenter();
        groupPresenter.getGroupInfo(mContext, conversation_id);

        setRightTitle("保存", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(etGroupname.getText().toString())) {
                    ToastUtils.showToast("群名不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(etGroupname.getText().toString()) && etGroupname.getText().toString().length() < 1) {
                    ToastUtils.showToast("群名过短");
                    return;
                }
                // Names of 1 to 21 characters get through to postdata; a 22-character name stops
                // here with the too-long toast.
                if (!TextUtils.isEmpty(etGroupname.getText().toString()) && etGroupname.getText().toString().length() > 21) {
                    ToastUtils.showToast("群名过长");
                    return;
                }

                postdata();
            }
        });
    }

    private void initListener() {
        etGroupname.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so that afterTextChanged can read the latest text.
                temp = s;
                System.out.println("s=" + s);
                String str = etGroupname.getText().toString();
                // Strip characters outside the allowed set
                String str2 = stringFilter(str.toString());
                // The setText below fires this watcher again. On that pass the text already equals
                // its filtered form, so the branch is skipped and the recursion ends. Example: "ab
                // c" filters to "abc" and the cursor moves to index 3.
                if (!str.equals(str2)) {
                    etGroupname.setText(str2);
                    //新字符串的长度
                    etGroupname.setSelection(str2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a bare cursor, start equals end and the delete removes nothing; only a
                // selected range is removed.
                selectionStart = etGroupname.getSelectionStart();
                selectionEnd = etGroupname.getSelectionEnd();
                if (temp.length() >= 0) {

                    s.delete(selectionStart, selectionEnd);
                    etGroupname.setSelection(selectionStart);

                    // The underline turns red_4 while the name has text and falls back to hui18
                    // when it is empty.
                    if (etGroupname.getText().toString().length() > 0) {
                        line1.setBackgroundResource(R.color.red_4);
                    } else {
                        line1.setBackgroundResource(R.color.hui18);
                    }
                }
            }
        });

        etGroupPurpose.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the name field, the purpose field has no character filter; its watcher
                // only tracks the underline colour.
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etGroupPurpose.getSelectionStart();
                selectionEnd = etGroupPurpose.getSelectionEnd();
                if (temp.length() >= 0) {

                    s.delete(selectionStart, selectionEnd);
                    etGroupPurpose.setSelection(selectionStart);

                    if (etGroupPurpose.getText().toString().length() > 0) {
                        line2.setBackgroundResource(R.color.red_4);
                    } else {
                        line2.setBackgroundResource(R.color.hui18);
                    }
                }
            }
        });


    }

    /**
     * Removes every character outside the class, then trims. The class keeps the listed Chinese
     * and ASCII punctuation, ASCII letters and digits, and the CJK range 一 to 龥. Example: "ab c"
     * becomes "abc". postdata calls it too, to compare the stored name the way the field shows it.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^，,。？！//-/：；（）—@“”…～、.。【】｛｝#%^*+=_\\|《》¥$&•’…～｀a-zA-Z0-9一-龥]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.team_editinfo;
    }

    public void postdata() {

        // Request form fields; conversation_data is added only when at least one field changed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("conversation_id", conversation_id);

        try {
            // Collects only the edited fields, so an unchanged name, purpose or topic is left out
            // of the request.
            JSONObject params = new JSONObject();
            // Compares against the loaded value as the name filter shows it, so retyping the same
            // name, or a stored name the filter strips, counts as unchanged.
            if (null != teamData && !stringFilter(teamData.getName()).equals(etGroupname.getText().toString())) {
                params.put("name", etGroupname.getText().toString());
            }

            // A null purpose or topic reads as the empty field it leaves.
            if (null != teamData && !StringUtils.null2Length0(teamData.getPurpose()).equals(etGroupPurpose.getText().toString())) {
                params.put("purpose", etGroupPurpose.getText().toString());
            }
            if (null != teamData && !StringUtils.null2Length0(teamData.getTopic()).equals(etGroupTheme.getText().toString())) {
                params.put("topic", etGroupTheme.getText().toString());
            }

            // This branch is also taken when teamData is still null, since no field is added then,
            // and save stops with the unchanged toast.
            if (params.length() == 0) {
                Toast.makeText(mContext, "群信息没有被修改", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The changed fields travel as one JSON string, for example {"topic":"x"} when
                // only the topic was edited.
                map.put("conversation_data", params.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress indicator is shown only once there is something to send.
        MyProgressUtil.showProgress(this);
        IMApiBase.postTeamedit(this, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("修改失败");
            }

            @Override
            public void onSuccess(TeamEditBean mBean) {
                // The screen closes only when the edit succeeds; on failure the user stays on the
                // page with their edits.
                finish();
            }
        });
    }


    @Override
    public void getGroupInfoSuccess(TeamInfoBean teamInfoBean) {
        // A response without data is ignored, and teamData stays null.
        if (null == teamInfoBean || null == teamInfoBean.getData()) return;
        teamData = teamInfoBean.getData();
        // This setText runs through the name watcher, so a stored name with disallowed characters
        // shows up already filtered.
        etGroupname.setText(teamInfoBean.getData().getName());
        // Topic and purpose are set only when non-empty; otherwise the fields keep whatever they
        // already hold.
        if (!TextUtils.isEmpty(teamInfoBean.getData().getTopic())) {
            etGroupTheme.setText(teamInfoBean.getData().getTopic());
        }
        if (!TextUtils.isEmpty(teamInfoBean.getData().getPurpose())) {
            etGroupPurpose.setText(teamInfoBean.getData().getPurpose());
        }
        // The name row is shown only when isOwner and isOtherGroup are both true. With a null
        // creator, the row keeps the visibility it already has.
        if (null != teamInfoBean.getData().getCreator()) {
            if (teamInfoBean.isOwner() && teamInfoBean.isOtherGroup()) {
                group_name_lin.setVisibility(View.VISIBLE);
            } else {
                group_name_lin.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void bindPresenter() {
        // Registers this activity as the view that receives getGroupInfoSuccess.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGroupInfoView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in bindPresenter.
        groupPresenter.onDestory();
    }
}
