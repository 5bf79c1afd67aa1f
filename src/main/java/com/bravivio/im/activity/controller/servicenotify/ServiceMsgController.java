/*
 * Handles taps, long presses, card buttons and list scrolling for the service notification
 * screen's message list. None of it takes effect until registListener attaches the controller to
 * the screen's adapter and chat view. Bot card taps parse the message's JSON data with Gson into a
 * typed DataBean and open a web page or job detail from it. Contact-request actions call the
 * server and, on success, update the stored message's status. The more-progress action checks the
 * user's company identity first, and card buttons route by URL scheme. Long presses go back to the
 * screen's bubble menu, and reaching the list end asks for older messages of the current
 * conversation.
 */
package com.bravivio.im.activity.controller.servicenotify;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ExmailActivity;
import com.bravivio.im.activity.ServiceNotificationActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.enummodel.ApplyContactStatusType;
import com.bravivio.tt.retrofit.model.im.bean.ApplyContactBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.IMessage.MessageType;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ServiceMsgController implements MsgListAdapter.OnMsgClickListener<Message>,
        MsgListAdapter.OnAvatarClickListener<Message>, MsgListAdapter.OnMsgLongClickListener<Message>,
        MsgListAdapter.OnApplyForContactClickListener<Message>, MsgListAdapter.OnMorePostProgressClickListener<Message>,
        MsgListAdapter.OnCommonCardButtonsClickListener<Message>,
        ChatView.OnMessageListScrollListener{


    /**
     * The hosting screen, which supplies the adapter, chat view, conversation, paging point,
     * scrolling and the bubble menu that every handler here relies on.
     */
    private ServiceNotificationActivity mContext;
    public ServiceMsgController(ServiceNotificationActivity activity){
        this.mContext = activity;
    }

    public void registListener(){
        // Expects the screen to have already built its adapter and chat view; calling this earlier
        // would dereference them before they exist.
        MsgListAdapter<Message> adapter = mContext.getAdapter();
        adapter.setOnAvatarClickListener(this);
        adapter.setOnMsgClickListener(this);
        adapter.setMsgLongClickListener(this);
        adapter.setOnApplyForContactClickListener(this);
        adapter.setOnMorePostProgressClickListener(this);
        adapter.setOnCommonCardButtonsClickListener(this);
        ChatView chatView = mContext.getChatView();
        chatView.setOnMessageListScrollListener(this);
    }

    @Override
    public void onMessageClick(IMessage message, int filePosition) {
        // Dispatch compares realType with enum ordinals, so matching depends on the declaration
        // order of MessageType. Types other than the three bot card types are ignored.
        int realType = message.getRealType();
        if(realType == MessageType.BOT_UNIFORM_OFFER.ordinal()) {
            //点击岗位
            Type type = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {
            }.getType();
            Msg.DataBean<Msg.OfferDetail> dataBeanTemp = GsonUtils.fromJson(message.getDataString(), type);
            // Opens nothing unless the parsed bean, its detail and the uuid are all present. The
            // uuid is then substituted into WebUrl.zhiweixiangqin with String.format.
            if (dataBeanTemp != null && dataBeanTemp.getDetail() != null && !TextUtils.isEmpty(dataBeanTemp.getDetail().getUuid())) {
                IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin, dataBeanTemp.getDetail().getUuid()));
            }
        }else if(realType == MessageType.BOT_UNIFORM_PROJECT.ordinal()){
            //点击项目
            Type type = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {
            }.getType();
            Msg.DataBean<Msg.ProjectDetail> dataBeanTemp = GsonUtils.fromJson(message.getDataString(), type);
            if (dataBeanTemp != null && dataBeanTemp.getDetail() != null && !TextUtils.isEmpty(dataBeanTemp.getDetail().getId())) {
                StartActivityUtil.gotoJobDetilValidate(mContext, dataBeanTemp.getDetail().getId());
            }
        }else if(realType == MessageType.BOT_UNIFORM.ordinal()){
            //打开链接
            Type type = new TypeToken<Msg.DataBean<String>>() {
            }.getType();
            // For a plain bot card the payload is a DataBean with a String detail, and only its
            // url is used.
            Msg.DataBean<String> dataBeanTemp = GsonUtils.fromJson(message.getDataString(), type);
            if (dataBeanTemp != null && !TextUtils.isEmpty(dataBeanTemp.getUrl())) {
                IMRouter.startCommonWebActivity(mContext, dataBeanTemp.getUrl());
            }
        }


    }

    @Override
    public void onReplyMessageClick(IMessage message, IMessage replyMessage, int filePosition) {

    }

    @Override
    public void onReplyMessageLocation(IMessage replyMessage) {
    }

    @Override
    public void shareFileClick(IMessage replyMessage, int filePosition, Msg.MultiFileBean multiFileBean) {

    }

    @Override
    public void onAvatarClick(String userId) {

    }

    @Override
    public void onMessageLongClick(View view, IMessage message, int position) {
        // The cast holds because the adapter is a MsgListAdapter of Message, so every item it
        // reports is a Message.
        mContext.showBubbleDialog(view, (Message) message, position);
    }

    @Override
    public void onProjectClick(IMessage message, String projectId) {
        IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.project_detail, projectId));
    }

    @Override
    public void onApplyForContactClick(int type, Message message, ApplyContactBean applyContactBean) {
        // Types 0 and 1 both go to the server call, with 0 meaning agree; for example, type 1
        // gives isAgree false and sends "refuse". Type 2 opens the resume, type 3 opens a chat,
        // and any other type is ignored.
        if(type == 0 || type == 1){
            recommendApplyContact(type==0, message, applyContactBean);
        }else if(type == 2){
            //查看简历
            String resumeUUID = applyContactBean.getResume_uuid();
            if(TextUtils.isEmpty(resumeUUID)) return;
            // Only the agree status selects the resume page that shows contact details; any other
            // status opens the hidden-contact variant.
            if(applyContactBean.getStatus().equals(ApplyContactStatusType.agree.value())){
                IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.resume_details_show_contact, resumeUUID));
            }else {
                IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.resume_details_hide_contact, resumeUUID));
            }

        }else if(type == 3){
            //聊天
            String candidate = applyContactBean.getCandidate();
            IMRouter.startChatByUserId(mContext, candidate, "6", ChatType.recruit_child.value(), "");
        }
    }

    private void recommendApplyContact(boolean isAgree, Message message, ApplyContactBean applyContactBean){
        // The progress indicator shown here is hidden in both the failure and the success
        // callback.
        MyProgressUtil.showProgress(mContext);
        AppVersionType type = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
        HashMap<String, Object> map = new HashMap<>();
        // The role comes from the app version stored for the saved phone number: a company version
        // sends "company", and anything else sends "person".
        map.put("role", type.value()== AppVersionType.company.value()?"company":"person");
        map.put("delivery", applyContactBean.getDelivery_id());
        map.put("actions", isAgree?"agree":"refuse");
        map.put("origin_msg_id", message.getMsgId());
        map.put("origin_conversation_id", message.getChatId());
        IMApiBase.recommendApplyContact(mContext, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                MyProgressUtil.hideProgress();
                // The locally stored message's status changes only after the server accepts the
                // request, so a failed call leaves the card unchanged.
                String status = isAgree?ApplyContactStatusType.agree.value():ApplyContactStatusType.refuse.value();
                IMManager.updateApplyContactExtraStatusByMsgId(message.getMsgId(), status);
            }
        });
    }

    /**
     * 更多投递进度
     * @param message
     */
    @Override
    public void onMorePostProgressClick(Message message) {
        companyIsActivied();
    }

    /**
     * 校验身份，通过则打开候选人页面，否则提示未认证
     */
    private void companyIsActivied() {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("active_company_uuid", UserProvider.getCompanyId());
        params.put("role", Utils.getRole());
        HttpCompanyApi.switchJobShenFen(mContext, new DefaultObserver<HuangDouUserInfoBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // Failures with any other error code show nothing.
                if (errorCode == 30002 || errorCode == 30001) { //非认证集团员工
                    showIsShouquan();
                }
            }

            @Override
            public void onSuccess(HuangDouUserInfoBean huangDouUserInfoBean) {
                // The same two codes can also arrive inside a successful response, so they are
                // checked here as well. Only a response without them opens the candidate page.
                if (huangDouUserInfoBean.getError_code() == 30002 ||
                        huangDouUserInfoBean.getError_code() == 30001) {
                    showIsShouquan();
                } else{
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.houxuanren);
                }
            }
        });
    }

    /**
     * Shows a dialog that closes through its close image, the back key or a tap outside. After
     * show, its window is sized to 95% of the screen width and 80% of its height; for example, a
     * 1080 by 1920 display gives 1026 by 1536.
     */
    private void showIsShouquan() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_no_authentication);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (width*0.95);
        attributes.height = (int) (height*0.8);
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onCommonCardButtonsClick(Message message, int position, View v, String clickUrl) {
        // Buttons without a URL do nothing.
        if(TextUtils.isEmpty(clickUrl)) return;
        Uri uri = Uri.parse(clickUrl);
        String host = uri.getHost();
        // A "yunwoke" URL is routed by host and path. Host email with a path starting "/welcome"
        // opens ExmailActivity, and a path starting "/enter" opens ExmailEngine with the email
        // query parameter. Any other host or path is ignored.
        if("yunwoke".equals(uri.getScheme())){
            //邮件
            if("email".equals(host)){
                if(TextUtils.isEmpty(uri.getPath())) return;
                if(uri.getPath().startsWith("/welcome")){
                    //邮箱未开通
                    ExmailActivity.open(mContext);
                }else if(uri.getPath().startsWith("/enter")){
                    String email = uri.getQueryParameter("email");
                    ExmailEngine.getInstance().open(mContext,email);
                }
            }
        }else {
            // Any URL beginning with "http" (https included) opens in the common web page;
            // everything else is dropped.
            if(clickUrl.startsWith("http")){
                IMRouter.startCommonWebActivity(mContext, clickUrl);
            }
        }

    }

    @Override
    public void hasScrollBottom(boolean isCanScrollBottom) {

    }

    @Override
    public void onScrollCurrentPosition(int position) {

    }

    @Override
    public void onMessageListScrollFinished(int firstVisibleItem, int lastVisibleItem) {

    }

    @Override
    public boolean isMainChatList() {
        // Reports that this list is not the main chat list.
        return false;
    }

    @Override
    public void backBottom() {
        // Scrolling is delegated to the screen, which owns the list view.
        mContext.scrollToBottom();
    }

    @Override
    public void onScrollBottom() {

    }

    /**
     * The list's end was reached: the next page of older messages of the shown conversation, from
     * the paging point the screen keeps, as its pull to refresh asks for them.
     */
    @Override
    public void loadMoreMsg() {
        // With no conversation, or no messages yet to page back from, there is nothing to request.
        if (mContext.getConversation() == null || mContext.getAdapter().getItemCount() == 0) {
            return;
        }
        IMManager.getConversationMsgList(mContext.getConversation(), mContext.getStartSid(), mContext.getStartTime());
    }

    @Override
    public void checkCompanyAuth() {

    }
}
