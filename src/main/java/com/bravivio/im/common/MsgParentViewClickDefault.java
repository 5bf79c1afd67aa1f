/*
 * Routes taps on chat message bubbles to screens: avatars and @-mentions open person details,
 * attachments open a file detail or video preview, images open a photo preview, links and card
 * buttons open a web page, and task cards open a task page after a server check. Each handler
 * reads ids off the IMessage and hands them to IMRouter, while the remaining handlers only pass
 * the event to the parent MsgViewParentClick. The context given to the constructor is used for
 * every router call, and the person-detail handlers cast it to AppCompatActivity to get its
 * fragment manager.
 */
package com.bravivio.im.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.messages.msgview.MsgViewParentClick;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;

public class MsgParentViewClickDefault extends MsgViewParentClick {


    /**
     * Passed to every router call, the task check and the progress dialog; the person-detail
     * handlers cast it to AppCompatActivity, so it must be one or those clicks throw
     * ClassCastException.
     */
    private Context mContext;

    public MsgParentViewClickDefault(Context context) {
        mContext = context;
    }


    @Override
    public void txtMsgSingleClick(IMessage msg) {
        super.txtMsgSingleClick(msg);

    }

    @Override
    public void txtMsgLongClick(IMessage msg) {
        super.txtMsgLongClick(msg);
    }

    @Override
    public void txtMsgAtClick(String atUserId) {
        super.txtMsgAtClick(atUserId);
        // The id that stands for everyone has no single person to show, so only other ids open the
        // person-detail screen.
        if (!IMToken.init().isAtAllUserId(atUserId))
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), atUserId);
    }

    @Override
    public void shareWholeAreaClick(IMessage msg) {
        super.shareWholeAreaClick(msg);
    }

    @Override
    public void shareWholeAreaLongClick(IMessage msg) {
        super.shareWholeAreaLongClick(msg);
    }

    @Override
    public void shareAvatarClick(IMessage msg) {
        IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), msg.getSenderUserId());
    }

    @Override
    public void shareAtClick(String atUserId) {
        if (!IMToken.init().isAtAllUserId(atUserId))
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), atUserId);

    }

    @Override
    public void shareFileClick(IMessage msg, int position) {
        // Without a message id the file detail still opens by file id and name, with an empty
        // string in place of the message id.
        if (msg.getMsgId() == null) {
            IMRouter.starFileDetailForSearch(mContext, msg.getFileId(position), msg.getFileName(position), msg.getChatId(), "");
            return;
        }
        IMRouter.starFileDetailForSearch(mContext, msg.getFileId(position), msg.getFileName(position), msg.getChatId(), msg.getMsgId());
    }

    @Override
    public void shareFileClick(IMessage msg, int position, Msg.MultiFileBean bean) {
        if (msg.getMsgId() == null) {
            IMRouter.starFileDetailForSearch(mContext, msg.getFileId(position), msg.getFileName(position), msg.getChatId(), "");
            return;
        }
        // Documents open the file detail and videos the preview player; anything else builds an
        // image gallery over the message's files.
        if(MsgSectionType.file.value().equals(bean.getType())){
            IMRouter.starFileDetailForSearch(mContext,
                    msg.getFilesList().get(position).getFile_id(),
                    msg.getFilesList().get(position).getFile_name(), msg.getChatId(), msg.getMsgId());
        } else if(MsgSectionType.video.value().equals(bean.getType())){
            IMRouter.starFilePreView(mContext, msg.getFilesList().get(position).getFile_id(),
                    msg.getChatId(), msg.getMsgId());
        }else{
            FilePreBean preBean = new FilePreBean();
            int clickIndex = 0;
            ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();
            for (int i = 0; i < msg.getFilesList().size(); i++) {
                // The check is on the clicked bean's type, not on each entry's, so when the
                // clicked item is not an image the gallery stays empty and the index stays 0.
                if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals(MsgSectionType.image.value())) {
                    FilePreBean.PreBean preview = new FilePreBean.PreBean();
                    Msg.MultiFileBean file = msg.getFilesList().get(i);
                    // Document entries are left out so the gallery holds only media, and each kept
                    // entry records its original list position i.
                    if (file.getType().equals(MsgSectionType.file.value())) {

                        continue;
                    }

                    preview.setMsgId(msg.getMsgId());
                    preview.setFileId(file.getFile_id());
                    preview.setFileUrl(file.getFilePath());
                    preview.setThumbUrl(file.getThumbnail_url());
                    preview.setChatId(msg.getChatId());
                    preview.setPosition(i);
                    preview.setPosition_files(-1);
                    preview.setMsgType(msg.getRealType());
                    preview.setMsgSectionType(bean.getType());
                    fileDeatilList.add(preview);
                }
            }
            preBean.setPreBeanList(fileDeatilList);
            // Finds the clicked file in the filtered list. For example, entries [image A, document
            // B, image C] with C clicked give gallery [A, C] and clickIndex 1. If ids repeat, the
            // last match wins; if none matches, the index stays 0.
            for (int i = 0; i < fileDeatilList.size(); i++) {
                if (fileDeatilList.get(i).getFileId().equals(bean.getFile_id())) {
                    clickIndex = i;
                }
            }
            preBean.setIndex(clickIndex);
            IMRouter.starFileDetailForSearch(mContext, null, null, preBean);
        }

        return;
    }


    @Override
    public void fileMsgClick(IMessage msg) {
        // getRealType() is used as an ordinal of MessageType, so it must lie within the enum's
        // range; message types other than images and files do nothing here.
        switch (IMessage.MessageType.values()[msg.getRealType()]) {
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                ArrayList<String>fileList = new ArrayList<>();
                // Only the thumbnail URL is passed, so the preview shows that single image at
                // index 0.
                fileList.add(msg.getFileImageThumbUrl());
                IMRouter.startPhotoPre(mContext, 0, fileList, false);
                break;
            case RECEIVE_FILE:
            case SEND_FILE:
                IMRouter.starFileDetailForSearch(mContext, msg.getFileId(), msg.getFileName(), msg.getChatId(), msg.getMsgId());
                break;
        }
    }

    @Override
    public void fileMsgLongClick(IMessage msg) {
        super.fileMsgLongClick(msg);
    }

    @Override
    public void fileMsgAtClick(String userId, IMessage msg) {
        if (!IMToken.init().isAtAllUserId(userId))

            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
    }

    @Override
    public void voiceMsgSingleClick(IMessage msg) {
        // The bubble plays the voice itself (AudioPlayer); an unplayed one is marked played and reported.
        if (msg.isUnPlayVoice()) {
            IMManager.playVoiceMsg(msg.getMsgId(), true);
        }
    }

    @Override
    public void voiceMsgLongClick(IMessage msg) {
        super.voiceMsgLongClick(msg);
    }


    @Override
    public void photoMsgSingleClick(IMessage msg,View view) {
        ArrayList<String>fileList = new ArrayList<>();
        fileList.add(msg.getFileImageThumbUrl());
        IMRouter.startPhotoPre(mContext, 0, fileList, false,view);
    }


    @Override
    public void photoMsgLongClick(IMessage msg) {
        super.photoMsgLongClick(msg);
    }

    @Override
    public void filesMsgAtClick(String userId, IMessage msg) {
        if (!IMToken.init().isAtAllUserId(userId))

            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);


    }

    @Override
    public void filesMsgClick(IMessage msg, int position, Msg.MultiFileBean bean) {
        if(MsgSectionType.file.value().equals(bean.getType())){
            IMRouter.starFileDetailForSearch(mContext,
                    msg.getFilesList().get(position).getFile_id(),
                    msg.getFilesList().get(position).getFile_name(), msg.getChatId(), msg.getMsgId());
        }else if(MsgSectionType.video.value().equals(bean.getType()) || FileUtils.getFileEnumType(bean.getFile_name()) == FileUtils.FileEnumType.video){
            IMRouter.starFilePreView(mContext, msg.getFilesList().get(position).getFile_id(),
                    msg.getChatId(), msg.getMsgId());
        }else{
            FilePreBean preBean = new FilePreBean();
            int clickIndex = 0;
            ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();
            for (int i = 0; i < msg.getFilesList().size(); i++) {
                if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals(MsgSectionType.image.value())) {
                    FilePreBean.PreBean preview = new FilePreBean.PreBean();
                    Msg.MultiFileBean file = msg.getFilesList().get(i);
                    if (file.getType().equals(MsgSectionType.file.value())) {

                        continue;
                    }

                    preview.setMsgId(msg.getMsgId());
                    preview.setFileId(file.getFile_id());
                    preview.setFileUrl(file.getFilePath());
                    preview.setThumbUrl(file.getThumbnail_url());
                    preview.setChatId(msg.getChatId());
                    preview.setPosition(i);
                    preview.setPosition_files(-1);
                    preview.setMsgType(msg.getRealType());
                    preview.setMsgSectionType(bean.getType());
                    fileDeatilList.add(preview);
                }
            }
            preBean.setPreBeanList(fileDeatilList);
            for (int i = 0; i < fileDeatilList.size(); i++) {
                if (fileDeatilList.get(i).getFileId().equals(bean.getFile_id())) {
                    clickIndex = i;
                }
            }
            preBean.setIndex(clickIndex);

            IMRouter.starFileDetailForSearch(mContext, null, null, preBean);

        }
    }

    @Override
    public void videoMsgSingleClick(IMessage msg, View videoLy,Msg.MultiFileBean multiFileBean) {
        // The first entry of the files list is previewed whatever bean was passed, so the list
        // must hold at least one entry.
        IMRouter.starFilePreView(mContext, msg.getFilesList().get(0).getFile_id(),
                msg.getChatId(), msg.getMsgId());
    }

    @Override
    public void onHrefLinkClick(String linkUrl) {
        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(linkUrl));
    }


    @Override
    public void onLinkClick(String url, int style) {
        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(url));
    }

    @Override
    public void onCommonCardButtonsClick(int position, View view, String url) {
        // Card button URLs open as given, without the regexUrl pass that the link handlers apply.
        IMRouter.startCommonWebActivity(mContext, url);
    }

    @Override
    public void onTaskClick(IMessage msg) {
        // The task id comes from the message's JSON data string; the progress dialog shown next
        // stays up until the server check calls back on either path.
        Msg.DataBean dataBean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
        MyProgressUtil.showProgress(mContext);
        IMApiBase.judgeTask(mContext,dataBean.getId(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String error) {
                ToastUtils.showToast(error);
                MyProgressUtil.hideProgress();

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The task-card page opens only after the server accepts the check, at
                // WebUrl.task_card followed by the task id.
                IMRouter.startWorkLineWebActivity(mContext,WebUrl.task_card+dataBean.getId());
                MyProgressUtil.hideProgress();
            }
        });

    }

    @Override
    public void onTaskLongClick(IMessage msg) {
        super.onTaskLongClick(msg);

    }

}
