/*
 * Builds the chat screen's views for a ChatActivity and routes taps on them. The constructor
 * registers this controller on RxBus and keeps the activity, the root view and its permission
 * helper. onDestroy unregisters it. initView must run before the getters are used: it looks up the
 * views, creates the message adapter with its image loader and voice-recording callbacks, links
 * pull-to-refresh to the activity's message loading, and creates the two suspension hosts. onClick
 * then handles taps on the back button, title bar, phone icon and project icon, while other code
 * reads the views through the getters.
 */
package com.bravivio.im.activity.controller.chat;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.host.AtSuspensionHost;
import com.bravivio.im.activity.host.NewMsgSuspensionHost;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.view.VideoConfrenceView;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.utils.DevicesUtils;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.chatinput.listener.RecordVoiceListener;
import com.bravivio.imui.commons.ImageLoader;
import com.bravivio.imui.messages.MessageList;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.imui.view.AvatarWithBoxView;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.io.File;

/**
 * Every view field stays null until initView runs, so each getter returns null before that call.
 */
public class ChatInitController extends BaseChatController implements View.OnClickListener {


    private View mRootView;
    private ChatView mChatView;
    private ImageView mBackView;
    private ImageView mMuteView;
    private TextView mNameView;
    private TextView mCNameView;
    private TextView mCompanyNameView;
    private RelativeLayout mCNameMainView;
    private LinearLayout mPopWindow;
    private ImageView mStatusView;
    private TextView mTagView;
    private ImageView mTitleTopArrow;
    private ImageView mPhoneView;
    private ImageView mProjectView;
    private AvatarWithBoxView mHeadView;
    private VideoConfrenceView mVideoConfrenceView;
    private MsgListAdapter<Message> mAdapter;
    private View mTitleView;
    private AtSuspensionHost mAtSuspensionHost;
    private NewMsgSuspensionHost mNewMsgSuspensionHost;

    protected RxPermissions rxPermissions;

    /**
     * Registering on RxBus here is paired with the unregister in onDestroy; if onDestroy is never
     * called, the bus keeps holding this controller. The context field is inherited from
     * BaseChatController and is assigned here.
     */
    public ChatInitController(ChatActivity context, View rootView) {
        RxBus.get().register(this);
        this.context = context;
        this.mRootView = rootView;
        rxPermissions = context.getRxPermissions();
    }

    public View getTitleView() {
        return mTitleView;
    }

    public ChatView getChatView() {
        return mChatView;
    }

    /**
     * Delegates to mChatView, so calling this before initView throws a NullPointerException.
     */
    public MessageList getMessageList() {
        return mChatView.getMessageListView();
    }

    public ImageView getBackView() {
        return mBackView;
    }

    public ImageView getStatusView() {
        return mStatusView;
    }

    public ImageView getTitleBarTopArrow() {
        return mTitleTopArrow;
    }

    public ImageView getMuteView() {
        return mMuteView;
    }

    public ImageView getPhoneView() {
        return mPhoneView;
    }

    public ImageView getProjectView() {
        return mProjectView;
    }

    public TextView getNameView() {
        return mNameView;
    }

    public TextView getCNameView() {
        return mCNameView;
    }

    public TextView getCompanyNameView() {
        return mCompanyNameView;
    }

    public RelativeLayout getCNameMainView() {
        return mCNameMainView;
    }

    public AvatarWithBoxView getHeadView() {
        return mHeadView;
    }

    public LinearLayout getPopWindow() {
        return mPopWindow;
    }

    public TextView getTagView() {
        return mTagView;
    }

    public VideoConfrenceView getVideoConfrenceView() {
        return mVideoConfrenceView;
    }

    public AtSuspensionHost getAtSuspensionHost() {
        return mAtSuspensionHost;
    }

    public NewMsgSuspensionHost getNewMsgSuspensionHost() {
        return mNewMsgSuspensionHost;
    }

    public MsgListAdapter<Message> getAdapter() {
        return mAdapter;
    }

    /**
     * Views are looked up first because the steps that follow use them. initMsgAdapter calls
     * mChatView.setAdapter, so it must come after mChatView is found.
     */
    public void initView() {
        mTitleView = mRootView.findViewById(R.id.rl_title);
        mChatView = mRootView.findViewById(R.id.chat_view);
        mNameView = mRootView.findViewById(bravivio.imsdk.R.id.tv_name);
        mCNameView = mRootView.findViewById(R.id.tv_name_c);
        mCNameMainView = mRootView.findViewById(R.id.rl_name_center);
        mCompanyNameView = mRootView.findViewById(R.id.tv_company_name);
        mHeadView = mRootView.findViewById(R.id.iv_head);
        mBackView = mRootView.findViewById(R.id.iv_back);
        mStatusView = mRootView.findViewById(R.id.iv_status);
        mTitleTopArrow = mRootView.findViewById(R.id.iv_pop);
        mMuteView = mRootView.findViewById(R.id.iv_right);
        mPopWindow = mRootView.findViewById(bravivio.imui.R.id.ll_pop);
        mPhoneView = mRootView.findViewById(R.id.iv_phone);
        mProjectView = mRootView.findViewById(R.id.iv_project);
        mTagView = mRootView.findViewById(R.id.tv_tag_show);
        mVideoConfrenceView = mRootView.findViewById(R.id.video_conference_view);

        mPhoneView.setOnClickListener(this);
        mProjectView.setOnClickListener(this);

        initMsgAdapter();
        mChatView.setBindView();
        context.initDecorView();
        mBackView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        // The screen opens with the centred name block hidden and the title bar visible; other
        // code can change this through getCNameMainView and getTitleView.
        mCNameMainView.setVisibility(View.GONE);
        mTitleView.setVisibility(View.VISIBLE);
        // Pulling down the list asks the activity to load messages; the activity's getMessages
        // decides which ones.
        mChatView.getPtrLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                context.getMessages();
            }
        });
        // Both hosts are built last, each from its own container views in the root layout.
        mAtSuspensionHost = new AtSuspensionHost(context, mRootView.findViewById(R.id.rl_at));
        mNewMsgSuspensionHost = new NewMsgSuspensionHost(context, mRootView.findViewById(R.id.rl_new_msg),
                mRootView.findViewById(R.id.rl_new_msg_bottom));
    }

    private void initMsgAdapter() {

        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // Each image loader here replaces a zero width or height with 200 before calling
        // GlideUtils. For example, loadImage(view, url, 0, 150) loads the image at 200 by 150.
        mAdapter = new MsgListAdapter<>("0", holdersConfig, new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                GlideUtils.loadImage(string, avatarImageView);
            }

            @Override
            public void loadImage(ImageView imageView, String string, int w, int h) {
                if (w == 0) w = 200;
                if (h == 0) h = 200;
                GlideUtils.loadImage(context, imageView, string, w, h);
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {

            }

            @Override
            public void loadImage1(ImageView imageView, String string, int w, int h) {
                if (w == 0) w = 200;
                if (h == 0) h = 200;
                GlideUtils.loadImage1(context, imageView, string, w, h);

            }

            // Same zero-size defaulting as the overload above, and also passes the default image
            // id through to GlideUtils.
            @Override
            public void loadImage1(ImageView imageView, String string, int w, int h,int defalutImgId) {
                if (w == 0) w = 200;
                if (h == 0) h = 200;
                GlideUtils.loadImage1(context, imageView, string, w, h,defalutImgId);
            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string, RoundedCorners roundedCorners) {

            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string, RequestOptions requestOptions) {
                GlideUtils.loadImage(string, avatarImageView,requestOptions);
            }
        });
        mChatView.setAdapter(mAdapter);

        mChatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public boolean hasVoicePermission() {
                // Only reports whether RECORD_AUDIO is already granted; it never asks the user for
                // the permission.
                if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onStartRecord() {

                // Recordings go into a "voice" folder under external storage, which is created
                // when it does not yet exist. Each file is named with a value from
                // DevicesUtils.getUUID.
                String path = Environment.getExternalStorageDirectory().getPath() + "/voice";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                mChatView.setRecordVoiceFile(file.getPath(), DevicesUtils.getUUID());
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {

                // Sends the finished recording to the activity's current conversation as an audio
                // message, using the file's name, its path and the recorded duration.
                IMManager.sendAudioMessage(context.getConversation(), voiceFile.getName(), voiceFile.getPath(), duration);
            }

            @Override
            public void onCancelRecord() {

            }
        });
    }

    @Override
    public void onDestroy() {

        RxBus.get().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Pressing back while the soft keyboard is open only closes the keyboard; a later press,
        // with the keyboard hidden, goes on to the activity's back handling.
        if (v.getId() == R.id.iv_back) {

            if (isSoftShowing()) {
                KeyBoardUtils.closeKeybord(this.context);
            } else {
                this.context.onBackPressed();
            }
        } else if (v.getId() == R.id.rl_title) {
            // A tap on the title returns at once if the activity has no conversation. Otherwise it
            // branches on the conversation type. Unassigned conversations open the detail screen
            // with the current user's UUID from IMToken, while private and assistant chats pass
            // the target user id. Inform and exmailAssistant types do nothing, and any other type
            // is treated as a group, opening the team detail screen with only the conversation id.
            Conversation mConversation = context.getConversation();
            String mTargetUserId = context.getTargetUserId();
            String mConversationId = context.getConversationId();
            if (mConversation == null) {
                return;
            }
            if (ChatType.unsport.value() == mConversation.getType()) {
                //未分配
                IMRouter.startConversationDetail(context, IMToken.init().getUUID(), mConversationId);
            } else if (ChatType.privat.value() == mConversation.getType()) {
                //私聊
                IMRouter.startConversationDetail(context, mTargetUserId, mConversationId);
            } else if (ChatType.assistant.value() == mConversation.getType()) {
                //客服
                IMRouter.startConversationDetail(context, mTargetUserId, mConversationId);
            } else if (ChatType.inform.value() == mConversation.getType() || ChatType.exmailAssistant.value() == mConversation.getType()
            ) {
                //通知  暂时不处理
            } else {
                //群聊
                IMRouter.startTeamConversationDetail(context, mConversationId);
            }
        } else if (v.getId() == R.id.iv_phone) {
            // The phone dialog is built and shown entirely by the activity.
            context.showPhoneDialog();
        } else if (v.getId() == R.id.iv_project) {
            // The activity's project id fills the format placeholder in WebUrl.project_detail, and
            // the resulting address is opened in the web activity.
            IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.project_detail, context.getProjectId()));
        }
    }


    /**
     * Keyboard visibility is worked out by KeyBoardUtils against the activity; onClick relies on
     * this to choose between closing the keyboard and going back.
     */
    public boolean isSoftShowing() {
        return KeyBoardUtils.isSoftShowing(context);
    }

}
