/*
 * Keeps the chat screen's controls in step with the conversation's state: public-group membership,
 * archive status, whether the peer has left the company, and entity authentication. Each state is
 * fetched through IMApiBase or HttpCompanyApi, or arrives as an RxBus event, and ends up as
 * visibility changes on the ChatActivity's join button, input box, phone, project, leave and auth
 * views. The constructor registers the controller on RxBus and onDestroy unregisters it.
 * registListener must also be called so join-button clicks from ChatView reach onJoinGroup. The
 * two auth flags are shared state that builds up across ENTITY_AUTH notices, and several handlers
 * write the same phone view, so whichever runs last decides it.
 */
package com.bravivio.im.activity.controller.chat;

import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CompanyIsRenZhengBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.MemberChangeCmd;
import com.bravivio.imsdk.bean.UpdateChatCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatArchiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天界面的逻辑处理。
 */

public class ChatStatusController extends BaseChatController implements ChatView.OnUIControlListener {

    /**
     * authChange only ever sets these flags to true, so once a notice for the matching entity
     * arrives the flag stays set for this controller's life.
     */
    private boolean isTargetAuth = false;//对方是否认证
    private boolean isSelfAuth = false;//自己是否认证

    public ChatStatusController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }


    /**
     * Routes ChatView's join-button callback to onJoinGroup, so it needs the activity's ChatView
     * to exist already.
     */
    public void registListener() {
        ChatView chatView = context.getChatView();
        chatView.setOnUIControlListener(this);
    }


    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }

    // 开放群聊的访问。
    private void visitPublicGroup() {
        // Lets a non-member view a public group: the server accepts the visit, then the
        // conversation is joined locally with flag 0 (joinGroup uses 1) and only then are messages
        // loaded. On failure nothing happens, so no messages are fetched.
        final String mConversationId = context.getConversationId();// 当前会话id。
        if (TextUtils.isEmpty(mConversationId)) return;
        IMApiBase.visitConversation(context, mConversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                IMManager.joinConversation(mConversationId, 0);
                context.getMessages();
            }
        });
    }

    /**
     * 加入公开群组。
     *
     * @param conversationId
     */
    public void joinGroup(final String conversationId) {
        if (TextUtils.isEmpty(conversationId)) return;
        IMApiBase.joinToGroup(context, conversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // The join button is hidden only after the server confirms. After a silent failure
                // it stays visible, so the user can press it again.
                showJoinBtn(false);
                // 会话加入成功。
                IMManager.joinConversation(conversationId, 1);
            }
        });
    }

    /**
     * 依据接口获取会话信息。
     *
     * @param conversationId
     */
    public void loadConversationInfo(final String conversationId) {
        // With an empty id no request is sent. Otherwise the server copy of the conversation
        // becomes the base, and fields kept only on this device are copied onto it from the
        // activity's current conversation, which must not be null.
        if (TextUtils.isEmpty(conversationId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int i, String s) {
            }

            @Override
            public void onSuccess(ChatInfoBean chatInfoBean) {
                Chat chat = chatInfoBean.getData();
                Conversation conversation = new Conversation(chat);
                Conversation localConversation = context.getConversation();
                // 一部分数据为本地属性，先兼容处理一下。
                // 此处视情况，应该替换掉网络获取的会话属性，如未读数等，这些属性均由本地管理。
                conversation.setFirstOfflineMsg(localConversation.getFirstOfflineMsg());
                conversation.setSid(localConversation.getSid());
                conversation.setAtInfo(localConversation.getAtInfo());
                // 本地已有内容时保留本地内容。
                if (!TextUtils.isEmpty(localConversation.getContent()))
                    conversation.setContent(localConversation.getContent());
                // Keeps the later of the two times. For example, local 1700 against server 1500
                // keeps 1700, while local 1200 leaves the server's 1500.
                if (localConversation.getTime() > conversation.getTime()) {
                    conversation.setTime(localConversation.getTime());
                }
                // The merged copy is written to the database before the activity gets it, so the
                // stored record and the screen hold the same data.
                IMDBService.getInstance().updateConversation(conversation);
                context.setConversationInfo(conversation);
            }
        });
    }

    /**
     * 获取会话归档状态。
     */
    public void reqArchivedStatus() {
        // Asks the server for the archive status of the current conversation. A reply with null
        // data changes nothing. Otherwise the status goes to the UI at once and is cached in
        // IMSPUtil, so initArchivedStatus can use the local value next time.
        final String mConversationId = context.getConversationId();// 当前会话id。
        if (TextUtils.isEmpty(mConversationId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", mConversationId);
        IMApiBase.getTeamInfo(context, map, new DefaultObserver<TeamInfoBean>() {
            @Override
            public void onFail(int i, String s) {
            }

            @Override
            public void onSuccess(TeamInfoBean mBean) {
                if (mBean != null && mBean.getData() != null) {
                    int status = mBean.getData().getStatus();
                    hideChatInputView(status);
                    // 存本地。
                    IMSPUtil.instance().saveConversationArchivedStatus(mConversationId, status);
                }
            }
        });
    }

    /**
     * 对方离职状态获取。
     */
    public void getTargetLeaveStatus() {
        // Group conversations are skipped. For a one-to-one chat, the peer's record is looked up
        // within the peer's entity.
        if (context.getConversation().isGroup()) return;
        String targetEntityUuid = context.getConversation().getTargetUsergroupId();
        String targetUserId = context.getConversation().getTargetUserId();
        HttpCompanyApi.getUserinfoInCompany(context, targetEntityUuid, targetUserId, 1000, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed lookup still goes on to the company-auth check, as a non-left status
                // does.
                getCompanyReg();
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean personDetailBean) {

                // If the reply or its content is null, status stays 0, so the leave view is left
                // untouched and getCompanyReg still runs.
                int status = 0;
                if (personDetailBean != null && personDetailBean.getContent() != null) {
                    status = personDetailBean.getContent().getMemberStatus();
                    String targetName = Utils.getName(personDetailBean.getContent().getMemberNickname(),personDetailBean.getContent().getMemberName());
                    // A member status of 3 is the only value that shows the leave view. Any other
                    // value hides it.
                    context.showLeaveView(targetName, status == 3 ? View.VISIBLE : View.GONE);
                }

                if (status != 3) {
                    getCompanyReg();

                } else {
                    // When the peer has left, the phone entry is hidden and no auth check follows.
                    context.getPhoneView().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 收到实体认证状态变更通知。当该实体与自己或者聊天对象有关时，获取实体认证状态。
     *
     * @param authEntityId
     */
    private synchronized void authChange(String authEntityId) {
        // Synchronized so that concurrent ENTITY_AUTH notices don't interleave flag updates and
        // view changes. Only business chats are handled, and an id that matches both self and peer
        // sets both flags.
        if (!context.getConversation().isBussChat()) return;
        String selfEntityUuid = Workspace.getWorkspaceId();
        String targetEntityUuid = context.getConversation().getTargetUsergroupId();
        if (selfEntityUuid.equals(authEntityId)) {
            isSelfAuth = true;
        }
        if (targetEntityUuid.equals(authEntityId)) {
            isTargetAuth = true;
        }
        // Until at least one side is known to be authenticated, the views are left as they are.
        if (!isTargetAuth && !isSelfAuth) return;
        // Example with both sides companies: after only the self notice, isSelfAuth is true and
        // isTargetAuth false, so the phone entry is hidden and the auth mask is removed. The phone
        // entry shows only when both flags are set.
        if (UserProvider.isCompany() && UserProvider.isCompany(targetEntityUuid)) {// 自己和对方都是企业，都得认证。
            if (isTargetAuth && isSelfAuth) {
                context.getPhoneView().setVisibility(View.VISIBLE);
            } else {
                context.getPhoneView().setVisibility(View.GONE);
            }

            if (!isSelfAuth) {// 自己不是认证企业，遮罩输入框。
                context.showAuthView(View.VISIBLE);
            } else {// 是认证企业。
                context.showAuthView(View.GONE);
            }
        } else if (UserProvider.isCompany()) {// 自己是企业，聊天对象为私人。
            if (!isSelfAuth) {
                context.getPhoneView().setVisibility(View.GONE);
                Logger.e("当前未认证，隐藏音视频入口,遮罩输入框");
                context.showAuthView(View.VISIBLE);

            } else {

                context.getPhoneView().setVisibility(View.VISIBLE);
                context.showAuthView(View.GONE);
            }
        } else {// 自己是私人，聊天对象是企业。
            if (!isTargetAuth) {
                context.getPhoneView().setVisibility(View.GONE);
                Logger.e("对方未认证，隐藏音视频入口");
            } else {
                context.getPhoneView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取企业认证状态。
     */
    public void getCompanyReg() {
        if (!context.getConversation().isBussChat()) return;
        String selfEntityUuid = Workspace.getWorkspaceId();
        String targetEntityUuid = context.getConversation().getTargetUsergroupId();
    }

    /**
     * 获取企业认证信息
     */
    private void authCompany(String groupId, final boolean isSelf) {
        HttpCompanyApi.getCompanyIsRenZheng(context, groupId, new DefaultObserver<CompanyIsRenZhengBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (isSelf) {
                    isSelfAuth = false;
                } else {
                    isTargetAuth = false;
                }
                context.getPhoneView().setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CompanyIsRenZhengBean companyIsRenZhengBean) {
                if (companyIsRenZhengBean != null && companyIsRenZhengBean.getContent() != null) {
                    int checkStatus = companyIsRenZhengBean.getContent().getCheckStatus();
                    if (isSelf) {
                        isSelfAuth = checkStatus == 2;
                        if (!isSelfAuth) {// 自己不是认证企业，遮罩输入框。
                            context.getPhoneView().setVisibility(View.GONE);
                            Logger.e("当前未认证，隐藏音视频入口,遮罩输入框");
                            context.showAuthView(View.VISIBLE);
                        } else {// 是认证企业。
                            context.getPhoneView().setVisibility(View.VISIBLE);
                            context.showAuthView(View.GONE);
                        }
                    } else {
                        isTargetAuth = checkStatus == 2;
                        if (!isTargetAuth) {// 对方是否认证企业。
                            context.getPhoneView().setVisibility(View.GONE);
                            Logger.e("对方未认证，隐藏音视频入口");
                        } else {
                            context.getPhoneView().setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化接收消息状态。
     */
    public void initRevStatus() {
        // A receive status of 0 picks the first mute icon; any other value picks the _s variant.
        int recStatus = IMSPUtil.instance().getConversationRevStatus(context.getConversationId());
        context.getMuteView().setImageResource(recStatus == 0 ? R.drawable.msg_icon_xiangqing_jingyin : R.drawable.msg_icon_xiangqing_jingyin_s);
    }

    /**
     * 初始化会话归档状态。
     */
    public void initArchivedStatus() {
        // Private chats have no archive state, so nothing is done for them.
        if (isPrivateChat()) return;
        int localStatus = IMSPUtil.instance().getConversationArchivedStatus(context.getConversationId());
        // An unknown local status triggers a network fetch, but the unknown value is still applied
        // right away. reqArchivedStatus then applies the real status when it returns.
        if (localStatus == ChatArchiveStatus.unknow.value()) {// 初始化状态从网络获取。
            reqArchivedStatus();
        }
        hideChatInputView(localStatus);
    }

    /**
     * The leave status is always checked first. Either branch leads to messages being loaded once:
     * directly when belong is 1, or through visitPublicGroup's success otherwise.
     */
    public void checkBelong(int belong, String conversationName) {
        getTargetLeaveStatus();
        if (belong != 1) {   // 未加入公开群。
            visitPublicGroup();
            showJoinBtn(true);
        } else {
            showJoinBtn(false);
            context.getMessages();
        }
        setJoinBtn(conversationName);
    }

    /**
     * 初始化加入按钮显示状态
     *
     * @param belong
     * @param conversationName
     */
    public void checkBelongView(int belong, String conversationName) {
        // Sets the same join-button state and label as checkBelong, but makes no network calls and
        // loads no messages.
        if (belong != 1) {   // 未加入公开群。
            showJoinBtn(true);
        } else {
            showJoinBtn(false);
        }
        setJoinBtn(conversationName);
    }


    public void showJoinBtn(boolean isShow) {
        context.getChatView().showJoinBtn(isShow);
    }

    public void setJoinBtn(String name) {
        context.getChatView().setJoinText(name);
    }

    /**
     * In search mode the back-to-bottom control is always shown. Otherwise it is hidden only at
     * position 0, and any other position leaves it as it is.
     */
    public void initBackBottom(int position) {
        if (context.isSearchStatus()) {// 已切换为搜索状态。
            context.getChatView().showBackBottom(true);
        } else if (position == 0) {
            context.getChatView().showBackBottom(false);
        }
    }

    /**
     * 私聊时隐藏@按钮，其余会话显示。
     */
    public void initAtIcon() {
        if (isPrivateChat()) {
            context.getChatView().getChatInputView().setAtIconVisible(View.GONE);
        } else {
            context.getChatView().getChatInputView().setAtIconVisible(View.VISIBLE);
        }
    }

    /**
     * 聊天界面业务类型分类，目前可以处理两种状态：私聊和群聊。
     * @return
     */
    public boolean isPrivateChat() {
        Conversation mConversation = context.getConversation();
        // With no conversation loaded, this returns false, so callers treat the chat as a group.
        if (mConversation == null) return false;
        int type = mConversation.getType();
        // Private means: the unsport type, the privat type, or any type value at or above
        // assistant except bot_uniform. bot_uniform therefore counts as non-private even though it
        // is in that range.
        if (type == ChatType.unsport.value() // 特殊消息。
                || type == ChatType.privat.value() // 点对点。
                || (type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value())) {
            return true;
        }
        return false;
    }

    /**
     * 监听会话状态变更
     *
     * @param updateChatCmd
     */
    @Subscribe(tags = @Tag("UPDATE_CONVERSATION_STATUS"))
    public void onConversationStatusChange(UpdateChatCmd updateChatCmd) {
        // Events for other conversations are ignored, and only a matching non-empty id changes the
        // input view.
        if (updateChatCmd == null) return;
        String mConversationId = context.getConversationId();// 当前会话id。
        int status = updateChatCmd.getConversation_status();
        String conversationId = updateChatCmd.getConversation_id();
        if (!TextUtils.isEmpty(conversationId) && conversationId.equals(mConversationId)) { // 会话状态变更。
            hideChatInputView(status);// 群组状态。
        }

    }

    @Subscribe(tags = {@Tag(value = "close_conversation")})
    public void onCloseConversation(String event) {
        // Both close tags finish the activity, whatever string the event carries.
        context.finish();
    }

    @Subscribe(tags = {@Tag(value = "CLOSE_CONVERSATION_DETAIL")})
    public void onClose(String event) {
        context.finish();
    }

    /**
     * 群成员变更通知。
     */
    @Subscribe(tags = {@Tag("MEMBER_CHANGE")})
    public void close(String conversationId) {   // 群聊中当前用户被踢出后，退出当前聊天。
        // Reacts only to the conversation on screen. A public group re-reads its stored membership
        // and reloads the conversation info, with a progress indicator shown first. Any other
        // conversation gets a dialog that can't be dismissed by touching outside it.
        if (TextUtils.isEmpty(conversationId)) return;
        if (!conversationId.equals(context.getConversationId())) return;
        if (context.getConversation().isPublicGroup()) {
            // 公开群：刷新加入状态及会话信息。
            Conversation conversationByChatId = IMManager.getConversationByChatId(conversationId);
            if (conversationByChatId != null) {
                context.checkBelong(conversationByChatId.getBelong(), conversationByChatId.getName());
            }
            MyProgressUtil.showProgress(context);
            loadConversationInfo(conversationId);
            return;
        }
        // 被踢出群，通知用户跳转。
        new IPhoneDialog.Builder().setContext(context)
                .setTitleText("你已被移出此群")
                .setCanceledOnTouchOutside(false)
                .setCenterText("").setCancelText("")
                .setIosStyle(true)
                .setEnsureText("知道了")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        // Only confirming the dialog removes the local conversation and closes the
                        // screen; cancel leaves both in place.
                        IMManager.deleteConversation(conversationId);
                        context.finish();
                    }
                }).build();
    }

    /**
     * 成员离职。
     */
    @Subscribe(tags = @Tag(value = "UPDATE_MEMBER_CHANGE_STATUS"))
    public void onMemberChange(MemberChangeCmd memberChangeCmd) {
        String change = memberChangeCmd.getChange();
        MemberChangeCmd.FromUserBean fromUserBean = memberChangeCmd.getFrom_user();
        // Acts only when the sender is this chat's target user. A change of "join" hides the leave
        // view and shows the phone entry. Any other change value, or a null one, does the reverse.
        if (context.getTargetUserId() != null && fromUserBean != null && context.getTargetUserId().equals(fromUserBean.getUser_id())) {
            String targetName = fromUserBean.getName();
            context.showLeaveView(targetName, "join".equals(change) ? View.GONE : View.VISIBLE);
            context.getPhoneView().setVisibility("join".equals(change) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 实体认证状态变更通知。
     */
    @Subscribe(tags = {@Tag("ENTITY_AUTH")})
    public void onEntityAuth(String entityId) {
        authChange(entityId);
    }

    @Subscribe(tags = {@Tag(value = "NETWORK_CHANGE_NOTICE")})
    public void onNetworkChange(String status) {
        // Only the "on" status triggers a reload of the conversation info and the peer's leave
        // status; other values are ignored.
        if ("on".equals(status)) {
            this.loadConversationInfo(context.getConversationId());
            getTargetLeaveStatus();
        }
    }

    /**
     * 根据会话归档状态控制输入框及入口显示。
     *
     * @param status
     */
    public void hideChatInputView(int status) {
        // 初始化了，但没名称，可能由于数据库被删除导致。
        String mConversationName = context.getConversationName();// 当前会话名称。(私聊会话并不是全量数据，所以点亮引用时容易出错)
        // An empty conversation name is replaced with the archived_error text and written back to
        // the activity, so later reads get a non-empty name.
        final Conversation mConversation = context.getConversation();
        if (TextUtils.isEmpty(mConversationName)) {
            mConversationName = context.getString(bravivio.imui.R.string.archived_error);
            // 本地数据异常数据如何处理，需要再定。
            context.setConversationName(mConversationName);
        }
        // The input box is hidden only for the archived status; unknown or other values leave it
        // shown.
        context.getChatView().hideChatInputView(status == ChatArchiveStatus.archived.value(), false);

        // 无论是对方还是自己，一旦退出群都不能进入沟通。
        int belong = mConversation.getBelong();
        // Visibility order: without membership, both entries are hidden. Assistant, bot_uniform
        // and unsport types also hide both. Project conversations show both unless archived. Other
        // conversations show only the phone entry unless archived. This overwrites any phone
        // visibility set earlier by the auth or leave logic.
        if (belong != 1) {   // 未进群。
            context.getPhoneView().setVisibility(View.GONE);
            context.getProjectView().setVisibility(View.GONE);
        } else if (ChatType.assistant.value() == mConversation.getType() || ChatType.bot_uniform.value() == mConversation.getType() || ChatType.unsport.value() == mConversation.getType()) {
            // 助理会话（企业助理、个人消息助理、工商助理）、特殊消息。
            context.getPhoneView().setVisibility(View.GONE);
            context.getProjectView().setVisibility(View.GONE);
        } else {
            if (mConversation.isProjectConversation()) {// 项目会话。
                context.getProjectView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
                context.getPhoneView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
            } else {// 非项目会话
                // 项目入口展示控制(会话状态控制，会话属性控制)
                context.getPhoneView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
                context.getProjectView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onJoinGroup() {
        // Join-button clicks from ChatView arrive here once registListener has run.
        joinGroup(context.getConversationId());
    }
}
