/*
 * Lets the user forward either a single file (intent extra "fileBean") or an existing chat message
 * (extra "msg") to a conversation, with an optional note typed into shareContent. onCreate reads
 * both extras, initView fills whichever preview panel applies, and setShareToName reads the target
 * from the "usersBean" extra, both from the launching intent and from the picker's result. The
 * toolbar's right-hand send button then branches on the same state: a non-null fileListBean means
 * file mode, which posts through IMFileMessageService (probing videos for size first); otherwise
 * the message is re-shared through IMApiBase.shareMsg.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 分享消息
 */
public class ShareActivity extends BaseActivity {

    @BindView(com.bravivio.hotel.R.id.status)
    ImageView status;
    @BindView(R.id.v_spit)
    TextView vSpit;
    @BindView(com.bravivio.hotel.R.id.share_content)
    EditText shareContent;
    @BindView(com.bravivio.hotel.R.id.share_to_name)
    TextView shareToName;
    @BindView(com.bravivio.hotel.R.id.message_avatar)
    CircleImageView messageAvatar;
    @BindView(com.bravivio.hotel.R.id.message_name)
    TextView messageName;
    @BindView(com.bravivio.hotel.R.id.message_time)
    TextView messageTime;
    @BindView(com.bravivio.hotel.R.id.message_content)
    TextView messageContent;
    @BindView(com.bravivio.hotel.R.id.messeage_file_names)
    LinearLayout messeage_file_names;
    @BindView(com.bravivio.hotel.R.id.messeage_file_name)
    TextView messeageFileName;
    @BindView(com.bravivio.hotel.R.id.message_chat)
    TextView messageChat;
    @BindView(com.bravivio.hotel.R.id.message_chat_name)
    TextView messageChatName;
    @BindView(R.id.file_image)
    ImageView fileImage;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(com.bravivio.hotel.R.id.share_file)
    FrameLayout shareFile;
    @BindView(com.bravivio.hotel.R.id.message_lin)
    LinearLayout messageLin;
    @BindView(com.bravivio.hotel.R.id.share_messeage)
    FrameLayout shareMesseage;
    @BindView(com.bravivio.hotel.R.id.share_to_name_lin)
    LinearLayout shareToNameLin;
    /**
     * The chosen share target. Each call to setShareToName overwrites it from the "usersBean"
     * extra, so a picker result whose intent lacks that extra resets it to null.
     */
    private TeamAndFriendBean teamAndFriendBean;
    private Message message;
    /**
     * When non-null, this selects file mode in both initView and the send handler; the message
     * field is then not shown.
     */
    private Msg.MultiFileBean fileListBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Send handler. File mode requires a target and toasts otherwise. Message mode skips that
        // check because shareMesseage can fall back to the message's own chat.
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileListBean != null) {
                    if (teamAndFriendBean != null) {

                        List<Msg.MultiFileBean> multiFileBeanList = new ArrayList<>();

                        // The kind of file is taken from the suffix stored in file_type, not from
                        // the file name.
                        FileUtils.FileEnumType fileEnumType = FileUtils.getFileTypeBySuffix(fileListBean.getFile_type());
                        if (fileEnumType == FileUtils.FileEnumType.video) {

                            // Width and height are seeded from file_w/file_h before probing, so
                            // they still carry the stored values if the probe yields no info.
                            fileListBean.setType(MsgSectionType.video.value());
                            fileListBean.setHeight(fileListBean.getFile_h());
                            fileListBean.setWidth(fileListBean.getFile_w());

                            // The progress dialog stays up while the video is probed, and the
                            // callback hides it.
                            MyProgressUtil.showProgress(mContext);
                            // The probe of the remote video URL is asynchronous, so the send,
                            // toast and finish for videos all happen inside this callback.
                            MediaUtils.getImageForVideo(mContext, fileListBean.getFile_url(), new MediaUtils.OnLoadVideoImageListener() {
                                @Override
                                public void onLoadImage(MediaUtils.VideoInfoBean videoInfoBean) {

                                    // With a null result, the seeded size is kept and no duration
                                    // is set; the file is still sent.
                                    if (videoInfoBean != null) {

                                        fileListBean.setWidth(videoInfoBean.width);
                                        fileListBean.setFile_w(videoInfoBean.width);
                                        fileListBean.setHeight(videoInfoBean.height);
                                        fileListBean.setFile_h(videoInfoBean.height);
                                        fileListBean.setDuration(videoInfoBean.duration);
                                    }

                                    MyProgressUtil.hideProgress();

                                    multiFileBeanList.add(fileListBean);

                                    // shareContent.getText() passes the current Editable, read at
                                    // callback time, so text typed while probing is included.
                                    IMFileMessageService.getInstance().sendFileReq(teamAndFriendBean.getConversation_id(), teamAndFriendBean.getConversation_type(), shareContent.getText(), multiFileBeanList);

                                    ToastUtils.showToast("分享成功");
                                    finish();

                                }
                            });

                            // Without this return, execution would fall through to the synchronous
                            // send below and post the video a second time, before the probe fills
                            // in its size.
                            return;

                        } else if (fileEnumType == FileUtils.FileEnumType.image) {
                            fileListBean.setType(MsgSectionType.image.value());
                        } else {
                            fileListBean.setType(MsgSectionType.file.value());
                        }

                        // Images and other files need no probe, so the one-item list is sent at
                        // once.
                        multiFileBeanList.add(fileListBean);

                        IMFileMessageService.getInstance().sendFileReq(teamAndFriendBean.getConversation_id(), teamAndFriendBean.getConversation_type(), shareContent.getText(), multiFileBeanList);

                        ToastUtils.showToast("分享成功");
                        finish();

                    } else {
                        ToastUtils.showToast("请选择分享的群或者个人");
                    }
                } else {

                    shareMesseage();
                }

            }
        });
        // Reading the extras after the send listener is registered is harmless, since the listener
        // reads the fields only when clicked. Both extras must be set before initView, which
        // branches on them.
        setRightTextColor(Color.parseColor("#FF6710"));

        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        message = (Message) getIntent().getSerializableExtra("msg");
        initView();

        // Reading "usersBean" from the launching intent lets a caller preselect the target, using
        // the same code path as the picker result.
        setShareToName(getIntent());
    }


    /**
     * Fills either the file panel or the message panel, chosen by whether fileListBean is set.
     */
    private void initView() {

        if (fileListBean != null) {

            shareMesseage.setVisibility(View.GONE);
            shareFile.setVisibility(View.VISIBLE);
            // The icon URL is derived from the file name's extension; file_default is the fallback
            // image.
            GlideUtils.loadImage(FileUtils.getFileIconUrl(fileListBean.getFile_name()), R.drawable.file_default, fileImage);
            fileName.setText(fileListBean.getFile_name());
            // The byte count is formatted into a human-readable size string.
            fileSize.setText(ByteToKB.getPrintSize(fileListBean.getFile_size()));
            setTitle("分享文件");

        } else {

            setTitle("分享消息");

            // The title is set before this return, so with neither extra only the title changes
            // and both panels keep their layout visibility.
            if (message == null) {
                return;
            }

            shareMesseage.setVisibility(View.VISIBLE);
            shareFile.setVisibility(View.GONE);

            GlideUtils.loadImage(message.getSenderHeadImg(), messageAvatar);
            messageName.setText(message.getSenderName());

            // The message's own share text wins. Only when it is empty is the original message's
            // share text used, so getOriginal() must return non-null in that branch.
            if (!TextUtils.isEmpty(message.getShareText())) {
                messageContent.setVisibility(View.VISIBLE);

                // Builds clickable @-mention spans. A click opens that person's detail sheet,
                // except for the at-all id, which has no person behind it.
                SpannableString spannableString = TextSpan.getText(messageContent, message.getShareText(), new MsgListAdapter.OnAtInfoClickListener() {
                    @Override
                    public void onAtInfoClick(String senderId) {
                        if (!IMToken.init().isAtAllUserId(senderId)) {
                            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), senderId);
                        }
                    }
                });
                // Emoji rendering writes the final text into messageContent, replacing the plain
                // span.
                EmojiUtils.setEmojiAndText(mContext, message.getShareText(), spannableString, messageContent);
                int realType = message.getRealType();
                // Multi-file messages list each file as its own row. Any other type shows the
                // single file-name label, or hides it when there is no name.
                if (realType == IMessage.MessageType.SEND_FILE_S.ordinal() || realType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                    //多文件消息
                    initFileName(message.getFilesList());
                } else {
                    if (TextUtils.isEmpty(message.getFileName())) {
                        messeageFileName.setVisibility(View.GONE);
                    } else {
                        messeageFileName.setVisibility(View.VISIBLE);
                        messeageFileName.setText(message.getFileName());
                    }
                }
            } else {
                //原聊天内容
                if (!TextUtils.isEmpty(message.getOriginal().getShareText())) {
                    messageContent.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(message.getOriginal().getShareText())) {
                        SpannableString spannableString = TextSpan.getText(messageContent, message.getOriginal().getShareText(), new MsgListAdapter.OnAtInfoClickListener() {
                            @Override
                            public void onAtInfoClick(String senderId) {
                                if (!IMToken.init().isAtAllUserId(senderId)) {
                                    IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), senderId);
                                }
                            }
                        });
                        EmojiUtils.setEmojiAndText(mContext, message.getOriginal().getShareText(), spannableString, messageContent);
                    }


                    // Multi-file messages use their own files list, while share messages use the
                    // original's list. Anything else shows one name, preferring the original's:
                    // with an empty original name and "a.pdf" on the message, the label reads
                    // "a.pdf".
                    int realType = message.getRealType();
                    if (realType == IMessage.MessageType.SEND_FILE_S.ordinal() || realType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                        //多文件消息
                        initFileName(message.getFilesList());
                    } else if (realType == IMessage.MessageType.SEND_SHARE.ordinal() || realType == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
                        //分享的文件消息
                        initFileName(message.getOriginal().getFilesList());
                    } else {
                        messeage_file_names.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(message.getOriginal().getFileName()) && TextUtils.isEmpty(message.getFileName())) {
                            messeageFileName.setVisibility(View.GONE);
                        } else {
                            messeageFileName.setVisibility(View.VISIBLE);
                            messeageFileName.setText(TextUtils.isEmpty(message.getOriginal().getFileName()) ? message.getFileName() : message.getOriginal().getFileName());
                        }
                    }
                } else {
                    // With no text anywhere, the content row is hidden, but the file rows are
                    // resolved exactly as in the branch above.
                    messageContent.setVisibility(View.GONE);

                    int realType = message.getRealType();
                    if (realType == IMessage.MessageType.SEND_FILE_S.ordinal() || realType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                        //多文件消息
                        initFileName(message.getFilesList());
                    } else if (realType == IMessage.MessageType.SEND_SHARE.ordinal() || realType == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
                        //分享的文件消息
                        initFileName(message.getOriginal().getFilesList());
                    } else {
                        messeage_file_names.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(message.getOriginal().getFileName()) && TextUtils.isEmpty(message.getFileName())) {
                            messeageFileName.setVisibility(View.GONE);
                        } else {
                            messeageFileName.setVisibility(View.VISIBLE);
                            messeageFileName.setText(TextUtils.isEmpty(message.getOriginal().getFileName()) ? message.getFileName() : message.getOriginal().getFileName());
                        }
                    }
                }
            }

            // Types 0 and 1 show a fixed notice, hide the source name and disable the target row.
            // Types 2 and 4 add the lock icon and the plain conversation name and also disable the
            // row. Types 3 and 5 prefix "#" and leave the row enabled, so a new target can be
            // picked. Any other value leaves the layout's defaults.
            int conversationType = message.getConversationType();
            switch (conversationType) {

                case 0:
                case 1:
                    shareToName.setText("一对一的消息只能被分享给相同的人");
                    messageChat.setText("即时消息");
                    messageChatName.setVisibility(View.GONE);
                    // A disabled view does not dispatch clicks, so the @OnClick handler for
                    // share_to_name_lin never opens a picker here.
                    shareToNameLin.setEnabled(false);
                    break;
                case 2:
                    shareToName.setText("私有的对话消息仅能被分享到本群");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, shareToName, 0);
                    messageChat.setText("发布自");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, messageChatName, 0);
                    messageChatName.setText(message.getConversationName());
                    shareToNameLin.setEnabled(false);
                    break;
                case 3:
                    shareToName.setText("#" + message.getConversationName());
                    messageChat.setText("发布自");
                    messageChatName.setText("#" + message.getConversationName());
                    break;

                case 4:
                    shareToName.setText("私有的对话消息仅能被分享到本群");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, shareToName, 0);
                    messageChat.setText("发布自");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, messageChatName, 0);
                    messageChatName.setText(message.getConversationName());
                    shareToNameLin.setEnabled(false);
                    break;

                case 5:
                    shareToName.setText("#" + message.getConversationName());
                    messageChat.setText("发布自");
                    messageChatName.setText("#" + message.getConversationName());
                    break;
            }
            // getTime() is in seconds. The 1000L makes the multiplication long: 1,700,000,000 ×
            // 1000 would overflow an int, while as a long it gives 1,700,000,000,000 ms.
            String s = TimeUtils.getTime(6, message.getTime() * 1000L);
            // Reply messages get an extra label before the separator and time.
            if (message.isReplyMsg()) {
                messageTime.setText(" 的回复消息" + " | " + s);
            } else {
                messageTime.setText(" | " + s);
            }
        }

    }

    /**
     * Adds one clickable single-line row per file to messeage_file_names, appending without
     * clearing it. An empty list adds no rows but still shows the container and hides the
     * single-name label.
     */
    private void initFileName(List<Msg.MultiFileBean> filesList) {

        for (int i = 0; i < filesList.size(); i++) {

            final Msg.MultiFileBean fileBean = filesList.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(17f);
            // Middle ellipsis keeps both the start and the extension of long names visible on one
            // line.
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#607FA6"));
            textView.setPadding(0, 0, 0, DisplayUtil.dp2px(this, 5f));
            textView.setText(fileBean.getFile_name());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Clicking an image opens a viewer over every image in the list, not just the
                    // clicked one.
                    if (!TextUtils.isEmpty(fileBean.getType()) && fileBean.getType().equals(MsgSectionType.image.value())) {

                        FilePreBean filePreBean = new FilePreBean();
                        ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();

                        // Non-image entries are skipped, so the position set below is the index in
                        // the full files list, not in the image list.
                        for (int j = 0; j < filesList.size(); j++) {
                            Msg.MultiFileBean bean = filesList.get(j);
                            if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals(MsgSectionType.image.value())) {
                                FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                                preBean.setMsgId(message.getMsgId());
                                preBean.setFileId(bean.getFile_id());
                                preBean.setFileUrl(bean.getFilePath());
                                preBean.setThumbUrl(bean.getThumbnail_url());
                                preBean.setChatId(message.getChatId());
                                preBean.setPosition(j);
                                preBean.setPosition_files(-1);
                                preBean.setMsgType(message.getRealType());
                                // The section type comes from the clicked bean, which equals each
                                // collected bean's type, since only images are collected.
                                preBean.setMsgSectionType(fileBean.getType());
                                fileDeatilList.add(preBean);
                            }
                        }

                        filePreBean.setPreBeanList(fileDeatilList);

                        // The viewer's start index is found by file id. For files [doc, imgA,
                        // imgB], clicking imgB builds [imgA(pos 1), imgB(pos 2)] and sets index 1.
                        // If ids repeat, the last match wins, and with no match it stays 0.
                        int click_position = 0;
                        for (int m = 0; m < fileDeatilList.size(); m++) {
                            FilePreBean.PreBean preBean = fileDeatilList.get(m);
                            if (preBean.getFileId().equals(fileBean.getFile_id())) {
                                click_position = m;
                            }
                        }
                        filePreBean.setIndex(click_position);

                        IMRouter.starFileDetailForSearch(mContext, null, null,
                                filePreBean);

                    } else if (!TextUtils.isEmpty(fileBean.getType()) && fileBean.getType().equals(MsgSectionType.video.value())) {
                        // Videos open the preview screen keyed by file, chat and message id,
                        // rather than the image gallery.
                        IMRouter.starFilePreView(mContext, fileBean.getFile_id(), message.getChatId(), message.getMsgId());
                    } else {
                        //File跳转文件详情还是预览
                        IMRouter.starFileDetailForSearch(mContext, fileBean.getFile_id(), fileBean.getFile_name(),
                                message.getChatId(), message.getMsgId());
                    }

                }
            });
            // Each row is added in list order, so the rows on screen follow the files list.
            messeage_file_names.addView(textView);
        }

        // The multi-file container replaces the single-name label; the two are never shown
        // together after this runs.
        messeage_file_names.setVisibility(View.VISIBLE);
        messeageFileName.setVisibility(View.GONE);
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_share;
    }

    /**
     * Re-shares an existing message by id through the server. With no message this does nothing,
     * and no progress dialog is shown.
     */
    private void shareMesseage() {

        if (message == null) {
            return;
        }

        MyProgressUtil.showProgress(mContext);

        // The note is read here, at click time.
        String shareText = shareContent.getText().toString();

        // A picked target with a conversation id wins. Otherwise the message's own chat id is
        // used, and if that is empty its thread id, so the message is shared back into where it
        // came from.
        String conversationId;
        if (teamAndFriendBean != null && !TextUtils.isEmpty(teamAndFriendBean.getConversation_id())) {
            conversationId = teamAndFriendBean.getConversation_id();
        } else {
            conversationId = TextUtils.isEmpty(message.getChatId()) ? message.getThreadId() : message.getChatId();
        }

        IMApiBase.shareMsg(mContext, message.getMsgId(), conversationId, "", shareText, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success toasts and closes the screen.
                ToastUtils.showToast("分享成功");
                ShareActivity.this.finish();
            }

            @Override
            public void onFail(int code, String failMessage) {

            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        // The toolbar must be shown, since it hosts the send text set in onCreate.
        return true;
    }

    /**
     * Handles taps on the single file-name label and on the target row.
     */
    @OnClick({com.bravivio.hotel.R.id.messeage_file_name, com.bravivio.hotel.R.id.share_to_name_lin})
    public void click(View view) {

        int id = view.getId();
        if (id == com.bravivio.hotel.R.id.messeage_file_name) {
            //文件详情或大图预览

            if (message == null) {
                return;
            }

            // getType() is used as an ordinal into MessageType.values(), so it must lie within the
            // enum's range, or the lookup throws. initView uses getRealType() instead.
            IMessage.MessageType messageType = IMessage.MessageType.values()[message.getType()];
            switch (messageType) {
                case SEND_IMAGE:
                case RECEIVE_IMAGE:
                    //图片大图预览
                    ArrayList<String> images = new ArrayList<>();
                    // Only the thumbnail URL is passed, as a one-item list opened at index 0.
                    images.add(message.getFileImageThumbUrl());
                    IMRouter.startPhotoPre(mContext, 0, images, false);
                    break;
                case SEND_FILE:
                case RECEIVE_FILE:
                    //File跳转文件详情还是预览
                    IMRouter.starFileDetailForSearch(mContext, message.getFileId(), message.getFileName(),
                            message.getChatId(), message.getMsgId());
                    break;
                case SEND_SHARE:
                case RECEIVE_SHARE:
                    // Share messages prefer their own file id and name and fall back to the
                    // original's for each one separately.
                    IMRouter.starFileDetailForSearch(mContext, (!TextUtils.isEmpty(message.getFileId())) ? message.getFileId() : message.getOriginal().getFileId(), (!TextUtils.isEmpty(message.getFileName()) ? message.getFileName() : message.getOriginal().getFileName()),
                            message.getChatId(), message.getMsgId());
                    break;
                default:
                    break;
            }
        } else if (id == com.bravivio.hotel.R.id.share_to_name_lin) {

            //选择分享的群或者人
            if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {

                Intent intent = new Intent(mContext, ShareChoiceFriendActivity.class);
                intent.putExtra("isStartShareActivity", false);
                startActivityForResult(intent, 1001);

            } else {
                //当前为企业版，获取联系人的方式不一致
                Intent intent = new Intent(mContext, CompanyShareActivity.class);
                startActivityForResult(intent, 1001);
            }

        }

    }


    /**
     * Reads the target from any intent. status is hidden first, so only types 0 and 1 can show it
     * again.
     */
    private void setShareToName(Intent data) {
        status.setVisibility(View.GONE);
        teamAndFriendBean = (TeamAndFriendBean) data.getSerializableExtra("usersBean");
        // With no target, the label keeps whatever initView set, including the conversation-type
        // notices.
        if (teamAndFriendBean == null) {
            return;
        }

        // A drawable is set for every target type; cases 2 and 4 below call the helper again with
        // 0 instead of 4.
        TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, shareToName, 4);
        int conversation_type = teamAndFriendBean.getConversation_type();
        switch (conversation_type) {
            case 0:
            case 1:

                // The presence icon is shown only in the person version, but its image is still
                // chosen below. workonline == 1 picks the online icon, and any other value picks
                // the offline one.
                if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {
                    status.setVisibility(View.VISIBLE);
                } else {
                    status.setVisibility(View.GONE);
                }
                status.setImageResource(teamAndFriendBean.getWorkonline() == 1 ? com.bravivio.hotel.R.drawable.msg_icon_lianxiren_zaixian : com.bravivio.hotel.R.drawable.msg_icon_lianxiren_zaixian_no);
                shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                break;
            case 2:
                shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, shareToName, 0);
                break;
            case 3:
                // Types 3 and 5 show the name with a "#" prefix, matching how initView labels
                // those conversations.
                shareToName.setText("#" + Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                break;
            case 4:
                shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, shareToName, 0);
                break;

            case 5:
                shareToName.setText("#" + Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 from the picker is handled. resultCode is not checked, so any
        // returned intent is applied.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A null intent, as when the picker is closed without returning data, keeps the
            // current target.
            if (data == null) {
                return;
            }

            setShareToName(data);

        }
    }
}
