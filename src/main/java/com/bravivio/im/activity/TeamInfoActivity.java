/*
 * Shows and edits one group conversation's settings, keyed by the "conversation_id" intent extra.
 * Each onResume, and each successful change, asks GroupPresenter for fresh group info;
 * getGroupInfoSuccess stores the bean and inview rebuilds every label, icon and section visibility
 * from it. Click handlers send mute, archive, leave and star requests through the presenters,
 * whose callbacks either refetch or close the screen. RxBus events from elsewhere trigger the same
 * refetch or close paths. Changing the avatar runs a chain: storage permission, photo picker
 * result, STS token fetch, OSS upload on a worker thread, conversation update, then refetch.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.presenter.AttentionPresenter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GroupInfoView;
import com.bravivio.im.presenter.view.KeepAttentionView;
import com.bravivio.im.presenter.view.LeaveGroupView;
import com.bravivio.im.presenter.view.SetArchivedGroupView;
import com.bravivio.im.presenter.view.SetGroupSoundView;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.ReceiveStatusChangedCmd;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements five presenter view interfaces so both presenters can call back into this single
 * screen; bindPresenter registers it for each one.
 */
public class TeamInfoActivity extends BaseActivity implements KeepAttentionView, GroupInfoView,
        LeaveGroupView, SetGroupSoundView, SetArchivedGroupView {

    @BindView(R.id.tv_notice_des)
    TextView mNoticeDes;
    @BindView(R.id.novoice)
    RelativeLayout novoice;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.group_complaint)
    RelativeLayout groupComplaint;
    @BindView(R.id.group_exit)
    RelativeLayout groupExit;
    @BindView(R.id.term_text)
    TextView term_text;
    @BindView(R.id.textView1)
    TextView teamThemeDetail;
    @BindView(R.id.team_objectivedet)
    TextView teamObjectivedet;
    @BindView(R.id.team_objective)
    TextView teamObjective;
    @BindView(R.id.team_theme)
    TextView teamTheme;
    @BindView(R.id.group_img)
    CircleImageView groupImg;
    @BindView(R.id.team_nickname)
    TextView team_nickname;
    @BindView(R.id.group_listcount)
    TextView groupListcount;
    @BindView(R.id.group_list)
    RelativeLayout groupList;
    @BindView(R.id.notice)
    LinearLayout mNotice;
    @BindView(R.id.on_off)
    ImageView onOff;
    @BindView(R.id.iv_red)
    ImageView mPinRed;
    @BindView(R.id.notice_content)
    TextView mNoticeContent;
    @BindView(R.id.group_file)
    RelativeLayout groupFile;
    @BindView(R.id.senior)
    RelativeLayout senior;
    @BindView(R.id.caozuo_lin)
    LinearLayout caozuo_lin;
    @BindView(R.id.novoice_img)
    ImageView novoiceimg;
    @BindView(R.id.team_shuoming)
    TextView team_shuoming;
    @BindView(R.id.text_archive)
    TextView text_archive;
    @BindView(R.id.edit_header_imageView)
    ImageView editHeaderImageView;
    @BindView(R.id.tv_tag_show)
    TextView tv_tag_show;
    @BindView(R.id.edit_group)
    RelativeLayout editGroup;

    /**
     * Mirrors the server's star flag: set from getStarat in inview and flipped by onAttention. The
     * toolbar right button reads it to choose remove or add.
     */
    private boolean isGuanZhu = false;
    /**
     * Assigned in onCreate after the right-button listener is installed; the listener only reads
     * it at click time, so it is set by then.
     */
    private Context mContext;

    private AttentionPresenter attentionPresenter;
    private GroupPresenter groupPresenter;
    /**
     * Last group info with non-null data; stays null until the first successful fetch, and onClick
     * ignores clicks until then.
     */
    private TeamInfoBean mTeamInfoBean;

    private RxPermissions rxPermissions;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
    /**
     * Filled from the intent in onCreate; every presenter call, API call and bus-event match in
     * this class keys on it.
     */
    private String mConversationId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run only
        // while the activity exists.
        RxBus.get().register(this);
        // The star toggle decides at click time from isGuanZhu, so it always acts on the state
        // last shown by inview or onAttention.
        setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGuanZhu) {
                    attentionPresenter.conversatinoStarsRemove(mContext, mConversationId);
                } else {
                    attentionPresenter.conversatinoStarsAdd(mContext, mConversationId);
                }
            }
        });

        mConversationId = getIntent().getStringExtra("conversation_id");
        bindPresenter();
        mContext = this;
        setTitle("群组设置");
        // Default icon shown until the first inview call sets it from receive_status.
        onOff.setBackgroundResource(R.drawable.msg_icon_kai);
        // Created once here and used by the header-image click to ask for storage read permission.
        rxPermissions = new RxPermissions(this);
    }
    @Override
    protected void onResume() {
        // Refetching on every resume makes changes made in screens opened from here, such as
        // TeamEditInfoActivity, appear on return.
        super.onResume();
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    @Override
    protected int getViewId() {
        return R.layout.groupinfo;
    }
    @Override
    public void getGroupInfoSuccess(TeamInfoBean teamInfoBean) {
        // A null response or one without data is ignored, so the previous bean and views stay as
        // they were.
        if (teamInfoBean != null && teamInfoBean.getData() != null) {
            mTeamInfoBean = teamInfoBean;
            inview();
        }
    }
    @Override
    public void addAttentionSuccess(String conversationid, int sarat) {
    }
    @Override
    public void removeAttentionSuccess(String conversationid, int sarat) {
    }
    @Override
    public void leaveGroupSuccess(String conversation_id) {
        finish();
    }

    @Override
    public void setGroupSoundOff() {
        // Re-enables the mute row that onClick disabled, applies the quiet state to the local IM
        // manager, then refetches so the icons follow the server.
        novoice.setEnabled(true);
        IMManager.muteConversation(mConversationId, ChatReceiveStatus.quiet);
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    @Override
    public void setGroupSound() {
        // Same as setGroupSoundOff but applies the notify state.
        novoice.setEnabled(true);
        IMManager.muteConversation(mConversationId, ChatReceiveStatus.notify);
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    @Subscribe(tags = {@Tag("RECEIVE_STATUS_CHANGED_TAG")})
    public void receiveStatusChanged(ReceiveStatusChangedCmd cmd) {
        // Events for other conversations are ignored. For this one, status 0 goes to setGroupSound
        // and any other value to setGroupSoundOff, so both paths also refetch.
        if (!mConversationId.equals(cmd.getConversation_id())) {
            return;
        }
        if (cmd.getReceive_status() == 0) {
            setGroupSound();
        } else {
            setGroupSoundOff();
        }
    }
    @Override
    public void setGroupSoundFail() {
        // Failure only re-enables the row; inview is not rerun, so the icons keep the old state.
        novoice.setEnabled(true);
    }
    @Override
    public void setGroupArchived(String conversation_id) {
        // Archiving closes the screen, while unarchiving below refetches so the labels switch
        // back.
        finish();
    }
    @Override
    public void cancelGroupArchived(String conversation_id) {
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    /**
     * Rebuilds the whole screen from mTeamInfoBean on each fetch. Section visibility follows
     * status, belong, ownership and the dep/whole-group flags, and the final container check
     * depends on the rows set before it.
     */
    private void inview() {
        TeamInfoBean mBean = mTeamInfoBean;
        if (mBean.getData() == null) {
            return;
        }
        GroupTagUtils.setTag(tv_tag_show, mBean.getData().getConversation_type(), mBean.getData().getBusiness_type());
        // A starat of 0 means not starred; any other value means starred, and the right-button
        // icon is set to match.
        if (mBean.getData().getStarat() == 0) {
            isGuanZhu = false;
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        } else {
            isGuanZhu = true;
            setRightButton(R.drawable.nav_icon_guanzhu);
        }

        team_nickname.setText(mBean.getData().getName());
        String notice = mTeamInfoBean.getData().getSimply_notice();
        // The placeholder label is set only when the notice is empty; otherwise it is cleared,
        // because the notice text itself is shown in mNoticeContent further down.
        if (StringUtils.isEmpty(notice)) {
            mNoticeDes.setText("未设置");
        } else {
            mNoticeDes.setText("");
        }
        String date = DateUtil.getNewSessionTime1(mBean.getData().getCreateat());
        // The owner sees a sentence in the first person. Everyone else sees the creator's name
        // picked by Utils.getName from nickname and name, followed by the formatted creation time.
        if (mBean.isOwner()) {
            term_text.setText("你于" + date + "创建了该群");
        } else {
            term_text.setText(Utils.getName(mBean.getData().getCreator().getNickname(), mBean.getData().getCreator().getName()) + "于" + date + "创建了该群");
        }
        // Types 2 and 4 keep the plain name and add a leading drawable; types 3 and 5 get a "#"
        // prefix. Any other type keeps the name already set above.
        switch (mBean.getData().getConversation_type()) {
            case 2:
                team_nickname.setText(mBean.getData().getName());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, team_nickname, 0);
                break;
            case 4:
                team_nickname.setText(mBean.getData().getName());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, team_nickname, 0);
                break;
            case 3:
                team_nickname.setText("#" + mBean.getData().getName());
                break;
            case 5:
                team_nickname.setText("#" + mBean.getData().getName());
                break;
        }
        // receive_status 1 selects the "kai" switch icon and the "_s" mute icon; any other value
        // selects the "guan" and plain icons. The mute click toggles from this same field.
        if (mBean.getData().getReceive_status() == 1) {
            onOff.setBackgroundResource(R.drawable.msg_icon_kai);
            novoiceimg.setBackgroundResource(R.drawable.msg_icon_xiangqing_jingyin_s);
        } else {
            onOff.setBackgroundResource(R.drawable.msg_icon_guan);
            novoiceimg.setBackgroundResource(R.drawable.msg_icon_xiangqing_jingyin);
        }
        // An empty purpose or topic falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(mBean.getData().getPurpose())) {
            teamObjectivedet.setText("未填写目的");
        } else {
            teamObjectivedet.setText(mBean.getData().getPurpose());
        }

        if (TextUtils.isEmpty(mBean.getData().getTopic())) {
            teamThemeDetail.setText("未填写主题");
        } else {
            teamThemeDetail.setText(mBean.getData().getTopic());
        }
        team_shuoming.setText(getString(R.string.group_guidang_msg, mBean.getData().getName()));
        groupListcount.setText("群成员(" + mBean.getData().getMember_num() + ")");

        GlideUtils.loadImageCacheStrategy(mBean.getData().getHeadimage(), groupImg);
        // The exit row is hidden if any one of these holds: the user owns the group, status is not
        // 1, belong is 0, or it is a department or whole-company group. For example, a non-owner
        // of an ordinary group with status 1 and belong 1 sees it.
        if (mBean.isOwner() || mTeamInfoBean.getData().getStatus() != 1 || mTeamInfoBean.getData().getBelong() == 0 || mBean.isDepGroup() || mBean.isWholeGroup()) {
            groupExit.setVisibility(View.GONE);
        } else {
            groupExit.setVisibility(View.VISIBLE);
        }
        // Same conditions as the exit row except ownership, so an owner of an active ordinary
        // group still sees the archive explanation.
        if (mTeamInfoBean.getData().getBelong() == 0 || mTeamInfoBean.getData().getStatus() != 1 || mBean.isWholeGroup() || mBean.isDepGroup()) {
            team_shuoming.setVisibility(View.GONE);
        } else {
            team_shuoming.setVisibility(View.VISIBLE);
        }
        // When status is not 1 or belong is 0, the star button, both edit controls and the notice
        // block are hidden. Otherwise the notice block shows, and the edit controls show only for
        // the owner.
        if (mTeamInfoBean.getData().getBelong() == 0 || mTeamInfoBean.getData().getStatus() != 1) {
            topBatRight.setVisibility(View.GONE);
            editGroup.setVisibility(View.GONE);
            editHeaderImageView.setVisibility(View.GONE);
            mNotice.setVisibility(View.GONE);
        } else {
            topBatRight.setVisibility(View.VISIBLE);
            mNotice.setVisibility(View.VISIBLE);
            String simplyNotice = mTeamInfoBean.getData().getSimply_notice();
            if (!StringUtils.isEmpty(simplyNotice)) {
                // A non-empty notice is run through HtmlUtils.formatterHtml before display; an
                // empty one hides the content line and leaves the placeholder set above.
                simplyNotice = HtmlUtils.formatterHtml(simplyNotice);
                mNoticeContent.setVisibility(View.VISIBLE);
                mNoticeContent.setText(simplyNotice);
            } else {
                mNoticeContent.setVisibility(View.GONE);
            }
            if (mBean.isOwner()) {
                editGroup.setVisibility(View.VISIBLE);
                editHeaderImageView.setVisibility(View.VISIBLE);
            } else {
                editGroup.setVisibility(View.GONE);
                editHeaderImageView.setVisibility(View.GONE);
            }
        }
        // Exactly the opposite of the condition at the block above, so the mute row appears only
        // where the notice block does.
        if (mTeamInfoBean.getData().getStatus() == 1 && mTeamInfoBean.getData().getBelong() != 0) {
            novoice.setVisibility(View.VISIBLE);
        } else {
            novoice.setVisibility(View.GONE);
        }
        // A status other than 1 hides the member list and relabels the archive row for
        // unarchiving; the group_file click branches on the same status value.
        if (mTeamInfoBean.getData().getStatus() != 1) {
            groupList.setVisibility(View.GONE);
            text_archive.setText("取消归档");
        } else {
            groupList.setVisibility(View.VISIBLE);
            text_archive.setText("归档");
        }
        // The archive and advanced rows need belong not equal to 0 and a conversation type other
        // than groupTeamPersonal or groupTeamOrg.
        if(mTeamInfoBean.getData().getBelong() != 0 && mBean.getData().getConversation_type()!=ChatType.groupTeamPersonal.value() &&mBean.getData().getConversation_type()!=ChatType.groupTeamOrg.value()) {
            groupFile.setVisibility(View.VISIBLE);
            senior.setVisibility(View.VISIBLE);
        } else {
            senior.setVisibility(View.GONE);
            groupFile.setVisibility(View.GONE);
        }
        // Must come after the three rows above get their visibility, because it reads them. The
        // whole operations container is hidden only when all three are GONE.
        if (novoice.getVisibility() == View.GONE && groupList.getVisibility() == View.GONE && groupExit.getVisibility() == View.GONE) {
            caozuo_lin.setVisibility(View.GONE);
        } else {
            caozuo_lin.setVisibility(View.VISIBLE);
        }
        // The red dot follows is_new_pin. The rl_pin click hides it locally, and the next inview
        // resets it from the server value.
        if (mTeamInfoBean.getData().getIs_new_pin() == 1) {
            mPinRed.setVisibility(View.VISIBLE);
        } else {
            mPinRed.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.group_exit,
            R.id.novoice,
            R.id.group_file,
            R.id.group_complaint,
            R.id.group_list,
            R.id.edit_header_imageView,
            R.id.edit_group,
            R.id.rl_pin,
            R.id.notice})
    public void onClick(View view) {
        // Every click is ignored until a bean with data has loaded, so the branches below can read
        // getData() directly.
        if (mTeamInfoBean == null || mTeamInfoBean.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.group_list:
                if (mTeamInfoBean != null) {
                    Intent it2 = new Intent(this, TeamGroupMemberListActivity.class);
                    it2.putExtra("teaminfo", mTeamInfoBean);
                    startActivity(it2);
                }
                break;
            case R.id.group_complaint:
                ComplaintActivity.open(this);
                break;
            case R.id.group_exit:
                // The leave request is sent only from the dialog's confirm button;
                // leaveGroupSuccess then finishes the activity.
                new IPhoneDialog.Builder()
                        .setContext(mContext)
                        .setTitleText("退出后仅通知群主，且不会再接收该群消息")
                        .setCancelText("取消")
                        .setIosStyle(true)
                        .setEnsureText("离开")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void ok() {
                                groupPresenter.leaveGroup(mContext, mConversationId);
                            }
                        }).build();
                break;
            case R.id.novoice:
                int receive_status;
                // Toggles the server value: 1 becomes 0, and anything else becomes 1. The row
                // stays disabled until setGroupSound, setGroupSoundOff or setGroupSoundFail
                // re-enables it, which blocks a second request while one is pending.
                if (mTeamInfoBean.getData().getReceive_status() == 1) {
                    receive_status = 0;
                } else {
                    receive_status = 1;
                }
                novoice.setEnabled(false);
                groupPresenter.setGroupSound(mContext, mConversationId, receive_status);
                break;
            case R.id.group_file:
                // An active group (status 1) is archived only after confirmation; an archived one
                // is unarchived at once with no dialog.
                if (mTeamInfoBean.getData().getStatus() == 1) {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("归档确认")
                            .setCancelText("取消")
                            .setCenterText("如果你认为该群不再被使用,可以选择归档它,群组被归档后所有群成员都无法发送消息,后续可以取消存档")
                            .setEnsureText("确认")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void ok() {
                                    groupPresenter.postarchive(mContext, mConversationId);
                                }
                            }).build();
                } else {
                    groupPresenter.postunarchive(mContext, mConversationId);
                }
                break;
            case R.id.edit_header_imageView:
                // Kept in a field so onDestroy can dispose the subscription. The photo chooser
                // opens only when permission is granted; a denial does nothing.
                disposable = rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    startChoicePhoto();
                                }
                            }
                        });
                break;
            case R.id.edit_group:
                if (mTeamInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(this, TeamEditInfoActivity.class);
                intent.putExtra("conversation_id", mConversationId);
                startActivity(intent);
                break;
            case R.id.notice:
                // A non-empty notice opens the viewer and an empty one opens the editor. Both use
                // the conversation id from the loaded bean.
                String notice = mTeamInfoBean.getData().getSimply_notice();
                String conversationId = mTeamInfoBean.getData().getConversation_id();
                if (!StringUtils.isEmpty(notice)) {
                    Intent intent1 = new Intent(this, GroupNoticeActivity.class);
                    intent1.putExtra("conversation_id", conversationId);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(this, GroupNoticeEditActivity.class);
                    intent2.putExtra("conversation_id", conversationId);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_pin:
                String conversationId2 = mTeamInfoBean.getData().getConversation_id();
                PinListActivity.start(mContext, conversationId2);
                // Hides the dot at once without a refetch.
                mPinRed.setVisibility(View.GONE);
                break;
        }
    }

    private void startChoicePhoto() {
        Intent intent1 = new Intent(mContext, ChoicePhotoActivity.class);
        // Request code 1002 is what onActivityResult matches to start the upload.
        startActivityForResult(intent1, 1002);
    }

    @Override
    public void finish() {
        super.finish();
    }
    /**
     * Fetches a temporary token first; if that fails (onFail, a non-zero error_code or null data),
     * nothing happens and no progress dialog has been shown yet. On success it builds an OSS
     * client and uploads the file on a pool thread, then returns to the UI thread to store the new
     * URL.
     */
    private void upFile(String avatarUri) {
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
            }
            @Override
            public void onSuccess(final AliToken aliToken) {
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String securityToken = aliToken.getData().getSecurity_token();
                    final String endPoint = aliToken.getData().getEnd_point();
                    final String bucket = aliToken.getData().getBucket();
                    // The access key id, secret and security token from the token response
                    // together form STS credentials for this client.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                            accessKeyId, accessKeySecret, securityToken);

                    ClientConfiguration conf = new ClientConfiguration();
                    // 15 * 1000 = 15000 ms for both the connect and socket timeouts. At most 5
                    // concurrent requests and 2 retries on error.
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    // The object key is the current millisecond count plus ".png", for example
                    // 123.png, so each upload gets a new name in the bucket.
                    final String fileName = System.currentTimeMillis() + ".png";
                    final PutObjectRequest put = new PutObjectRequest(bucket, fileName, avatarUri);
                    // Asks the SDK to verify the upload with a CRC64 checksum.
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // The progress dialog is shown on the UI thread before the worker starts. In
                    // this file it is hidden only when the upload or the conversation update fails.
                    MyProgressUtil.showProgress(mContext);
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(mContext.getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    Log.d("PutObject", "UploadSuccess");
                                    Log.d("ETag", result.getETag());
                                    Log.d("RequestId", result.getRequestId());
                                    // The SDK callback does not run on the main thread, so the URL
                                    // step is posted back to it; it leads to presenter callbacks
                                    // that touch views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Built from the token's host and the object key: host
                                            // H and key 123.png give H/123.png.
                                            String url = aliToken.getData().getHost() + "/" + fileName;
                                            modifyConversationInfo(url);
                                        }
                                    });

                                }
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // Called from the SDK callback thread; the failure is not
                                    // reported in any other way.
                                    MyProgressUtil.hideProgress();

                                }
                            });
                        }
                    });

                }
            }
        });
    }
    @Subscribe(tags = {@Tag("MEMBER_CHANGE")})
    public void memberChange(String conversationId) {
        // Closes the screen when the event names this conversation; null or empty ids are ignored.
        if (!TextUtils.isEmpty(conversationId) && conversationId.equals(mConversationId)) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        RxBus.get().unregister(this);
        // Disposes the permission subscription only if it was ever created and is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    /**
     * Sends conversation_id plus conversation_data, which is a JSON string rather than a nested
     * object. For example, url H/1.png gives conversation_data {"head_image":"H/1.png"}. Success
     * refetches, so groupImg reloads through inview.
     */
    private void modifyConversationInfo(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", mConversationId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("head_image", url);
        map.put("conversation_data", jsonObject.toString());
        IMApiBase.modifyConversationInfo(mContext, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
            }
            @Override
            public void onSuccess(BaseBean o) {
                groupPresenter.getGroupInfo(mContext, mConversationId);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1002 and non-null data starts an upload. The "uri"
        // extra string is passed on as the local file path for PutObjectRequest.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    if (data != null) {
                        upFile(data.getStringExtra("uri"));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Subscribe(tags = {@Tag("ATTENTION_OR_CANCEL")})
    public void onAttention(String message) {
        // Flips the flag whatever the message says, and the icon follows the new value. The next
        // inview overwrites both from starat.
        isGuanZhu = !isGuanZhu;
        if (isGuanZhu) {
            setRightButton(R.drawable.nav_icon_guanzhu);
        } else {
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        }
    }

    //修改群公告
    @Subscribe(tags = {@Tag("NOTICE_ADD")})
    public void onGroupNoticeAdd(String msg) {
        // Refetches so inview shows the new notice text and placeholder state.
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    //删除群公告
    @Subscribe(tags = {@Tag("GROUP_NOTICE_DEL")})
    public void onGroupNoticeDel(String msg) {
        // Refetches so the notice block falls back to its empty-notice state.
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }
    /**
     * Holds the storage-permission subscription started by the header-image click.
     */
    private Disposable disposable;
    @Override
    public void bindPresenter() {
        attentionPresenter = new AttentionPresenter();
        attentionPresenter.setContactsAddView(this);
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGroupInfoView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetGroupSoundView(this);
        groupPresenter.setmSetArchivedGroupView(this);
    }
    @Override
    public void unbindPresenter() {
        // Called from onDestroy after super.onDestroy; only the attention presenter's view is
        // unbound here.
        attentionPresenter.unbindView();
    }
}
