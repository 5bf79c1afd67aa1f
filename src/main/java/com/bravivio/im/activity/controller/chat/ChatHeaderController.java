/*
 * Builds the synthetic header entry at the top of the chat message list and handles clicks on
 * header and recruit avatars. getGroupInfo fetches team info by conversation id; the activity
 * turns the result into a Message, which is posted as IS_HAS_MESSEAGE. isHasMesseage then marks it
 * as header content and appends it to the adapter unless an entry with the header id is already
 * there. Bus registration in the constructor lasts until onDestroy.
 */
package com.bravivio.im.activity.controller.chat;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.company.WorkLineWebActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.tt.retrofit.base.clouderwoek.MessageHeaderbean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 人员头像分组信息业务类
 */
public class ChatHeaderController extends BaseChatController implements MsgListAdapter.OnHeaderUserClickListener<Message>, MsgListAdapter.OnRecruitClickListener<Message> {
    /**
     * A fixed message id that marks the header entry; isHasMesseage uses it to avoid adding a
     * second header.
     */
    private final String HEADER_VIEW_MSG_ID = "-2";

    public ChatHeaderController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    public void registListener() {
        MsgListAdapter adapter = context.getAdapter();
        adapter.setmOnHeaderUserClickListener(this);
        adapter.setOnReCruitHeadClickListener(this);
    }

    public void onDestroy() {
        RxBus.get().unregister(this);
    }

    public String getHEADER_VIEW_MSG_ID() {
        return HEADER_VIEW_MSG_ID;
    }

    //获取群组、项目信息
    public void getGroupInfo(String conversationId) {

        // Without a conversation id no request is made and no header appears.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        Map<String, String> mapBean = new HashMap<>();
        mapBean.put("conversation_id", conversationId);
        IMApiBase.getTeamInfo(context, mapBean, new DefaultObserver<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean mTeamInfoBean) {
                // The built message goes back through the bus to isHasMesseage in this class
                // rather than straight into the adapter.
                RxBus.get().post("IS_HAS_MESSEAGE", ChatHeaderController.this.context.headerViewData(mTeamInfoBean));
            }

            @Override
            public void onFail(int errorState, String msg) {

            }
        });
    }

    /////////////////////////头部信息显示/////////////////////////////
    public Message headerViewData(TeamInfoBean mTeamInfoBean, Conversation conversation) {
        Message message = new Message();
        message.setMsgId(HEADER_VIEW_MSG_ID);

        MessageHeaderbean messageHeaderbean = new MessageHeaderbean();
        if (conversation != null) {
            messageHeaderbean.setChatType(conversation.getType());
            messageHeaderbean.setUserAvatarUrl(conversation.getHeadImg());
            messageHeaderbean.setUserName(conversation.getName());
            messageHeaderbean.setUserId(conversation.getTargetUserId());
        }
        // Team fields are filled only when the response has data; otherwise only the conversation
        // fields, if any, are set.
        if (mTeamInfoBean != null && mTeamInfoBean.getData() != null) {
            messageHeaderbean.setGroupId(mTeamInfoBean.getData().getConversation_id());
            messageHeaderbean.setGroupName(mTeamInfoBean.getData().getName());
            messageHeaderbean.setGroupCreateTime(mTeamInfoBean.getData().getCreateat());
            messageHeaderbean.setGroupCreatorId(mTeamInfoBean.getData().getCreator().getUser_id());
            messageHeaderbean.setGroupCreatorIName(Utils.getName(mTeamInfoBean.getData().getCreator().getNickname(), mTeamInfoBean.getData().getCreator().getName()));
            messageHeaderbean.setCreateDestination(mTeamInfoBean.getData().getPurpose());
        }
        Logger.e("头部信息：" + messageHeaderbean.toString());
        message.setData(messageHeaderbean.toString());
        return message;
    }

    @Override
    public void onHeaderUserClick(Message mMessageBean) {
        // Any parse or navigation error is caught and printed, and the click then does nothing.
        try {
            MessageHeaderbean messageHeaderbean = GsonUtils.fromJson(mMessageBean.getData(), MessageHeaderbean.class);
            IMRouter.staPersonDetail(context, context.getSupportFragmentManager(), messageHeaderbean.getGroupCreatorId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否向list中加头像消息
     *
     * @param mMessageBean
     */
    @Subscribe(tags = {@Tag("IS_HAS_MESSEAGE")})
    public void isHasMesseage(Message mMessageBean) {
        ArrayList<Message> list = new ArrayList<>();
        mMessageBean.setContentType(MsgContentType.header.value());
        list.add(mMessageBean);
        MsgListAdapter mAdapter = context.getAdapter();
        // Appends only when the adapter reports position -1 for the header id, so repeated events
        // do not duplicate the header.
        if (-1 == mAdapter.getMessagePositionById(HEADER_VIEW_MSG_ID)) {
            mAdapter.addToEndWithoutAnimi(list, false);
        }
    }

    @Override
    public void onRecruitHeadClick(Message messageBean) {
        // An empty resume id makes the click do nothing.
        String recruitId = messageBean.getResumeUUID();
        if (!TextUtils.isEmpty(recruitId)) {
            // If a WorkLineWebActivity is already on the app stack, this chat closes to go back to
            // it; otherwise a new one opens with the resume URL built from the id.
            if (AppManager.getAppManager().getStack().contains(WorkLineWebActivity.class)) {
                context.finish();
            } else {
                IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.myjianli, recruitId));
            }
        }
    }
}
