/*
 * Holds the chat screen's conversation state and keeps it in step with RxBus events. The
 * constructor registers with the bus and keeps the Intent. initIntentData then reads the extras
 * and does one of these: takes a passed Conversation, builds one from a conversation ID and
 * requests its messages, or starts a lookup by target user. Subscribers for conversation info,
 * target lookup, sync and user updates replace mConversation, redraw the title bar through the
 * activity's views, or reload messages from startSid and startTime. onDestroy has to be called to
 * undo the bus registration.
 */
package com.bravivio.im.activity.controller.chat;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.utils.IMUtils;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.AvatarWithBoxView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 获取数据业务类
 */
public class ChatDataController extends BaseChatController implements MsgListAdapter.OnConversationInfoListener {
    //会话ID
    private String mConversationId = "";
    /**
     * Stays null until a CONVERSATION_PROJECT_ID event reaches onGetProjectId, which follows the
     * request made for project conversations in updateConvasertion.
     */
    private String mProjectId;
    //会话名称
    private String mConversationName = "";
    /**
     * Comes from the "targetUserId" extra; getTargetUserId overwrites it from mConversation
     * whenever a conversation is present.
     */
    private String mTargetUserId = "";
    /**
     * Read from the "entityId" extra and passed on to the conversation lookup in
     * getConversationIdByFrom.
     */
    private String to_usergroup_id = "";
    /**
     * Replaced by each accepted bus event; it stays null when the intent carries no conversation,
     * no conversation id, no target user and no team info with a conversation id.
     */
    private Conversation mConversation;
    //会话类型
    private int mChatType = 1;
    //未播放语音消息
    private volatile List<Message> mUnPlayVoiceMsgs;
    //上一次未读消息sid
    private long startSid = 0;
    //上一次未读消息时间戳
    private long startTime = System.currentTimeMillis() / 1000;

    /**
     * Read from the "teamInfoBean" extra; it is the last fallback source of a conversation id in
     * initIntentData.
     */
    private TeamCreatBean.DataBeanX.ConversationsBean mTeamInfoBean;

    private ProposalBean proposalBean;

    //搜索消息ID
    private long mSearchMsgId = 0;
    /**
     * Kept so that initIntentData and getConversationIdByFrom can read the extras after
     * construction.
     */
    private Intent mIntent;

    /**
     * The bus registration made here lasts until onDestroy unregisters it, so the subscribers
     * below keep firing until then.
     */
    public ChatDataController(ChatActivity context, Intent intent) {
        RxBus.get().register(this);
        this.context = context;
        mIntent = intent;
    }

    /**
     * Returns the stored unplayed voice messages whose sid is strictly greater than firstMsgId, in
     * stored order; for example, sids 5, 8 and 12 with firstMsgId 8 give only 12. It returns an
     * empty list, never null, when nothing is stored.
     */
    public List<Message> getUnPlayVoiceMsgIds(long firstMsgId) {
        List<Message> unPlayVoiceList = new ArrayList<>();
        if (mUnPlayVoiceMsgs == null || mUnPlayVoiceMsgs.isEmpty()) {
            return unPlayVoiceList;
        }
        for (int i = 0; i < mUnPlayVoiceMsgs.size(); i++) {
            if (mUnPlayVoiceMsgs.get(i).getSid() > firstMsgId) {
                unPlayVoiceList.add(mUnPlayVoiceMsgs.get(i));
            }
        }
        return unPlayVoiceList;
    }

    /**
     * Stores the given list reference without copying it, so getUnPlayVoiceMsgIds reads whatever
     * that list holds at call time.
     */
    public void setUnPlayVoiceMsgs(List<Message> upPlayMessage) {
        mUnPlayVoiceMsgs = upPlayMessage;
    }

    public long getStartSid() {
        return startSid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartSid(long startSid) {
        this.startSid = startSid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSearchMsgId(long mSearchMsgId) {
        this.mSearchMsgId = mSearchMsgId;
    }

    //会话
    public Conversation getConversation() {
        return mConversation;
    }

    //会话名称
    public String getConversationName() {
        return mConversationName;
    }

    public void setConversationName(String conversationName) {
        mConversationName = conversationName;
    }

    //会话ID
    public String getConversationId() {
        return mConversationId;
    }

    //群组ID 个人ID
    public String getTargetUserId() {
        // Prefers the conversation's target user id over the intent value and caches it back into
        // the field.
        if (mConversation != null) {
            mTargetUserId = mConversation.getTargetUserId();
        }
        return mTargetUserId;
    }

    //群组ID
    public String getTo_usergroup_id() {
        return to_usergroup_id;
    }

    //搜索消息ID
    public long getSearchMsgId() {
        return mSearchMsgId;
    }

    //会话类型
    public int getChatType() {
        return mChatType;
    }

    public TeamCreatBean.DataBeanX.ConversationsBean getTeamInfoBean() {
        return mTeamInfoBean;
    }

    public ProposalBean getProposalBean() {
        return proposalBean;
    }

    public void setProposalBean(ProposalBean proposalBean) {
        this.proposalBean = proposalBean;
    }

    public String getProjectId() {
        return mProjectId;
    }

    /**
     * Needs the activity's adapter to exist already; it lets the adapter pull the head image
     * through onGetConversationHeadImg.
     */
    public void registListener() {
        MsgListAdapter adapter = context.getAdapter();
        adapter.setOnConversationInfoListener(this);
    }

    /**
     * Resets the search id so later reads of getSearchMsgId return 0.
     */
    public void onDestroy() {
        RxBus.get().unregister(this);
        mSearchMsgId = 0;
    }

    /**
     * 初始化界面数据
     */
    public void initIntentData() {
        // A missing searchMsgId gives 0, and a missing chatType falls back to the private chat
        // type's value.
        mSearchMsgId = mIntent.getLongExtra("searchMsgId", 0);
        mTargetUserId = mIntent.getStringExtra("targetUserId");
        to_usergroup_id = mIntent.getStringExtra("entityId");
        mConversation = (Conversation) mIntent.getSerializableExtra("conversation");
        mChatType = mIntent.getIntExtra("chatType", ChatType.privat.value());
        mTeamInfoBean = (TeamCreatBean.DataBeanX.ConversationsBean) mIntent.getSerializableExtra("teamInfoBean");
        proposalBean = (ProposalBean) mIntent.getSerializableExtra("proposalBean");

        // Fallback order: a passed Conversation, then the "conversationId" extra, then the target
        // user, then the team info.
        if (mConversation != null) {
            mConversationId = mConversation.getChatId();
            context.checkBelong(mConversation.getBelong(), mConversation.getName());
        } else {
            mConversationId = mIntent.getStringExtra("conversationId");
            //根据会话ID获取会话
            if (!TextUtils.isEmpty(mConversationId)) {
                // Builds a bare Conversation that holds only the chat id; the full data arrives
                // later through bus events that replace it.
                mConversation = new Conversation();
                mConversation.setChatId(mConversationId);
                getMessages(mConversation, startSid, startTime);
            } else if (!TextUtils.isEmpty(mTargetUserId)) {
                // The lookup result comes back as a GET_TARGET_CONVERSATION event, which
                // onGetTargetConversation handles, and it then loads the messages.
                getConversationIdByFrom();
            } else {
                if (mTeamInfoBean != null) {
                    // Team info with an empty conversation id leaves mConversation null and shows
                    // no toast.
                    if (!TextUtils.isEmpty(mTeamInfoBean.getConversation_id())) {
                        mConversationId = mTeamInfoBean.getConversation_id();
                        mConversation = new Conversation();
                        mConversation.setChatId(mConversationId);
                        context.checkBelong(mTeamInfoBean.getBelong(), mTeamInfoBean.getName());
                    }
                } else {
                    // Shown only when none of the four sources was supplied.
                    ToastUtils.showToast("会话创建失败");
                }
            }
        }
    }

    //根据会话关联ID获取会话
    private void getConversationIdByFrom() {
        String from = mIntent.getStringExtra("from");
        IMUtils.getConversationInfo(from, mTargetUserId, to_usergroup_id, mChatType);
    }

    //获取消息
    public void getMessages(Conversation conversation, long startSid, long startTime) {
        // The from-notification flag is read and then cleared, so only the first load after
        // opening from a notification passes true.
        boolean isFormNotify = context.isFromNotify();
        if (isFormNotify) {
            context.setFromNotify(false);
        }
        IMManager.getConversationMsgList(conversation, startSid, startTime, isFormNotify);
    }

    /**
     * 会话信息更新
     *
     * @param result
     */
    @Subscribe(tags = @Tag("GET_CONVERSATION_INFO_TAG"))
    public void updateConvasertion(Conversation result) {
        // Drops the event once the activity is finishing, so no views are touched.
        if (context.isFinishing()) {//activity已销毁则不处理
            return;
        }
        // Accepts only updates for this chat's id; a null id drops every event.
        if (mConversationId == null || !mConversationId.equals(result.getChatId())) {
            return;
        }
        mConversation = result;
        context.unReadNumUp();
        //项目类型会话获取关联项目信息
        if (result.isProjectConversation()) {//会话关联项目
            // The id comes back asynchronously as a CONVERSATION_PROJECT_ID event and is stored by
            // onGetProjectId.
            IMHttpClient.getProjectId(context, mConversationId);
        }

        context.setReadStatus(1);
        //初始化界面显示
        View titleView = context.getTitleView();
        AvatarWithBoxView headView = context.getHeadView();
        ImageView titleBarTopArrow = context.getTitleBarTopArrow();
        ImageView phoneView = context.getPhoneView();
        ImageView projectView = context.getProjectView();
        TextView nameView = context.getNameView();
        View CnameMainView = context.getCNameMainView();
        ChatView chatView = context.getChatView();

        // The branches are tested in order; the group range check is half-open, so it excludes the
        // assistant value, and anything unmatched hides the phone icon and the input.
        if (ChatType.assistant.value() == result.getType()) {
            titleView.setVisibility(View.VISIBLE);
            headView.updateAvatar(R.drawable.yunzhushou);
            nameView.setText("沃客信小助手");
            TextViewUtils.setTextDrawable(context, com.bravivio.hotel.R.drawable.yunliao_xinxin_small, nameView, 2);
            phoneView.setVisibility(View.GONE);
            projectView.setVisibility(View.GONE);
            chatView.hideChatInputView();
        } else if (ChatType.bot_uniform.value() == result.getType() || ChatType.exmailAssistant.value() == result.getType()) {
            titleView.setVisibility(View.GONE);
            CnameMainView.setVisibility(View.VISIBLE);
            phoneView.setVisibility(View.GONE);
            projectView.setVisibility(View.GONE);
            chatView.hideChatInputView();
        } else if (ChatType.inform.value() == result.getType()) {
            titleView.setVisibility(View.VISIBLE);
            phoneView.setVisibility(View.GONE);
            projectView.setVisibility(View.GONE);
            titleBarTopArrow.setVisibility(View.GONE);
            chatView.hideChatInputView();
        } else if (result.getType() >= ChatType.groupPrivate.value() && result.getType() < ChatType.assistant.value()) {
            //项目与会话绑定或解绑后状态变化
            if (result.isProjectConversation()) {//会话关联项目
                projectView.setVisibility(View.VISIBLE);
            } else {
                projectView.setVisibility(View.GONE);
            }
            chatView.showChatInputView();
        } else if (result.getType() == ChatType.recruit_child.value()) {
            titleView.setVisibility(View.GONE);
            CnameMainView.setVisibility(View.VISIBLE);
            projectView.setVisibility(View.GONE);
            phoneView.setVisibility(View.GONE);
            chatView.showChatInputView();
        } else if (result.getType() == ChatType.unsport.value()) {
            phoneView.setVisibility(View.GONE);
            projectView.setVisibility(View.GONE);
            chatView.showChatInputView();
        } else if (result.getType() == ChatType.privat.value()) {
            phoneView.setVisibility(View.VISIBLE);
            chatView.showChatInputView();
        } else {
            phoneView.setVisibility(View.GONE);
            chatView.hideChatInputView();
        }
        // Runs after the type branch, so a belong value other than 1 hides the phone and project
        // icons whatever the type.
        if (result.getBelong() != 1) {
            phoneView.setVisibility(View.GONE);
            projectView.setVisibility(View.GONE);
        }

        //根据属性显示业务界面
        context.checkBelongView(result.getBelong(), result.getName());

        mConversationId = result.getChatId();
        mConversationName = result.getName();
        // Redraws the name, company line, avatar and tag from the accepted conversation.
        setConversationInfo(result);
        //更新草稿
        chatView.getChatInputView().setInputValue(mConversation.getDraft(), mConversation.getExtra(), mConversation.getName());
        //查询归档状态
        context.initArchivedStatus();
        context.initAtIcon();//初始化@显示
        context.loadConversationInfo();
        //获取当前视频会议成员
        context.initVideoConferenceMembers();
    }

    /**
     * 更新聊天界面头像和名称
     */
    public void setConversationInfo(Conversation result) {
        // The fields are set even when the name is empty; the name views change only for a
        // non-empty name, while the avatar and tag are always updated.
        this.mConversation = result;
        mConversationId = result.getChatId();
        mConversationName = result.getName();
        if (!TextUtils.isEmpty(mConversationName)) {
            TextView nameView = context.getNameView();
            TextView CnameView = context.getCNameView();
            TextView companyNameView = context.getCompanyNameView();

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // A private group gets an icon drawable on nameView only, not on CnameView; a public
            // group gets a "#" prefix instead.
            if (mConversation.isPrivateGroup()) {//私有群组前面添加私有图标
                TextViewUtils.setTextDrawable(context, com.bravivio.hotel.R.drawable.msg_icon_siyou, nameView, 0);
                spannableStringBuilder.append(mConversationName);
            } else if (mConversation.isPublicGroup()) {//公有群组前面添加#
                spannableStringBuilder.append("#");
                spannableStringBuilder.append(mConversationName);
            } else {
                spannableStringBuilder.append(mConversationName);
                if (mConversation.isMe()) {
                    spannableStringBuilder.append("(我)");
                    // The span covers only the appended "(我)". For the name "Li", length 2, the
                    // builder ends at length 5, so characters 2 to 5 are drawn in the translucent
                    // grey.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), mConversationName.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            nameView.setText(spannableStringBuilder);
            CnameView.setText(spannableStringBuilder);

            // With a company name, CnameView shrinks to 14 so both lines fit; without one it goes
            // back to 17 and the company line is removed.
            if (!TextUtils.isEmpty(result.getTargetUsergroupName())) {
                companyNameView.setText(result.getTargetUsergroupName());
                companyNameView.setVisibility(View.VISIBLE);
                CnameView.setTextSize(14);
            } else {
                companyNameView.setText("");
                companyNameView.setVisibility(View.GONE);
                CnameView.setTextSize(17);
            }
        }
        AvatarWithBoxView headView = context.getHeadView();
        headView.updateAvatarAndBox(mConversation.getAvatarBg(), mConversation.getHeadImg());
        GroupTagUtils.setTag(context.getTagView(), result.getType(), result.getBusinessType());
    }

    /**
     * 更新会话
     *
     * @param result 更新的会话
     */
    @Subscribe(tags = {@Tag("CONVERSATION_INFO_UPDATE")})
    public void onConversationInfoUpdate(Conversation result) {
        // Null payloads are ignored; anything else goes through the same id check in
        // updateConvasertion.
        if (result != null) {
            updateConvasertion(result);
        }
    }

    /**
     * 更新会话
     *
     * @param list 更新的会话
     */
    @Subscribe(tags = {@Tag("CONVERSATION_USER_INFO_UPDATE")})
    public void onConversationInfosUpdate(ArrayList<Conversation> list) {
        if (list == null || list == null) {
            return;
        }
        Conversation conversation = null;
        // The loop does not break, so when ids repeat the last matching entry is the one applied.
        for (int i = 0; i < list.size(); i++) {
            if (mConversationId != null && mConversationId.equals(list.get(i).getChatId())) {
                conversation = list.get(i);
            }
        }
        if (conversation != null) {
            updateConvasertion(conversation);
        }
    }

    /**
     * 监听用户信息更新
     *
     * @param uerId
     */
    @Subscribe(tags = {@Tag("USER_INFO_UPDATE")})
    public void onUserInfoUpdate(String uerId) {
        // Resets paging to the newest point and reloads, so the shown messages pick up the new
        // user info.
        startSid = 0L;
        startTime = System.currentTimeMillis() / 1000L;
        getMessages(mConversation, startSid, startTime);
    }

    /**
     * 根据groupId获取会话信息
     */
    @Subscribe(tags = {@Tag("GET_TARGET_CONVERSATION")}, thread = EventThread.MAIN_THREAD)
    public void onGetTargetConversation(Conversation conversation) {
        if (conversation != null) {
            // Accepts the result when no id is known yet, as after a target-user lookup, or when
            // it matches the current id, and then copies the intent's target user onto it.
            if (TextUtils.isEmpty(mConversationId) || conversation.getChatId().equals(mConversationId)) {
                mConversationId = conversation.getChatId();
                mConversation = conversation;
                mConversation.setTargetUserId(mTargetUserId);
                getMessages(mConversation, startSid, startTime);
                context.getTargetLeaveStatus();
            }
        }
    }

    /**
     * 会话获取项目ID
     */
    @Subscribe(tags = {@Tag("CONVERSATION_PROJECT_ID")})
    public void onGetProjectId(String projectId) {
        mProjectId = projectId;
    }

    /**
     * 会话信息同步
     *
     * @param conversationsBeans
     */
    @Subscribe(tags = {@Tag("SYNC_CONVERSATIONS")})
    public void onPushChatInfo(ArrayList<Conversation> conversationsBeans) {
        boolean isChatBelong = false;
        if (conversationsBeans != null && !conversationsBeans.isEmpty()) {
            for (Conversation bean : conversationsBeans) {
                // Compares against the activity's conversation id, not the mConversationId field.
                if (bean != null && context.getConversationId().equals(bean.getChatId())) {
                    isChatBelong = true;
                    break;
                }
            }
        }
        if (isChatBelong) {
            // Clears the adapter without notifying, then reloads from the newest position.
            context.getAdapter().clearNotNotify();
            startSid = 0L;
            startTime = System.currentTimeMillis() / 1000L;
            getMessages(mConversation, startSid, startTime);
        }
    }

    @Override
    public String onGetConversationHeadImg() {
        if (mConversation != null) {
            return mConversation.getHeadImg();
        }
        return "";
    }
}
