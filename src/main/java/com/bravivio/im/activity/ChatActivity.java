/*
 * Chat screen that acts as a hub for a set of per-concern controllers, which reach each other's
 * data and actions through this activity's public delegating methods. onCreate reads the launch
 * flags, builds every controller, lets ChatInitController build the views, lets ChatDataController
 * read the intent and then registers the controllers' listeners. onResume and onPause bracket the
 * voice-playback controller, the receive status and the visible state, and onDestroy tears down
 * all controllers and the RxBus registration. The activity also watches decor-view layout passes
 * to detect the soft keyboard. It routes results from the file manager, camera, gallery, cloud
 * disk and @-member chooser into file sends or @ mentions.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.controller.chat.AtController;
import com.bravivio.im.activity.controller.chat.BottomMenuController;
import com.bravivio.im.activity.controller.chat.ChatDataController;
import com.bravivio.im.activity.controller.chat.ChatHeaderController;
import com.bravivio.im.activity.controller.chat.ChatInitController;
import com.bravivio.im.activity.controller.chat.ChatStatusController;
import com.bravivio.im.activity.controller.chat.MsgController;
import com.bravivio.im.activity.controller.chat.MsgDraftController;
import com.bravivio.im.activity.controller.chat.MsgLocationController;
import com.bravivio.im.activity.controller.chat.PowerController;
import com.bravivio.im.activity.controller.chat.ReadStatusController;
import com.bravivio.im.activity.controller.chat.VideoConferenceController;
import com.bravivio.im.activity.controller.chat.VoiceHolderController;
import com.bravivio.im.activity.host.AtSuspensionHost;
import com.bravivio.im.activity.host.NewMsgSuspensionHost;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.view.VideoConfrenceView;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.messages.MessageList;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.imui.view.AvatarWithBoxView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnGlobalLayoutListener so that initDecorView can register the activity itself on the
 * decor view's tree observer.
 */
public class ChatActivity extends BaseActivity implements  ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Each controller is created once in initController with this activity as its host, and
     * destroyController calls onDestroy on each of them.
     */
    private BottomMenuController mBottomMenuController;
    private ChatStatusController mChatStatusController;
    private ChatInitController mChatInitController;
    private ChatHeaderController mChatHeaderController;
    private MsgDraftController mMsgDraftController;
    private MsgController mMsgController;
    private ReadStatusController mReadStatusController;
    private MsgLocationController mMsgLocationController;
    private ChatDataController mChatDataController;
    private AtController mAtController;
    private VideoConferenceController mVideoConferenceController;
    private PowerController mPowerController;

    /**
     * Unlike the other controllers it is not built in initController: a new instance is created on
     * every onResume and destroyed in onPause, so it is null until the first resume, which is why
     * addNewVoiceMsg checks it.
     */
    private VoiceHolderController voiceHolderController;

    //监听
    private View mDecorView;
    /**
     * Status bar height in pixels, subtracted in onGlobalLayout so the reported keyboard height
     * excludes the status bar.
     */
    private int mStatusHeight;
    /**
     * One-shot flag: only the value 0 makes onResume scroll to the bottom, after which it is reset
     * to -1; any other value is ignored.
     */
    private int mClickImageId = -1;
    /**
     * Read from the "fromClickNotify" extra, defaulting to false, and changeable later through
     * setFromNotify.
     */
    private boolean fromNotify;
    /**
     * True from onCreate until onDestroy starts, so callbacks can check whether the screen is
     * still usable.
     */
    private boolean isAlive;//activity是否存活
    /**
     * Read from the "fromClickShare" extra; when true, onBackPressed may open a main screen
     * instead of just going back.
     */
    private boolean fromSystemShare;
    /*是否在后台*/
    private boolean isActivityBackground;

    @Override
    protected boolean isShowToolbar() {
        // Hides the base activity's toolbar; the chat layout's own title views are reached through
        // ChatInitController.
        return false;
    }

    @Override
    protected int getViewId() {
        // Layout inflated by the base activity; its root is the currView passed to
        // ChatInitController.
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the activity receives bus events for
        // its whole lifetime.
        RxBus.get().register(this);
        // The shared player is given the application context, not the activity, so the singleton
        // does not hold on to this screen.
        AudioPlayer.getInstance().setmContext(getApplicationContext());
        isAlive=true;
        initIntentData();
        // All controllers must exist before the next steps, because initView, initIntentData and
        // registListener all call into them.
        initController();
        // Views and adapter are built before the data controller reads the intent, and listeners
        // are registered only after both.
        mChatInitController.initView();
        mChatDataController.initIntentData();
        registControllerListener();
        cleanNotification();

    }

    private void cleanNotification() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Scrolls once after returning from a screen that set the click id to 0, then resets so
        // later resumes do not scroll.
        if (mClickImageId == 0) {
            mMsgController.scrollToBottom();
            mClickImageId=-1;
        }
        // Re-applies the conversation's message-receive setting each time the screen comes back.
        mChatStatusController.initRevStatus();//打开接收消息形式
        isActivityBackground=false;
        // The adapter may not exist yet, and an empty list has nothing to redraw, so a full
        // refresh is done only when it holds items.
        if (getAdapter()!=null&&getAdapter().getItemCount()>0){
            getAdapter().notifyDataSetChanged();
        }
        // Paired with onPause, which destroys the previous instance, so a fresh voice controller
        // is used for each foreground period.
        voiceHolderController = new VoiceHolderController(this);
        // Refreshes the video-conference member list each time the screen is shown.
        mVideoConferenceController.getVideoConferenceMembers();
    }

    private void initIntentData() {
        // Both flags default to false when the launching intent lacks the extra.
        fromNotify = getIntent().getBooleanExtra("fromClickNotify", false);
        fromSystemShare = getIntent().getBooleanExtra("fromClickShare", false);
    }

    /**
     * 初始化控制类
     */
    private void initController() {
        // Each controller gets this activity as host; ChatDataController also gets the launching
        // Intent and ChatInitController gets the root view currView.
        mAtController = new AtController(this);
        mBottomMenuController = new BottomMenuController(this);
        mChatDataController = new ChatDataController(this,getIntent());
        mChatHeaderController =new ChatHeaderController(this);
        mChatInitController = new ChatInitController(this,currView);
        mChatStatusController = new ChatStatusController(this);
        mMsgController =new MsgController(this);
        mMsgDraftController = new MsgDraftController(this);
        mMsgLocationController =new MsgLocationController(this);
        mReadStatusController = new ReadStatusController(this);
        mVideoConferenceController = new VideoConferenceController(this);
    }

    /**
     * 注册所有View的点击事件
     */
    private void registControllerListener() {
        // Only seven controllers register listeners here; the bottom menu, init, location and
        // video-conference controllers are not registered.
        mAtController.registListener();
        mChatHeaderController.registListener();
        mChatStatusController.registListener();
        mMsgController.registListener();
        mMsgDraftController.registListener();
        mReadStatusController.registListener();
        mChatDataController.registListener();
    }

    /**
     *所有控制类的onDestroy
     */
    private void destroyController() {
        // Mirrors initController: every controller created there receives onDestroy here, while
        // the voice controller is handled in onPause.
        mAtController.onDestroy();
        mBottomMenuController.onDestroy();
        mChatDataController.onDestroy();
        mChatHeaderController.onDestroy();
        mChatInitController.onDestroy();
        mChatStatusController.onDestroy();
        mMsgController.onDestroy();
        mMsgDraftController.onDestroy();
        mMsgLocationController.onDestroy();
        mReadStatusController.onDestroy();
        mVideoConferenceController.onDestroy();
    }


    /**
     * 初始化View
     */
    public void initDecorView() {
        // Must be called before a layout pass can reach onGlobalLayout, since that method reads
        // mDecorView and mStatusHeight set here.
        mStatusHeight = ScreenUtil.getStatusBarHeight(this);
        mDecorView = getWindow().getDecorView();
        // The listener added here is removed in onDestroy.
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isFromNotify() {
        return fromNotify;
    }

    public void setFromNotify(boolean fromNotify) {
        this.fromNotify = fromNotify;
    }

    public boolean isAlive(){
        return isAlive;
    }

    public void setClickImageId(int clickImageId) {
        this.mClickImageId = clickImageId;
    }

    public boolean isActivityBackground() {
        return isActivityBackground;
    }

    /**
     * 从ChatHeaderController来
     * @return 头部的全局消息id
     */
    public String getHeadMsgId() {
        // The header's message id is owned by ChatHeaderController; the activity only forwards it.
        return mChatHeaderController.getHEADER_VIEW_MSG_ID();
    }

    /*↓↓↓↓↓↓↓↓↓↓↓↓从ChatDataController中来数据↓↓↓↓↓↓↓↓↓↓↓↓↓*/
    public String getConversationId() {
        // Conversation identity, name, search id, start sid and time all live in
        // ChatDataController; these methods only forward to it.
        return mChatDataController.getConversationId();
    }

    public Conversation getConversation(){
        return mChatDataController.getConversation();
    }

    public String getConversationName() {
        return mChatDataController.getConversationName();
    }

    public void setConversationName(String conversationName) {
        mChatDataController.setConversationName(conversationName);
    }

    public long getSearchMsgId() {
        return mChatDataController.getSearchMsgId();
    }

    public void setSearchMsgId(long msgSid) {
         mChatDataController.setSearchMsgId(msgSid);
    }

    public boolean isSearchStatus() {
        // Search status lives in MsgLocationController while the searched message id lives in
        // ChatDataController, so both must be kept in step.
        return mMsgLocationController.isSearchStatus();
    }

    public void setSearchStatus(boolean searchStatus) {
       mMsgLocationController.setSearchStatus(searchStatus);
    }

    public String getTargetUserId(){
        return mChatDataController.getTargetUserId();
    }

    public long getStartSid() {
        return mChatDataController.getStartSid();
    }

    public long getStartTime() {
        return mChatDataController.getStartTime();
    }

    public void setStartSid(long sid) {
        mChatDataController.setStartSid(sid);
    }

    public void setStartTime(long time) {
        mChatDataController.setStartTime(time);
    }
    /*↑↑↑↑↑↑↑↑↑↑↑↑从ChatDataController中来数据↑↑↑↑↑↑↑↑↑↑↑↑*/

    /*↓↓↓↓↓↓↓↓↓↓↓↓从ChatInitController中来数据↓↓↓↓↓↓↓↓↓↓↓*/
    public MsgListAdapter<Message> getAdapter() {
        // May return null before the views are built, as the check in onResume assumes.
        return mChatInitController.getAdapter();
    }
    public MessageList getMessageList() {
        return mChatInitController.getMessageList();
    }

    public ChatView getChatView() {
        return mChatInitController.getChatView();
    }

    public TextView getTagView() {
        return mChatInitController.getTagView();
    }

    public AtSuspensionHost getAtSuspensionHost() {
        return mChatInitController.getAtSuspensionHost();
    }

    public NewMsgSuspensionHost getNewMsgSuspensionHost() {
        return mChatInitController.getNewMsgSuspensionHost();
    }

    public VoiceHolderController getVoiceHolderController() {
        return voiceHolderController;
    }

    /**
     * Lets other code replace the voice controller; onResume still replaces it again on the next
     * resume.
     */
    public void setVoiceHolderController(VoiceHolderController voiceHolderController) {
        this.voiceHolderController = voiceHolderController;
    }

    public View getTitleView(){
        return mChatInitController.getTitleView();
    }

    public ImageView getStatusView(){
        return mChatInitController.getStatusView();
    }

    public ImageView getTitleBarTopArrow(){
        return mChatInitController.getTitleBarTopArrow();
    }

    public TextView getNameView(){
        return mChatInitController.getNameView();
    }

    public TextView getCNameView(){
        return mChatInitController.getCNameView();
    }

    public TextView getCompanyNameView(){
        return mChatInitController.getCompanyNameView();
    }

    public RelativeLayout getCNameMainView(){
        return mChatInitController.getCNameMainView();
    }

    public AvatarWithBoxView getHeadView(){
        return mChatInitController.getHeadView();
    }

    public ImageView getPhoneView(){
        return mChatInitController.getPhoneView();
    }

    public ImageView getProjectView(){
        return mChatInitController.getProjectView();
    }
    public LinearLayout getPopWindow(){
        return mChatInitController.getPopWindow();
    }
    public ImageView getMuteView(){
        return mChatInitController.getMuteView();
    }

    /**
     * 打电话
     */
    public void showPhoneDialog(){
        mBottomMenuController.showPhoneDialog();
    }

    /**
     * 加入视频会议
     */
    public void joinVideoconference(){
        mVideoConferenceController.joinVideoconference();
    }

    /**
     * 所有的视频会议抽屉，视频会议View
     */
    public VideoConfrenceView getVideoConfrenceView() {
        return mChatInitController.getVideoConfrenceView();
    }

    /**
     * 权限回收已使用到ChatView
     * @param visibility
     */
    public void showAuthView(int visibility){
        // Both view helpers act on ChatView, so they must not be called before ChatInitController
        // has created it.
        getChatView().showAuthView(visibility);
    }

    /**
     * 显示离开 回收提示使用到ChatView
     * @param name
     * @param visibility
     */
    public void showLeaveView(String name,int visibility){
        getChatView().showLeaveView(name,visibility);
    }
    /*↑↑↑↑↑↑↑↑↑↑↑↑从ChatInitController中来数据↑↑↑↑↑↑↑↑↑↑↑*/

    /**
     * 从ChatStatusController中来
     * 获取对方是否离开
     */
    public void checkBelong(int belong, String name) {
         // Forwarded to ChatStatusController, which decides the leave state from the belong value
         // and name.
         mChatStatusController.checkBelong(belong,name);
    }
    /**
     * 从ChatStatusController中来
     * 获取对方是否离开
     */
    public void checkBelongView(int belong, String name) {
        mChatStatusController.checkBelongView(belong,name);
    }

    /**
     * 从ChatStatusController中来
     * 获取自己是否离开
     */
    public void getTargetLeaveStatus() {
      mChatStatusController.getTargetLeaveStatus();
    }

    /**
     * 从ChatDataController中来
     * 加载所有信息
     */
    public void getMessages() {
        // Loads from the start point stored in ChatDataController, which setStartSid and
        // setStartTime change before a reload.
        Conversation conversation = mChatDataController.getConversation();
        long sid = mChatDataController.getStartSid();
        long time = mChatDataController.getStartTime();
        mChatDataController.getMessages(conversation, sid, time);
    }

    /**
     * 从ChatHeaderController中来
     * 加载群信息
     */
    public void getGroupInfo() {
        // The group id is the current conversation id held by ChatDataController.
        String conversationId = mChatDataController.getConversationId();
        mChatHeaderController.getGroupInfo(conversationId);

    }

    /**
     * 从ChatHeaderController中来
     * 头部拉群历史消息
     * @param teamInfoBean
     * @return
     */
    public Message headerViewData(TeamInfoBean teamInfoBean) {
        Conversation  conversation = mChatDataController.getConversation();
        // Passes the current conversation along so the header controller can build the header
        // message for it.
        return mChatHeaderController.headerViewData(teamInfoBean,conversation);
    }

    /**
     * 长按他人头像时@该成员
     * @param message
     */
    public void onAvatarLoneClick(Message message) {
        // Long-pressing one's own avatar does nothing: the sender id is compared with the
        // logged-in user's UUID.
        if (message.getSenderUserId().equals(IMToken.init().getUUID())) {
            return;
        }
        // Only conversation types 1 to 5 inclusive take an @; for example type 3 inserts a
        // mention, while type 0 or 6 falls through and does nothing.
        if (message.getConversationType() <= 5 && message.getConversationType() > 0) {

            ArrayList<ChooseAtUserInfoBean> chooseAtList = new ArrayList<>();
            // Wraps the single sender in a one-element list so it goes through the same handler as
            // the member-chooser result for request 10086.
            chooseAtList.add(new ChooseAtUserInfoBean(message.getSenderUserId(), message.getSenderName()));

            mAtController.atSelectListResult(chooseAtList);

            return;
        }

    }
    /*↑↑↑↑↑↑↑↑↑↑↑↑从ChatHeaderController中来↑↑↑↑↑↑↑↑↑↑↑↑*/


    /**
     * 设置@消息数据
     */
    public void setAtSuspHostData() {
        mAtController.setAtSuspHostData();
    }
    /**
     * 设置新消息数据
     */
    public void setNewMsgSusHostData() {
        mAtController.setNewMsgSuspHostData();
    }

    /**
     * 设置已读
     */
    public void setReadStatus(int scene) {
        mReadStatusController.sendReadStatus(scene);
    }

    /**
     * 会话被隐藏后再次显示
     */
    public void initArchivedStatus() {
        mChatStatusController.initArchivedStatus();
    }

    /**
     * @功能 收到@消息  初始化@箭头
     */

    public void initAtIcon() {
        mChatStatusController.initAtIcon();
    }



    /**
     * @功能 更新音视频会议的会话成员
     */
    public void initVideoConferenceMembers() {
        mVideoConferenceController.initConversation(mChatDataController.getConversation());
    }




    /**
     * 上报未读数量(总未读数减去当前会话未读数)
     */
    public void unReadNumUp() {

        // Only conversations whose receive status is notify take part; for others no unread count
        // is reported.
        int status = IMSPUtil.instance().getConversationRevStatus(mChatDataController.getConversation().getChatId());
        if (status == ChatReceiveStatus.notify.value()) {
            int unReadCountConv =mChatDataController.getConversation().getUnreadCount();
            // Nothing is sent when this conversation has no unread messages.
            if (unReadCountConv > 0) {
                int totalUnreadNum = IMSPUtil.instance().getUnreadNum();

                // Reports the total minus this conversation's unread count, clamped at zero; for
                // example 12 total and 5 here gives 7, while 3 total and 5 here gives -2, reported
                // as 0.
                int unreadnum = totalUnreadNum - unReadCountConv;
                if (unreadnum < 0) {
                    unreadnum = 0;
                }
                IMHttpClient.unreadup(unreadnum);
            }
        }
    }

    /**
     * 加载会话信息
     */

    public void loadConversationInfo() {
        String conversationId = mChatDataController.getConversationId();
        mChatStatusController.loadConversationInfo(conversationId);
    }

    /**
     * 向上定位到新消息msg
     */
    public void locationUpMsg(long msgSid) {
        // Moving up also records the target as the search message id; moving down does not.
        mChatDataController.setSearchMsgId(msgSid);
        mMsgLocationController.locationMessage(msgSid);
    }
    /**
     * 向下定位到新消息msg
     */
    public void locationDownMsg(long msgSid) {
        // Passes 1 as the second argument to select the downward locating mode of
        // MsgLocationController.
        mMsgLocationController.locationMessage(msgSid, 1);
    }

    /**
     * 定位到搜索的消息
     * @param isFirst
     */
    public void locationSearchMsg(boolean isFirst) {
        mMsgLocationController.locationSearchMsg(isFirst);
    }

    /**
     * 判断是否是单聊
     */
    public boolean isPrivateChat(){
        return mMsgController.isPrivateChat();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns the rxPermissions instance held by the base activity.
        return rxPermissions;
    }

    public void setConversationInfo(Conversation conversation){
        mChatDataController.setConversationInfo(conversation);
    }
    /**
     * 消息转发
     * @param message
     */
    public void share(Message message){
        mBottomMenuController.share(message);
    }

    /**
     * AtSuspensionHost的点击事件
     * @param tagView
     */
    public void showPop(View tagView) {
        mAtController.showPop(tagView);
    }
    /**
     * MESSAGE中的@cmd方法
     */
    public void setCmd() {
        mAtController.setCmd();
    }
    /**
     * 更新CmdView一些参数
     */
    public void updateAtCmd(String visableFirst[]){
        // Forwards the first visible message ids to the @ controller so it can update the @
        // suspension view.
        mAtController.updateCmd(visableFirst);
    }
    public void updatenNewMsgPop(String visableFirst[]){
        mAtController.updateNewMsgSusp(visableFirst);
    }

    public  void showBottomNewMsgSusp(boolean isShowNewMsg){
         mAtController.showBottomNewMsgSusp(isShowNewMsg);
    }

    /**
     * 设置可见状态
     */
    public void setVisibleStatus() {
        mReadStatusController.setVisibleStatus();
    }

    /**
     * 显示消息气泡菜单
     * @param view
     * @param textMessage
     * @param i
     */
    public void showBubbleDialog(View view, Message textMessage, int i) {
        mBottomMenuController.showBubbleDialog(view,textMessage,i);
    }

    public void replyInfoClick(Message message) {
        mBottomMenuController.onReplyMsg(message, 0);
    }

    /**
     * 判断是否离底部
     * @param offset
     */
    public void initBackBottom(int offset) {
        mChatStatusController.initBackBottom(offset);
    }

    /**
     * 消息列表滚动结束
     * @param firstVisibleItem
     * @param lastVisibleItem
     */
    public void messageListScrollFinished(int firstVisibleItem, int lastVisibleItem){
        mMsgController.onMessageListScrollFinished(firstVisibleItem,lastVisibleItem);
    }

    public boolean hasScrollBottom() {
        return mMsgController.isHasScrollBottom();
    }

    public boolean setNewMsgId(String topVisibleID) {
        // Returns whatever the new-message suspension host reports after storing the top visible
        // id.
        return getNewMsgSuspensionHost().setTopMsgId(topVisibleID);
    }
    public void setNewBottomMsgId(long sid){
        getNewMsgSuspensionHost().setBottomMsgSid(sid);
    }
    public void goBottom(boolean isReceiveMsg) {
        getChatView().goBottom(isReceiveMsg);
    }


    public ProposalBean getProposalBean() {
        return mChatDataController.getProposalBean();
    }

    public void setProposalBean(ProposalBean proposalBean) {
        mChatDataController.setProposalBean(proposalBean);
    }

    /**
     * 获取当前会话未读取的语音消息
     * @param headMsgId
     * @return
     */
    public List<com.bravivio.imsdk.bean.db.Message>   getUnPlayVoiceMsgs(long headMsgId){
      return   mChatDataController.getUnPlayVoiceMsgIds(headMsgId);
    }


    /**
     * 保存当前会话未读取语音消息的数据
     * @param upPlayMessage
     */
    public void setUnPlayVoiceMsgs(List<Message> upPlayMessage) {
        mChatDataController.setUnPlayVoiceMsgs(upPlayMessage);
    }

    public String getProjectId() {
        // Null or empty project ids both become "", so callers never get null.
        return TextUtils.isEmpty(mChatDataController.getProjectId()) ? "" : mChatDataController.getProjectId();
    }

    /**
     * 有新的语音消息,监听VoiceHolderController播放组件类
     *
     * @param binddingObject
     */
    public void addNewVoiceMsg(Message binddingObject) {
        // Voice messages arriving before the first onResume or after onPause are dropped, because
        // no voice controller exists then.
        if(voiceHolderController != null){
            voiceHolderController.addVoiceData(binddingObject);
        }
    }

    /**
     * 监听软键盘弹出事件
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // The visible frame shrinks when the soft keyboard covers part of the window.
        mDecorView.getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom - rect.top;
        int height = mDecorView.getHeight();
        // The cast avoids integer division; below 80% of the decor height the keyboard counts as
        // shown, e.g. 1200 of 2000 gives 0.6, while 1940 of 2000 gives 0.97 and counts as hidden.
        boolean visible = (double) displayHeight / height < 0.8;
        // Passes the covered height minus the status bar, e.g. 2000 - 1200 - 60 = 740 pixels; with
        // the keyboard hidden it is 2000 - 1940 - 60 = 0.
        getChatView().getChatInputView().kbStateChange(visible, (height - displayHeight - mStatusHeight));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the conversation's unread count is cleared whenever the
        // screen is closed through finish.
        IMManager.clearUnreadNum(getConversationId());
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback handling while in the background; onResume builds a new controller.
        if(voiceHolderController!=null){
            voiceHolderController.onDestroy();
        }
        AudioPlayer.getInstance().contextPause();
        // Hides the keyboard so it is not left open when the screen returns.
        getChatView().getChatInputView().closeKeyBoard();
        isActivityBackground=true;

    }

    @Override
    public void onDestroy() {
        // All teardown steps share one try block so that super.onDestroy still runs if any of them
        // throws.
        try {
            AudioPlayer.getInstance().contextStop();
            isAlive = false;
            destroyController();
            RxBus.get().unregister(this);
            // removeOnGlobalLayoutListener exists only from API level 16, so older systems skip
            // the removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //文件管理器
        if (requestCode == 100 && data != null) {
            ArrayList<String> filePaths = data.getStringArrayListExtra("uri");
            IMFileMessageService.getInstance().sendFileReq(getConversation().getChatId(),
                    getConversation().getType(), filePaths, "");
        } else if (requestCode == 200) {
            //拍照
            FileUtils.syncPicToSystemAlbum(mContext, mMsgController.pathUrl);
            if (!TextUtils.isEmpty(mMsgController.pathUrl)) {
                File file = new File(mMsgController.pathUrl);
                // When no file exists at the path, nothing is sent and pathUrl is left unchanged.
                if (!file.exists()) {
                    return;
                }
                //更新相册
                FileUtils.syncPicToSystemAlbum(mContext, mMsgController.pathUrl);
                List<String> filePaths = new ArrayList<>();
                filePaths.add(mMsgController.pathUrl);
                //发送文件
                IMFileMessageService.getInstance().sendFileReq(getConversation().getChatId(),
                        getConversation().getType(), filePaths, "");
                // Clears the path after sending so a later camera result cannot send the same
                // photo again.
                mMsgController.pathUrl = "";
            }

        } else if (requestCode == 300 && resultCode == 200) {
            //图库
            ArrayList<Msg.MultiFileBean> multiFileBeanList = new ArrayList<>();
            if (data != null) {
                List<Msg.MultiFileBean> selectedFiles = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                // A missing or empty selection shows an "unsupported file type" toast and sends
                // nothing.
                if (selectedFiles == null || selectedFiles.isEmpty()) {
                    ToastUtils.showToast("当前文件类型不支持");
                    return;
                }

                for (Msg.MultiFileBean selectedFile : selectedFiles) {
                    Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                    // A non-empty file id means the file already exists on the server, so its
                    // stored size, dimensions and thumbnail are copied into the fields used for
                    // sending.
                    if (!TextUtils.isEmpty(selectedFile.getFile_id())) {//复用消息
                        selectedFile.setHeight(selectedFile.getFile_h());
                        selectedFile.setWidth(selectedFile.getFile_w());
                        selectedFile.setSize(selectedFile.getFile_size());
                        selectedFile.setThumbnail_url(selectedFile.getThumbnail());
                        // The type comes from the stored file-type suffix: image, then video, and
                        // anything else is sent as a plain file.
                        if (MsgSectionType.image.value().equals(FileUtils.getFileTypeBySuffix(selectedFile.getFile_type()).value())) {
                            selectedFile.setType(MsgSectionType.image.value());
                        } else {
                            if (MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(selectedFile.getFile_type()).value())) {
                                selectedFile.setType(MsgSectionType.video.value());
                            } else {
                                selectedFile.setType(MsgSectionType.file.value());
                            }
                        }

                        multiFileBeanList.add(selectedFile);
                    } else {
                        File file = new File(selectedFile.getFilePath());
                        String fileSuffix = FileUtils.getFileSuffix(file.getName());
                        // A new upload name is made from the current time in milliseconds plus the
                        // original suffix; for example photo.jpg at 123456 ms becomes 123456.jpg,
                        // while the original name is kept as file_name.
                        String newFileName = System.currentTimeMillis() + "." + fileSuffix;

                        multiFileBean.setOss_name(newFileName);
                        multiFileBean.setFile_name(file.getName());
                        multiFileBean.setSize((int) file.length());
                        multiFileBean.setFile_size((int) file.length());
                        multiFileBean.setFilePath(selectedFile.getFilePath());
                        if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                            multiFileBean.setType(MsgSectionType.image.value());
                        } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
                            multiFileBean.setType(MsgSectionType.video.value());
                            // Videos take width, height and duration from the local media
                            // metadata.
                            MediaUtils.VideoInfoBean bean = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                            multiFileBean.setWidth(bean.width);
                            multiFileBean.setFile_w(bean.width);
                            multiFileBean.setHeight(bean.height);
                            multiFileBean.setFile_h(bean.height);
                            multiFileBean.setDuration(bean.duration);
                        } else {
                            multiFileBean.setType(MsgSectionType.file.value());
                        }
                        // Any local file is also tried as a bitmap; when it decodes, its pixel
                        // size sets the dimensions, and when it does not, for example for most
                        // videos and documents, the earlier values stay.
                        Bitmap bitmap = BitmapFactory.decodeFile(selectedFile.getFilePath());
                        if (bitmap != null) {
                            multiFileBean.setWidth(bitmap.getWidth());
                            multiFileBean.setFile_w(bitmap.getWidth());
                            multiFileBean.setHeight(bitmap.getHeight());
                            multiFileBean.setFile_h(bitmap.getHeight());
                        }


                        multiFileBeanList.add(multiFileBean);
                    }
                }
                // All prepared entries, reused and new, are sent together through MsgController.
                mMsgController.sendFileHandle(multiFileBeanList);
            }
        } else if (requestCode == 300 && resultCode == 400) {
            //网盘
            if (data != null) {
                // Cloud disk result (request 300 with result 400): the entries are already in
                // sendable form and are passed on unchanged unless missing or empty.
                ArrayList<Msg.MultiFileBean> filebeanList = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                if (filebeanList == null || filebeanList.isEmpty()) {
                    return;
                }
                mMsgController.sendFileHandle(filebeanList);
            }
        } else if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (data == null) return;
            //@某人
            ArrayList<ChooseAtUserInfoBean> chooseAtList = (ArrayList<ChooseAtUserInfoBean>) data.getSerializableExtra("ChooseUserResult");
            // The @ chooser result goes to the same handler that avatar long-press uses.
            mAtController.atSelectListResult(chooseAtList);
        }
    }

    @Override
    public void onBackPressed() {
        if (fromSystemShare) {
            // When the screen was opened from a system share and no main activity is running, a
            // main screen is opened instead, and super.onBackPressed is not called in that branch.
            if (AppManager.getAppManager().isMainActivityExist(mContext)){
                super.onBackPressed();
            }else{
                // Company users get the company main screen on the user workspace; others get the
                // regular main screen.
                if (UserProvider.isCompany()){
                    CompanyMainActivity.open(mContext, Workspace.WORKSPACE_USER);
                }else{
                    MainActivity.open(mContext);
                }
            }
        } else {
            super.onBackPressed();
        }
    }
}
