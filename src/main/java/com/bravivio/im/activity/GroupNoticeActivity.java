/*
 * Shows a group's notice, with the creator's avatar and name, the creation time and the content,
 * fetched through GroupNoticeEditPresenter for the conversation id passed in the intent. The
 * presenter answers through onGroupNoticeInfoSuccess or onGroupNoticeInfoFail. A successful result
 * is kept and is what the "编辑" toolbar action hands to GroupNoticeEditActivity. The activity also
 * listens on RxBus, reloading on "NOTICE_ADD" and closing on "GROUP_NOTICE_DEL", which the edit
 * screen posts after its requests succeed.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.GroupNoticeEditPresenter;
import com.bravivio.im.presenter.view.GroupNoticeView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

/**
 * 群公告
 */

public class GroupNoticeActivity extends BaseActivity implements GroupNoticeView{

    /**
     * Created in bindPresenter, which registers this activity with it as its GroupNoticeView so
     * results come back to the callbacks below.
     */
    private GroupNoticeEditPresenter mGroupNoticeEditPresenter;
    /**
     * Null until the first successful load; while null, the edit action does nothing.
     */
    private GroupNoticeBean mGroupNoticeBean;
    /**
     * Read once from the intent and reused for every later reload triggered over RxBus.
     */
    private String mConversationId;

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.name)
    TextView nameTextview;
    /**
     * This id is taken from com.necer.R rather than the hotel R used for the other views.
     */
    @BindView(com.necer.R.id.time)
    TextView timeTextview;
    @BindView(R.id.notice_content)
    TextView noticeContentTextview;

    @Override
    protected int getViewId() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindPresenter must run before initData, which uses the presenter straight away (the
        // parent's onCreate runs it).
        bindPresenter();
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe handlers below receive bus events; it is undone in
        // onDestroy.
        RxBus.get().register(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setTitle("群公告");
    }

    @Override
    protected void initData() {
        // Passed to the presenter as read; a missing extra gives null here.
        mConversationId = getIntent().getStringExtra("conversation_id");
        mGroupNoticeEditPresenter.getGroupNotice(AndroidApplication.getContext(), mConversationId);
    }

    private void initListener() {
        setRightTitle("编辑", getResources().getColor(R.color.main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the notice has loaded or after a failed load.
                if(mGroupNoticeBean != null) {
                    Intent intent = new Intent(GroupNoticeActivity.this, GroupNoticeEditActivity.class);
                    intent.putExtra("content", mGroupNoticeBean.getData().getNotice_content());
                    intent.putExtra("conversation_id", mConversationId);
                    // The notice id lets the edit screen update or delete this particular notice
                    // rather than create a new one.
                    intent.putExtra("notice_id", mGroupNoticeBean.getData().getNotice_id());
                    startActivity(intent);
                    // This screen closes once the editor is started.
                    GroupNoticeActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onGroupNoticeInfoSuccess(Object object) {
        // Assumes the presenter delivers a GroupNoticeBean; any other type fails here with a
        // ClassCastException.
        mGroupNoticeBean = (GroupNoticeBean) object;
        GroupNoticeBean.GroupNoticeData.GroupNoticeCreator groupNoticeCreator = mGroupNoticeBean.getData().getCreator();
        GlideUtils.loadImageCacheStrategy(groupNoticeCreator.getAvatar(), avatar);
        nameTextview.setText(groupNoticeCreator.getName());
        // The creation time is formatted as year.month.day followed by 24-hour hour:minute.
        timeTextview.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm", mGroupNoticeBean.getData().getCreateat()));

        String mNoticeContent = mGroupNoticeBean.getData().getNotice_content();
        // Null or empty content leaves the text view untouched, so on a reload the earlier text
        // stays visible.
        if (!TextUtils.isEmpty(mNoticeContent)) {
            // Stored content is run through HtmlUtils.formatterHtml for display; the edit screen
            // converts with HtmlUtils.parseToHtml when publishing.
            mNoticeContent = HtmlUtils.formatterHtml(mNoticeContent);
            noticeContentTextview.setText(mNoticeContent);
        }
    }

    @Override
    public void onGroupNoticeInfoFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindPresenter() {
        mGroupNoticeEditPresenter = new GroupNoticeEditPresenter();
        mGroupNoticeEditPresenter.setGroupNoticeViewWeakReference(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Subscribe(tags = {
            @Tag("NOTICE_ADD")
    })
    public void onGroupNoticeAdd(String msg) {
        mGroupNoticeEditPresenter.getGroupNotice(AndroidApplication.getContext(), mConversationId);
    }

    @Subscribe(tags = {
            @Tag("GROUP_NOTICE_DEL")
    })
    public void onGroupNoticeDel(String msg) {
        AppManager.getAppManager().finishActivity(GroupNoticeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this destroyed activity, then lets the presenter clean up.
        RxBus.get().unregister(this);
        mGroupNoticeEditPresenter.onDestory();
    }
}
