/*
 * Shows details for one chat partner and lets the user star, mute, voice-call, video-call, report,
 * open pins or delete the conversation. onCreate registers for RxBus events and reads userId,
 * conversationId and audioOnly from the intent. It then looks up the local Conversation, hides the
 * call and mute controls when the partner is the current user, binds the attention presenter and
 * fetches the person's info, whose response fills the header, online icon, star and mute state.
 * The mute flag is shared by the local toggle, the server call in setJingYinControl and
 * receive-status events, and the star flag is flipped only by ATTENTION_OR_CANCEL events. The call
 * buttons request a permission and post a conference request, and the call itself starts when
 * SIP_START_VIDEO_CONFERENCE arrives.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.presenter.AttentionPresenter;
import com.bravivio.im.presenter.view.KeepAttentionView;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.ReceiveStatusChangedCmd;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.bean.WorkspaceOnOffCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamEditBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PersonConversationDetailActivity extends BaseActivity implements KeepAttentionView {

    @BindView(R.id.per_image)
    CircleImageView perImage;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_nikename)
    TextView perNikename;
    @BindView(R.id.per_online_state)
    ImageView perOnlineState;
    @BindView(R.id.per_tonghua)
    TextView perTonghua;
    @BindView(R.id.per_shiping)
    TextView perShiping;
    @BindView(R.id.per_jiankong)
    TextView perJiankong;
    @BindView(R.id.per_jingyin)
    TextView perJingyin;
    @BindView(R.id.per_close_conver)
    TextView perCloseConver;
    //是否禁音
    private boolean isjingYin = false;
    @BindView(R.id.jingyin_control)
    ImageView jingyinControl;
    @BindView(R.id.per_des)
    TextView per_des;
    @BindView(R.id.jingyin_rl)
    RelativeLayout jingyin_rl;
    @BindView(R.id.pin_rl)
    RelativeLayout pinRl;
    @BindView(R.id.group_complaint)
    View mComplaintV;
    private String userId;
    private String conversationId;
    /**
     * 1 means a voice-only call and 0 a video call. The button that was pressed sets it, and
     * startCall reads it later when the conference event arrives.
     */
    private int audioOnly;
    private Context context;
    /**
     * Set only in the regular-user branch of getPersonData, so it stays null for the staff_type
     * 1001 account and before the info arrives. startCall does nothing while it is null.
     */
    private PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    private AttentionPresenter attentionPresenter;
    private String avatar = "";
    /**
     * Star state. The right button chooses between add and remove by this flag but does not change
     * it itself.
     */
    private boolean isGuanZhu = false;
    @BindView(R.id.iv_red)
    ImageView mPinRed;
    private Conversation mConversation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts, so events arriving while data loads are handled.
        // onDestroy unregisters it.
        RxBus.get().register(this);
        setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click never flips isGuanZhu; only onAttention does, when ATTENTION_OR_CANCEL
                // arrives.
                if (isGuanZhu) {
                    attentionPresenter.conversatinoStarsRemove(mContext, conversationId);
                } else {
                    attentionPresenter.conversatinoStarsAdd(mContext, conversationId);
                }
            }
        });
        userId = getIntent().getStringExtra("userId");
        conversationId = getIntent().getStringExtra("conversationId");
        audioOnly = getIntent().getIntExtra("audioOnly", 0);
        context = this;
        mConversation = IMManager.getConversationByChatId(conversationId);
        // A null userId takes the else branch. When the partner is the current user, mute and both
        // call buttons are hidden and the description is shown.
        if (userId != null && userId.equals(IMToken.init().getUUID())) {
            jingyin_rl.setVisibility(View.GONE);
            perTonghua.setVisibility(View.GONE);
            perShiping.setVisibility(View.GONE);
            per_des.setVisibility(View.VISIBLE);
        } else {
            per_des.setVisibility(View.GONE);
        }
        // The presenter is created before the right button can do anything useful, since its click
        // calls attentionPresenter.
        bindPresenter();
        getPersonData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_perconversation_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Subscribe(tags = {@Tag("SIP_START_VIDEO_CONFERENCE")})
    public void startCall(String roomId) {
        if (userinfoBean == null) {
            return;
        }
        // Only the value 1 gives a voice-only call; 0 or any other value starts video.
        boolean audioOnlyBol = audioOnly == 1;
        // Passes this device's id and the current user's avatar and name, together with the
        // partner's id, name and avatar taken from userinfoBean.
        JitsiMeetHelper.startCall(this, conversationId, roomId, IMToken.init().getDEVICE(), userId, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnlyBol, new VideoUserInfoBean(userinfoBean.getUser_id(), userinfoBean.getName(), userinfoBean.getAvatar()));

    }

    @Subscribe(tags = {@Tag("CLOSE_CONVERSATION_DETAIL")})
    public void close(String s) {
        // Posts "close_conversation" with an empty payload before this screen finishes.
        RxBus.get().post("close_conversation", "");
        finish();
    }

    @OnClick({R.id.group_complaint, R.id.pin_rl, R.id.jingyin_control, R.id.per_image, R.id.per_tonghua, R.id.per_shiping, R.id.per_close_conver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_complaint:
                ComplaintActivity.open(this);
                break;
            case R.id.pin_rl:
                PinListActivity.start(mContext,conversationId);
                // The new-pin red dot is hidden locally as soon as the pin list is opened.
                mPinRed.setVisibility(View.GONE);
                break;
            case R.id.jingyin_control:
                // The flag is flipped before the request, and the control is disabled until
                // setJingYinControl gets an answer, so a second tap cannot send an overlapping
                // request.
                isjingYin = !isjingYin;
                jingyinControl.setEnabled(false);
                setJingYinControl();
                break;
            case R.id.per_close_conver:
                IMManager.deleteConversation(conversationId, true);
                break;
            case R.id.per_image:
                // Assistant-type conversations do not open the person-detail view.
                if (mConversation.getType() == ChatType.assistant.value()) {
                    return;
                }
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId);
                break;
            case R.id.per_tonghua:
                // requestEachCombined emits one result, granted only if every requested permission
                // is granted.
                rxPermissions.requestEachCombined("android.permission.RECORD_AUDIO").subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // Set before the request, so when SIP_START_VIDEO_CONFERENCE arrives
                            // startCall starts a voice-only call.
                            audioOnly = 1;
                            SipHttpClient.startVideoconference(conversationId, new String[]{userId}, audioOnly, null);
                        } else {
                            PermissionDialog.showPermissionDialog(PersonConversationDetailActivity.this, "录音权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });

                break;
            case R.id.per_shiping:
                rxPermissions.requestEachCombined("android.permission.CAMERA").subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // 0 makes startCall start a video call for the camera button.
                            audioOnly = 0;
                            SipHttpClient.startVideoconference(conversationId, new String[]{userId}, audioOnly, null);
                        } else {
                            PermissionDialog.showPermissionDialog(PersonConversationDetailActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });

                break;
            default:
                break;

        }
    }

    private void setJingyinStatus() {
        // Draws both the switch image and the icon beside perJingyin from the current flag, two
        // drawables per state.
        if (isjingYin) {
            jingyinControl.setImageResource(R.drawable.msg_icon_kai);
            Tools.setTextDrawable(this, R.drawable.msg_icon_xiangqing_jingyin_s, perJingyin, 0);
        } else {
            jingyinControl.setImageResource(R.drawable.msg_icon_guan);
            Tools.setTextDrawable(this, R.drawable.msg_icon_xiangqing_jingyin, perJingyin, 0);
        }
    }

    private void setJingYinControl() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Encodes muted as 1 and not muted as 0, the same encoding that receiveStatusChanged and
        // getPersonData read back.
        stringObjectMap.put("receive_status", isjingYin ? 1 : 0);
        stringObjectMap.put("conversation_id", conversationId);
        IMApiBase.postTeamReceiveset(this, stringObjectMap, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the control is re-enabled and the optimistic toggle is reverted. The
                // icon was never redrawn, so it still matches the flag.
                jingyinControl.setEnabled(true);
                isjingYin = !isjingYin;
            }

            @Override
            public void onSuccess(TeamEditBean mBean) {
                // The icon is redrawn only after the server accepts the change, and then the local
                // conversation is set to quiet or notify to match.
                jingyinControl.setEnabled(true);
                setJingyinStatus();
                IMManager.muteConversation(conversationId, isjingYin ? ChatReceiveStatus.quiet : ChatReceiveStatus.notify);
            }
        });

    }

    @Subscribe(tags = {@Tag("RECEIVE_STATUS_CHANGED_TAG")})
    public void receiveStatusChanged(ReceiveStatusChangedCmd cmd) {
        // Ignores status changes for other conversations.
        if (!conversationId.equals(cmd.getConversation_id())) {
            return;
        }
        // A receive_status of 1 means muted. Only the icons are redrawn here; IMManager is not
        // called.
        isjingYin = cmd.getReceive_status() == 1;
        setJingyinStatus();
    }

    /**
     * 信息详情
     */
    private void getPersonData() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("user_id", userId);
        IMApiBase.getPersonInfo(context, paraMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.d("person", "onFail: ");
            }

            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                // Staff type 1001 gets a fixed assistant header, no mute row and no pin row, and
                // userinfoBean stays null.
                if (personInfoBean.getData().getUserinfo().getStaff_type() == 1001) {
                    perImage.setImageResource(bravivio.imsdk.R.drawable.yunzhushou);
                    perOnlineState.setImageResource(R.drawable.yunliao_xinxin);
                    topBatTitle.setText("沃客信小助手");
                    perName.setText("沃客信小助手");
                    perNikename.setVisibility(View.GONE);
                    per_des.setVisibility(View.VISIBLE);
                    per_des.setText("友好的智能机器人，功能在不断完善，愿为你提供更多贴心的服务");
                    jingyin_rl.setVisibility(View.GONE);
                    // A starat of 0 means not starred; any other value counts as starred.
                    if (personInfoBean.getData().getDirect().getStarat() == 0) {
                        setRightButton(R.drawable.nav_icon_weiguanzhu);
                        isGuanZhu = false;
                    } else {
                        isGuanZhu = true;
                        setRightButton(R.drawable.nav_icon_guanzhu);
                    }
                    pinRl.setVisibility(View.GONE);
                } else {
                    Log.d("person", "onSuccess: " + personInfoBean.toString());
                    userinfoBean = personInfoBean.getData().getUserinfo();
                    avatar = userinfoBean.getAvatar();
                    Glide.with(context).load(userinfoBean.getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(perImage);
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append(Utils.getName(userinfoBean.getNickname(), userinfoBean.getName()));
                    // The "(我)" suffix is added only when the fetched user is the signed-in user.
                    if (personInfoBean.getData().getUserinfo().getUser_id().equals(IMToken.init().getUUID())) {
                        style.append("(我)");
                        // The grey span runs from the end of the shown name to the end. For shown
                        // name "Ann" followed by "(我)", it covers indices 3 to 6.
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), style.length() - "(我)".length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    topBatTitle.setText(style);
                    // TextUtils.isEmpty treats null as empty, so a missing name also hides the
                    // row.
                    if (TextUtils.isEmpty(userinfoBean.getName())) {
                        perName.setVisibility(View.GONE);
                    } else {
                        perName.setVisibility(View.VISIBLE);
                        perName.setText(userinfoBean.getName());
                    }
                    // For company accounts the nickname row is hidden whatever its value.
                    if (UserProvider.isCompany()) {
                        perNikename.setVisibility(View.GONE);
                    } else {
                        perNikename.setVisibility(View.VISIBLE);
                        perNikename.setText(userinfoBean.getNickname());
                    }
                    // workonline 1 shows online and anything else offline, the same rule
                    // onlinOrOff applies to live events.
                    perOnlineState.setImageResource(personInfoBean.getData().getUserinfo().getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
                    // The mute flag loaded from the server is drawn by setJingyinStatus a few
                    // lines below.
                    isjingYin = personInfoBean.getData().getDirect().getReceive_status() == 1;
                    if (personInfoBean.getData().getDirect().getStarat() == 0) {
                        setRightButton(R.drawable.nav_icon_weiguanzhu);
                        isGuanZhu = false;
                    } else {
                        isGuanZhu = true;
                        setRightButton(R.drawable.nav_icon_guanzhu);
                    }
                    setJingyinStatus();
                    // pin
                    pinRl.setVisibility(View.VISIBLE);
                    // is_new_pin 1 shows the red dot on the pin row; any other value hides it.
                    if (personInfoBean.getData().getIs_new_pin() == 1) {
                        mPinRed.setVisibility(View.VISIBLE);
                    } else {
                        mPinRed.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy the presenter is unbound and the RxBus registration made in
        // onCreate is removed.
        unbindPresenter();
        RxBus.get().unregister(this);
    }

    @Override
    public void addAttentionSuccess(String conversationid, int sarat) {

    }

    @Override
    public void removeAttentionSuccess(String conversationid, int sarat) {

    }

    @Subscribe(tags = {@Tag("ATTENTION_OR_CANCEL")})
    public void onAttention(String conversationID) {
        // The payload is not compared with conversationId, so every ATTENTION_OR_CANCEL event
        // flips this screen's star.
        isGuanZhu = !isGuanZhu;
        if (isGuanZhu) {
            setRightButton(R.drawable.nav_icon_guanzhu);
        } else {
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        }
    }

    @Subscribe(tags = {@Tag("WORKSPACE_ONOFF")})
    public void onlinOrOff(WorkspaceOnOffCmd workspaceOnOffCmd) {
        // Only status events from this partner matter, and a status of 1 shows the online icon.
        if (workspaceOnOffCmd.getCreator_id().equals(userId)) {
            perOnlineState.setImageResource(workspaceOnOffCmd.getStatus() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
        }
    }

    @Override
    public void bindPresenter() {
        // A new presenter is created on each call and given this activity as its view.
        attentionPresenter = new AttentionPresenter();
        attentionPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        // unbindView is called only while a view is still attached.
        if (attentionPresenter.getAttentionView() != null) {
            attentionPresenter.unbindView();
        }
    }
}
