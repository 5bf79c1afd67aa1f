/*
 * Connects the reply screen's ChatInputView to the rest of the screen. The constructor registers
 * this object as the input's listener and attaches a voice-record listener, so the activity's
 * input view must exist before this controller is built. Tool buttons either check runtime
 * permissions through the activity's RxPermissions first or start a picker for a result. Typed
 * text, previewed files and finished recordings are handed to the activity's send controller.
 * Picked files wait in fileListBean from sendFileHandle until the next send or until the preview
 * is closed, and pathUrl holds the target file of the camera shot.
 */
package com.bravivio.im.activity.controller.reply;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.view.activity.zone.SelectPhotosActivity;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.utils.DevicesUtils;
import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.chatinput.listener.RecordVoiceListener;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The input bar of the reply screen: what its buttons do (camera, photos, files, cloud disk, @,
 * voice) and where typed text, picked files and recordings go (ReplySendMsgController). Works like
 * the chat's MsgController, without drafts. Results of the pickers come back to the activity
 * (requests 100 photos, 200 camera into pathUrl, 300 files).
 */
public class ReplyInputViewController implements ChatInputView.OnChatInputListener {
    private final ReplyMessageActivity mActivity;
    /** The photo path of the last camera request; the activity reads it for request 200. */
    public String pathUrl;
    /**
     * Files waiting in the preview, or null when there are none. Cleared once they are sent or the
     * preview is closed.
     */
    private List<Msg.MultiFileBean> fileListBean;

    public ReplyInputViewController(ReplyMessageActivity activity) {
        this.mActivity = activity;
        ChatInputView chatInputView = activity.getChatInputView();
        chatInputView.setSendMessageClickListener(this);
        chatInputView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public boolean hasVoicePermission() {
                // Checks RECORD_AUDIO only; storage permission is requested together with it in
                // onVoiceClick.
                return mActivity.getRxPermissions().isGranted(Manifest.permission.RECORD_AUDIO);
            }

            @Override
            public void onStartRecord() {
                // Recordings go into a voice folder on external storage, which is created only
                // when it is missing. The file name part comes from DevicesUtils.getUUID().
                File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/voice");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                mActivity.getChatInputView().getRecordVoiceButton().setVoiceFilePath(dir.getPath(), DevicesUtils.getUUID());
            }

            @Override
            public void onFinishRecord(File recordFile, int duration) {
                // Passes the recording's file name, full path and duration to the send controller.
                mActivity.getSenMessageController().sendAudioMessage(recordFile.getName(), recordFile.getPath(), duration);
            }

            @Override
            public void onCancelRecord() {
            }
        });
    }

    /** Shows the picked files above the input; they go out with the next send. */
    public void sendFileHandle(ArrayList<Msg.MultiFileBean> fileBean) {
        this.fileListBean = fileBean;
        mActivity.getChatInputView().isShowFileMsgPre(true, fileBean);
    }

    @Override
    public void onVideoClick() {
        // requestEachCombined emits one Permission for everything requested, so granted means all
        // of the requested permissions were granted.
        mActivity.getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            openCamera();
                        } else {
                            PermissionDialog.showPermissionDialog(mActivity, "拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
    }

    private void openCamera() {
        // When external storage is not mounted nothing happens, and pathUrl keeps its old value.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        // The camera app writes to a content URI from the app's FileProvider. The authority must
        // match the provider's declaration, and the flags let the camera read and write that URI.
        Uri photoURI = FileProvider.getUriForFile(mActivity, "com.bravivio.im.utils.provider.MyFileProvider", new File(pathUrl));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result returns to the activity under 200, and the photo is then read from pathUrl.
        mActivity.startActivityForResult(intent, 200);
    }

    @Override
    public void onPhotoClick() {
        Intent intent = new Intent(mActivity, SelectPhotosActivity.class);
        // Passes type 1 to the photo picker; its result comes back under 100.
        intent.putExtra("type", 1);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    public void onAtClick(View view, int index) {
        // The member picker opens only when isPrivateChat() returns false.
        if (!isPrivateChat()) {
            mActivity.showPop(view);
        }
    }

    @Override
    public void onSendMsg(CharSequence text) {
        // All whitespace is removed before the emptiness check, so input such as "  \n " is
        // refused with a toast. Text that passes the check is sent unchanged.
        if (text == null || TextUtils.isEmpty(text.toString().replaceAll("\\s*", ""))) {
            ToastUtils.showToast("消息不能为空");
            return;
        }
        // A web address anywhere in the text makes it a link message. For example, "see
        // example.com" goes to sendHrefMessage, while "hello" goes to sendTextMessage.
        if (Patterns.WEB_URL.matcher(text).find()) {
            mActivity.getSenMessageController().sendHrefMessage(text.toString());
        } else {
            mActivity.getSenMessageController().sendTextMessage(text.toString());
        }
    }

    @Override
    public void onVoiceClick() {
        // Voice mode needs both microphone and storage-write permission; refusing either one shows
        // the settings dialog.
        mActivity.getRxPermissions().requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            mActivity.getChatInputView().voiceClick();
                        } else {
                            PermissionDialog.showPermissionDialog(mActivity, "录音或文件读写权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
    }

    @Override
    public void onFileClick() {
        // Closes the keyboard before the file picker opens; the chosen files come back to the
        // activity under 300.
        mActivity.getChatInputView().closeKeyBoard();
        mActivity.startActivityForResult(new Intent(mActivity, HistoryFileActivity.class), 300);
    }

    @Override
    public void onCloudDiskClick() {
        IMRouter.startWorkLineWebActivity(mActivity, WebUrl.oa_open_cloud_disk);
    }

    @Override
    public void onCloseFilePre() {
        // Drops the pending files, so a later send does not include them.
        fileListBean = null;
        mActivity.getChatInputView().isShowFileMsgPre(false, null);
    }

    @Override
    public void onCheckDraft(CharSequence text, String atInfoList) {
    }

    @Override
    public boolean isPrivateChat() {
        Conversation conversation = mActivity.getConversation();
        if (conversation == null) {
            return false;
        }
        int type = conversation.getType();
        return type == ChatType.unsport.value() || type == ChatType.privat.value()
                || (type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value());
    }

    @Override
    public void onSendFileMsg(CharSequence text, String filePath) {
        // Null text becomes an empty string.
        String input = text == null ? "" : text.toString();
        // Previewed files take priority over filePath: they are sent with the typed text and then
        // cleared, so they go out only once. Otherwise a non-empty filePath is sent alone as a
        // one-item list, without the text.
        if (fileListBean != null && !fileListBean.isEmpty()) {
            mActivity.getSenMessageController().sendMessage(fileListBean, input);
            fileListBean = null;
        } else if (!TextUtils.isEmpty(filePath)) {
            mActivity.getSenMessageController().sendMessage(Collections.singletonList(filePath));
        }
    }

    @Override
    public void onChatInputViewFocus() {
    }

    @Override
    public boolean isSoftShowing() {
        return KeyBoardUtils.isSoftShowing(mActivity);
    }

    @Override
    public void onToolsSwitch(boolean isShow) {
    }
}
