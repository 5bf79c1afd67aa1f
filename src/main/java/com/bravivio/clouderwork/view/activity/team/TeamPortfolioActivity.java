/*
 * Edits one team project entry. When an existing entry arrives in the intent, the form is filled
 * from it and a delete option is shown; otherwise the screen creates a new entry for the team id
 * passed in. Every text edit or picker choice reruns checkIsSave, which turns the toolbar Save
 * action on only while name, field, start and end are all filled. saveMessage validates the dates,
 * builds a form map and sends it either as an update (with id) or as a create (with team_id).
 * isLoadData blocks another submission while a request is pending, and a successful request closes
 * the screen.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.WheelUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProjectBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：修改项目经验界面
 */
public class TeamPortfolioActivity extends BaseActivity {
    @BindView(R.id.my_portfolio_nameEdit)
    EditText nameEdit;
    @BindView(R.id.my_portfolio_link)
    EditText linkText;
    @BindView(R.id.my_portfolio_lingyu)
    TextView lingyu;
    @BindView(R.id.my_portfolio_lingyulayout)
    RelativeLayout myPortfolioLingyulayout;
    @BindView(R.id.my_portfolio_start)
    TextView startText;
    @BindView(R.id.my_portfolio_startatlayout)
    RelativeLayout startatlayout;
    @BindView(R.id.my_portfolio_end)
    TextView endText;
    @BindView(R.id.my_portfolio_detileTag)
    TextView detitlesTagText;
    @BindView(R.id.my_portfolio_endlayout)
    RelativeLayout endlayout;
    @BindView(R.id.my_portfolio_detile)
    EditText detileEdit;
    @BindView(R.id.my_portfolio_delete)
    TextView deleteText;

    @BindView(R.id.my_portfolio_jueselayout)
    RelativeLayout myPortfolioJueselayout;

    /**
     * True from the moment a save request is sent until it fails or a create succeeds; saveMessage
     * returns early while it is set.
     */
    private boolean isLoadData;
    /**
     * Team the new entry belongs to; it is sent only when creating.
     */
    String team_id;
    ScopeListBean scopeListBean;
    /**
     * Entry being edited. Null means create mode, which hides the delete row and makes delete do
     * nothing.
     */
    TeamProjectBean.PfsBean userPfsBean;
    /**
     * Id of the field chosen in the picker (1 to 8). A value of 0 means nothing was picked on this
     * visit, and pattern_id is then left out of the request, even when a prefilled field label is
     * showing.
     */
    private int pattern_id;

    /**
     * Shared by the name, link and detail inputs. Whichever of them changed, it refreshes the
     * detail counter and hint and re-evaluates whether Save is enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows detail length against 200, e.g. 37 characters gives "37/200";
            // nothing here stops the text from going past 200.
            detitlesTagText.setText(detileEdit.getText().length() + "/200");
            if (detileEdit.getText().length() == 0) {
                // The hint is restored only while the box is empty, so it never shows beneath
                // typed text.
                detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
            } else {
                detileEdit.setHint("");
            }

            checkIsSave();
        }
    };

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_portfolio;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        // The sticky event is read from the bus but not removed here, so it stays available to
        // later readers.
        scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        userPfsBean = (TeamProjectBean.PfsBean) getIntent().getSerializableExtra("UserPfsBean");
        setTitle("项目经验");
        // Save starts grey with no listener; the checkIsSave call at the end of initView decides
        // whether it becomes active.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        initView();

    }


    private void initView() {
        // The role row is always hidden; roles are sent as a fixed list in saveMessage.
        myPortfolioJueselayout.setVisibility(View.GONE);
        if (userPfsBean == null) {
            deleteText.setVisibility(View.GONE);
        } else {//userPfsBean != null
            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(userPfsBean.getName());
            lingyu.setText(userPfsBean.getPattern());
            // Dates are shown as yyyy.MM, the same form the pickers write and saveMessage parses
            // back.
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at()));
            // An end_at of 0 marks an ongoing project and is shown as 至今; saveMessage turns that
            // text back into "0".
            if (userPfsBean.getEnd_at() == 0) {
                endText.setText("至今");
            } else {
                endText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at()));
            }

            detileEdit.setText(userPfsBean.getDetail());
            linkText.setText(userPfsBean.getLink());
        }
        // Removing before adding keeps the watcher from being registered twice if initView runs
        // again. Attaching it only after the prefill means the setText calls above do not trigger
        // it.
        detileEdit.removeTextChangedListener(textWatcher);
        nameEdit.removeTextChangedListener(textWatcher);
        linkText.removeTextChangedListener(textWatcher);
        detileEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        linkText.addTextChangedListener(textWatcher);
        // The counter and hint are computed once by hand here because the watcher was not attached
        // when the prefilled text went in.
        detitlesTagText.setText(detileEdit.getText().length() + "/200");
        if (detileEdit.getText().length() == 0) {
            detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
        } else {
            detileEdit.setHint("");
        }

        checkIsSave();
    }

    /**
     * 检查是否可以保存
     */
    private void checkIsSave() {
        // Only these four values gate Save; detail and link may be empty.
        String name = nameEdit.getText().toString();
        String lingyustr = lingyu.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();

        if (!TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(lingyustr) &&
                !TextUtils.isEmpty(startTime) &&
                !TextUtils.isEmpty(endTime)) {
            // A fresh listener is set on each call, and it reads the form again when pressed, so
            // Save always submits the current contents.
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveMessage();
                }
            });
        } else {
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        }

    }

    /**
     * 保存
     */
    private void saveMessage() {

        if (isLoadData) {
            return;
        }

        String name = nameEdit.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        // Dates are compared as text. For yyyy.MM values such as 2020.03 and 2021.01, text order
        // matches calendar order, and 至今 sorts after any date that starts with a digit, so an
        // ongoing end always passes. Equal months are rejected as well.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
            return;
        }
        String desc = detileEdit.getText().toString();
        String link = linkText.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("name", name);
        // Roles are always sent as this fixed list, since the role row is hidden.
        map.put("roles", "1,2,3,4");
        map.put("detail", desc);
        if (!TextUtils.isEmpty(link)) {
            map.put("link", link);
        }
        if (pattern_id != 0) {
            map.put("pattern_id", "" + pattern_id);
        }
        // The yyyy.MM text is extended with day 02 and parsed as yyyy.MM.dd, and the result is
        // divided by 1000 before sending; for example, 2020.03 is parsed as 2020.03.02.
        map.put("start_at", "" + (DateUtil.getStringToDate(startTime + ".02", "yyyy.MM.dd")) / 1000);
        if (endTime.equals("至今")) {
            map.put("end_at", "0");
        } else {
            map.put("end_at", "" + (DateUtil.getStringToDate(endTime + ".02", "yyyy.MM.dd")) / 1000);

        }

        // The busy flag is set only after validation passes, so a failed date check leaves the
        // form free to be submitted again.
        MyProgressUtil.showProgress(this);
        isLoadData = true;
        // An existing entry is updated by its id; otherwise a new entry is created under team_id.
        if (userPfsBean != null) { //修改
            map.put("id", "" + userPfsBean.getId());
            put_user_portfolio(map);
        } else {//添加
            map.put("team_id", "" + team_id);
            post_user_portfolio(map);
        }

    }

    @OnClick({R.id.my_portfolio_lingyulayout, R.id.my_portfolio_startatlayout, R.id.my_portfolio_endlayout, R.id.my_portfolio_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            //项目领域
            case R.id.my_portfolio_lingyulayout:
                showLIngyuSelect(view);
                break;
            //开始时间
            case R.id.my_portfolio_startatlayout:
                showLstartSelect(view);
                break;
            //结束时间
            case R.id.my_portfolio_endlayout:
                showLendSelect(view);
                break;
            //删除
            case R.id.my_portfolio_delete:
                elete_user_portfolio();
                break;
        }
    }

    /**
     * 领域选择
     *
     * @param view
     */
    private void showLIngyuSelect(View view) {
        // Labels and ids are paired by index, with label i mapping to id i+1, so picking 其他 at
        // index 7 gives pattern_id 8.
        final List<String> scoplist = new ArrayList<>();
        final List<Integer> scopIdlist = new ArrayList<>();

        scoplist.add(0, "Web网站");
        scoplist.add(1, "APP");
        scoplist.add(2, "微信相关");
        scoplist.add(3, "HTML5应用");
        scoplist.add(4, "桌面软件");
        scoplist.add(5, "设计方案");
        scoplist.add(6, "服务器开发");
        scoplist.add(7, "其他");

        for (int i = 1; i < 9; i++) {
            scopIdlist.add(i);
        }

        CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(scoplist);
        // The picker opens on the first option each time, whatever the current choice is.
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Picking a field sets both the shown label and pattern_id, then rechecks Save.
                lingyu.setText(scoplist.get(options1));
                pattern_id = scopIdlist.get(options1);
                checkIsSave();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 开始时间
     */
    private void showLstartSelect(View view) {
        // The picker opens at the current time; only the year and month are kept, joined with a
        // dot, and the day is dropped.
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                startText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    /**
     * 结束
     */
    private void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                endText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    /**
     * 删除
     */
    private void elete_user_portfolio() {
        // In create mode there is nothing to delete, and the delete row is hidden as well.
        if (userPfsBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", "" + userPfsBean.getId());
        ClouderWorkApi.delete_team_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A successful delete closes the screen.
                ToastUtils.showToast("删除成功");
                finish();

            }
        });

    }

    /**
     * 添加
     */
    private void post_user_portfolio(Map<String, String> map) {
        ClouderWorkApi.post_team_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Clearing the flag lets the user press Save again after a failed request.
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A successful create clears the busy flag and closes the screen.
                ToastUtils.showToast("创建成功");
                isLoadData = false;
                finish();
            }
        });

    }

    /**
     * 修改
     */
    private void put_user_portfolio(Map<String, String> map) {
        ClouderWorkApi.put_team_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A successful update closes the screen, as the create path does.
                ToastUtils.showToast("修改成功");
                finish();

            }
        });

    }


}
