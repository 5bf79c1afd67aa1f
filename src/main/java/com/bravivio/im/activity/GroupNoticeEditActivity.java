/*
 * Lets the user write a group notice, then publishes it as a new notice, an update or a deletion.
 * The choice depends on whether the screen started with content and whether the field is now
 * empty. The starting content, conversation id and notice id come from intent extras. The "发布"
 * toolbar action converts the text with HtmlUtils.parseToHtml and calls the matching
 * GroupNoticeEditPresenter method. Each success callback shows the server message, posts an RxBus
 * event ("NOTICE_ADD" after an add or update, "GROUP_NOTICE_DEL" after a delete) and closes the
 * screen.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.GroupNoticeEditPresenter;
import com.bravivio.im.presenter.view.GroupNoticeEditView;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

/**
 * 新建群公告
 */

public class GroupNoticeEditActivity extends BaseActivity implements GroupNoticeEditView {

    private GroupNoticeEditPresenter mGroupNoticeEditPresenter;
    /**
     * Starting content after HtmlUtils.formatterHtml; empty means a new notice is being written.
     * It is not changed after initData, so it decides between add, update and delete.
     */
    private String mContent;
    private String mConversationId;
    /**
     * Null when creating a notice; update and delete send it to the presenter.
     */
    private String mNoticeId;

    @BindView(R.id.rl_check)
    RelativeLayout mRelativeLayoutCheck;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.check_at)
    CheckBox mCheckBox;

    @Override
    protected int getViewId() {
        return R.layout.activity_group_notice_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindPresenter();
        // The text watcher is added before initData, so the setText there already colours the
        // publish label for existing content.
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes to the notice field each time the screen returns to the front.
        etNotice.requestFocus();
    }

    private void initView() {
        setTitle("群公告");
    }

    @Override
    protected void initData() {
        mContent = getIntent().getStringExtra("content");
        mConversationId = getIntent().getStringExtra("conversation_id");
        mNoticeId = getIntent().getStringExtra("notice_id");
        // With no starting content the field is left blank for a new notice.
        if (StringUtils.isEmpty(mContent)) {
        } else {
            mContent = HtmlUtils.formatterHtml(mContent);
            etNotice.setText(mContent);
            // Puts the cursor after the last character of the loaded content.
            etNotice.setSelection(mContent.length());
        }
        // The check box starts checked, so NoticeType yields 2 unless the user unchecks it.
        mCheckBox.setChecked(true);
    }

    @OnClick(R.id.top_bar_left)
    public void onClickLeft(View v) {
        if (v.getId() == R.id.top_bar_left) {
            String tempString = etNotice.getText().toString();
            // The screen closes without asking only when nothing is typed and there was no
            // starting content; in every other case a dialog asks first, even if the text is
            // unchanged.
            if (StringUtils.isEmpty(tempString) && StringUtils.isEmpty(mContent)) {
                finish();
            } else {
                Tools.showExitEditDialog(GroupNoticeEditActivity.this, "退出本次编辑", "退出", "继续编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GroupNoticeEditActivity.this.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyBoardUtils.openKeybord(etNotice, GroupNoticeEditActivity.this);
                    }
                }, true);
            }
        }
    }

    private void initListener() {
        setRightTitle("发布", getResources().getColor(R.color.color_black_25), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String tempString = etNotice.getText().toString();
                // The shortened text is taken from the raw input before both strings are converted
                // to HTML.
                String subNotice = StringUtils.subNotice(tempString);
                tempString = HtmlUtils.parseToHtml(tempString);
                subNotice = HtmlUtils.parseToHtml(subNotice);
                // Emptiness is checked on the converted text. Starting content empty and text
                // present means add. Content present and text empty means a confirmed delete. Both
                // present means update. Both empty does nothing.
                if (StringUtils.isEmpty(mContent) && !StringUtils.isEmpty(tempString)) {
                    // 新建群公告
                    int type = NoticeType();
                    mGroupNoticeEditPresenter.addGroupNotice(AndroidApplication.getContext(), mConversationId, tempString, type, subNotice);
                } else if (!StringUtils.isEmpty(mContent) && StringUtils.isEmpty(tempString)) {
                    // 删除群公告
                    Tools.showExitEditDialog(GroupNoticeEditActivity.this, "确认清空公告？", "取消", "清空", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBoardUtils.openKeybord(etNotice, GroupNoticeEditActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mGroupNoticeEditPresenter.delGroupNotice(AndroidApplication.getContext(), mConversationId, mNoticeId);
                        }
                    }, true);
                } else if (!StringUtils.isEmpty(mContent) && !StringUtils.isEmpty(tempString)){
                    // 更新群公告
                    int type = NoticeType();
                    mGroupNoticeEditPresenter.updateGroupNotice(AndroidApplication.getContext(), mConversationId, mNoticeId, tempString, type, subNotice);
                }

            }
        });
        etNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempString = s.toString();
                // The publish label stays grey while both the field and the starting content are
                // empty, and turns orange otherwise.
                if (StringUtils.isEmpty(tempString) && StringUtils.isEmpty(mContent)) {
                    rightText.setTextColor(getResources().getColor(R.color.color_black_25));
                } else {
                    rightText.setTextColor(getResources().getColor(R.color.orange_1));
                }
            }
        });
    }

    /**
     * Returns 2 when the check box is checked and 1 otherwise; the value is sent with both add and
     * update.
     */
    public int NoticeType() {
        int type = 1;
        if (mCheckBox.isChecked()) {
            type = 2;
        }
        return type;
    }

    @Override
    public void onGroupNoticeAddSuccess(Object object) {
        // Assumes the presenter delivers a BaseBean; its message is shown to the user.
        BaseBean baseBean = (BaseBean) object;
        ToastUtils.showToast(baseBean.getMsg());
        // GroupNoticeActivity subscribes to this tag and reloads the notice on it.
        RxBus.get().post("NOTICE_ADD", "");
        finish();
    }

    @Override
    public void onGroupNoticeAddFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onGroupNoticeUpdateSuccess(Object object) {
        BaseBean baseBean = (BaseBean) object;
        ToastUtils.showToast(baseBean.getMsg());
        // An update reuses the "NOTICE_ADD" tag, so subscribers reload exactly as after an add.
        RxBus.get().post("NOTICE_ADD", "");
        finish();
    }

    @Override
    public void onGroupNoticeUpdateFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onGroupNoticeDelSuccess(Object object) {
        BaseBean baseBean = (BaseBean) object;
        ToastUtils.showToast(baseBean.getMsg());
        // GroupNoticeActivity subscribes to this tag and closes itself on it.
        RxBus.get().post("GROUP_NOTICE_DEL", "");
        finish();
    }

    @Override
    public void onGroupNoticeDelFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindPresenter() {
        mGroupNoticeEditPresenter = new GroupNoticeEditPresenter();
        mGroupNoticeEditPresenter.setGroupNoticeEditViewWeakReference(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to clean up after the activity's own teardown.
        mGroupNoticeEditPresenter.onDestory();
    }
}
