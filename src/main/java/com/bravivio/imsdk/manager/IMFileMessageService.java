/*
 * Sends image, video, voice and generic file messages by saving each outgoing message locally,
 * uploading its files, and only then pushing the finished message over the socket. A send path
 * (either sendFileReq, sendAudioReq or a reSend method) builds or resets a message, stores it
 * through IMDBService and starts one upload per file, or a server call through sendmsg for files
 * that already carry a file id. Each upload result is collected in a static map keyed by the
 * message's sequence id. Once a message is judged complete, IMDBService is asked to look it up
 * with flag 1, or with flag 0 on failure, the same values getMessagCallback branches on. On
 * success getMessagCallback merges the cached server data into the message, stores it and sends it
 * through SocketClient.
 */
package com.bravivio.imsdk.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.Packable;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgPlatform;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.enumdef.MsgType;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.imsdk.utils.DevicesUtils;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UpFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UpFileBeans;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg.DataBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg.MultiFileBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.AppUtils;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Single instance created lazily; constructing it registers it on RxBus. exit goes through
 * getInstance, so calling it before init first creates and registers an instance and then
 * unregisters it.
 */
public class IMFileMessageService implements IIMService {

    private static IMFileMessageService mInstance;
    private String TAG = IMFileMessageService.class.getSimpleName();

    public static void init() {
        getInstance();
    }


    public static void exit() {
        getInstance().destroy();
    }

    /**
     * Double-checked locking: the outer null check skips the class lock once the instance exists,
     * and the inner check stops two threads that both saw null from each building an instance.
     */
    public static IMFileMessageService getInstance() {
        if (mInstance == null) {
            synchronized (IMFileMessageService.class) {
                if (mInstance == null) {
                    mInstance = new IMFileMessageService();
                }
            }
        }
        return mInstance;
    }


    /**
     * Private so every caller goes through getInstance; registration on RxBus happens as part of
     * construction.
     */
    private IMFileMessageService() {
        create();
    }

    @Override
    public void create() {
        // Paired with the unregister in destroy; an instance that is destroyed stops receiving
        // RxBus events, but getInstance keeps returning it.
        RxBus.get().register(this);
    }

    @Override
    public void destroy() {
        RxBus.get().unregister(this);
    }


    /**
     * 多文件消息发送
     *
     * @param chatId
     * @param filePathList
     * @param desc         消息描述内容
     */
    public void sendFileReq(String chatId, int chatType, List<String> filePathList, CharSequence desc) {
        // Each path becomes its own files message holding a single entry, so three paths lead to
        // three buildSendMsg calls, three saves and three uploads. The same DataBean is reused
        // across iterations, and each pass replaces its file list.
        Msg.DataBean fileBean = new Msg.DataBean();
        // An empty list sends nothing; the check comes after the DataBean is created, so that bean
        // is simply dropped.
        if (filePathList.isEmpty()) {
            return;
        }

        for (String filePath : filePathList) {
            MultiFileBean multiFileBean = new MultiFileBean();
            File file = new File(filePath);
            multiFileBean.setFile_name(file.getName());
            // The long file length is narrowed to int and written to both size fields.
            multiFileBean.setSize((int) file.length());
            multiFileBean.setFile_size((int) file.length());
            multiFileBean.setFilePath(filePath);
            multiFileBean.setDeviceId(AppUtils.getid(IMContext.instance().get()));

            // decodeFile gives null for anything it cannot decode as an image, which leaves width
            // and height unset for plain files; for videos they are set below from the video info
            // instead.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                multiFileBean.setWidth(bitmap.getWidth());
                multiFileBean.setFile_w(bitmap.getWidth());
                multiFileBean.setHeight(bitmap.getHeight());
                multiFileBean.setFile_h(bitmap.getHeight());
            }


            String fileSuffix = FileUtils.getFileSuffix(file.getName());
            // The upload object name is the current time in milliseconds plus the original suffix,
            // so a photo sent at 1234567890123 ms gets the time value, a dot and its suffix.
            String ossName = System.currentTimeMillis() + "." + fileSuffix;
            multiFileBean.setOss_name(ossName);

            //根据不同的类型赋值type
            if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                multiFileBean.setType(MsgSectionType.image.value());
            } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
                multiFileBean.setType(MsgSectionType.video.value());
                MediaUtils.VideoInfoBean videoInfoBean = MediaUtils.getLocalVideoInfo(file
                        .getAbsolutePath());
                multiFileBean.setWidth(videoInfoBean.width);
                multiFileBean.setFile_w(videoInfoBean.width);
                multiFileBean.setHeight(videoInfoBean.height);
                multiFileBean.setFile_h(videoInfoBean.height);
                multiFileBean.setDuration(videoInfoBean.duration);
            } else {
                multiFileBean.setType(MsgSectionType.file.value());
            }
            List<MultiFileBean> multiFileBeanList = new ArrayList<>();
            multiFileBeanList.add(multiFileBean);
            fileBean.setFiles(multiFileBeanList);

            Log.e(TAG, "文件上传的data信息:");
            Logger.json(fileBean.toString());
            // The message is saved before the upload starts, and the upload receives the message's
            // sequence id and the file's index so its result can later be matched to this stored
            // message and file.
            Msg msg = buildSendMsg(fileBean, MsgContentType.files.value(), chatId, chatType);
            IMDBService.getInstance().sendMsgSave(msg);
            IMHttpService.uploadFile2Ali(IMContext.instance().get(), msg.getConversation_id(),
                    multiFileBean.getFile_name(), multiFileBean.getFilePath(), multiFileBean.getOss_name(),
                    multiFileBean.getIndex(), msg.getSequenceId());

        }

    }


    /**
     * 多文件发送（多文件是逐个上传）
     *
     * @param chatId
     * @param fileListBean
     * @param desc         消息描述内容
     */
    public void sendFileReq(String chatId, int chatType, CharSequence desc, List<Msg.MultiFileBean> fileListBean) {
        // All files go into one message here; desc must be non-null because toString is called on
        // it.
        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setDesc(desc.toString());
        // Indexes are the list positions 0 to n-1, and upload results are later matched to files
        // by them; size is copied from file_size so both fields agree.
        for (int i = 0; i < fileListBean.size(); i++) {
            fileListBean.get(i).setIndex(i);
            fileListBean.get(i).setSize(fileListBean.get(i).getFile_size());
        }

        dataBean.setFiles(fileListBean);
        Logger.e("文件上传的data信息:" + GsonUtils.toJson(fileListBean));

        Msg msg = buildSendMsg(dataBean, MsgContentType.files.value(), chatId, chatType);
        IMDBService.getInstance().sendMsgSave(msg);

        for (int i = 0; i < fileListBean.size(); i++) {
            Msg.MultiFileBean multiFileBean = fileListBean.get(i);

            // A bean that already has a file id is not uploaded again: sendFileWithId sends its
            // stored metadata to the server instead. Every file in this loop reports under the
            // same sequence id.
            if (!TextUtils.isEmpty(multiFileBean.getFile_id())) {

                sendFileWithId(chatId, multiFileBean, msg.getSequenceId(), multiFileBean.getIndex());

            } else {
                IMHttpService.uploadFile2Ali(IMContext.instance().get(), msg.getConversation_id(),
                        multiFileBean.getFile_name(), multiFileBean.getFilePath(), multiFileBean.getOss_name(),
                        multiFileBean.getIndex(), msg.getSequenceId());
            }
        }

    }

    /**
     * 发送音频
     *
     * @param fileName
     * @param filePath
     * @param duration
     */

    public void sendAudioReq(Conversation conversation, String fileName, String filePath, int
            duration) {
        // Voice is a single-file message: path, duration and name sit directly on the DataBean
        // rather than in a file list, and the upload always uses index 0.
        Msg.DataBean fileData = new Msg.DataBean();
        fileData.setPath(filePath);
        fileData.setDuration(duration);
        fileData.setFile_name(fileName);
        String fileSuffix = FileUtils.getFileSuffix(fileName);
        String ossName = System.currentTimeMillis() + "." + fileSuffix;
        fileData.setOss_name(ossName);
        Msg msg = buildSendMsg(fileData, MsgContentType.voice.value(), conversation.getChatId(),
                conversation.getType());
        IMDBService.getInstance().sendMsgSave(msg);
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), msg.getConversation_id(),
                fileName, filePath, ossName, 0, msg.getSequenceId());

    }


    /**
     * Fills the fields common to every outgoing file message: status starts as sending, and
     * createat is in seconds, the milliseconds divided by 1000. The unread count is 1, and a fresh
     * sequence id from IMManager links the stored message to its upload results.
     */
    private Msg buildSendMsg(Msg.DataBean data, String subtype, String cid, int ctype) {
        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setSubtype(subtype);
        msg.setData(data);
        msg.setStatus(MsgSendStatus.sending.value());
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setConversation_id(cid);
        msg.setConversation_type(ctype);
        msg.setUnread_num(1);
        msg.setSequenceId(IMManager.getSequenceId());
        Log.e(TAG, "构建的message消息:");
        Logger.json(msg.toString());
        return msg;
    }


    /**
     * Retries an image by marking it sending again under a new sequence id, storing that, and
     * posting it on SEND_MESSAGE_TAG before the upload restarts. Because cached results are keyed
     * by sequence id, results filed under the old id are not merged into this retry.
     */
    public void reSendImageReq(Message message) {
        if (message == null) {
            return;
        }
        message.setStatus(MsgSendStatus.sending.value());
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);
        RxBus.get().post("SEND_MESSAGE_TAG", message);

        String json = message.getData();

        // If the data fails to parse or has no file name, a generated UUID name with a .png suffix
        // is used; an unparsed message also uploads from an empty path. The object name passed to
        // the upload is always empty here.
        String fileName = "";
        String filePath = "";
        Msg.DataBean fileData = GsonUtils.fromJson(json, Msg.DataBean.class);
        if (fileData != null) {
            fileName = fileData.getFile_name();
            filePath = fileData.getPath();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = DevicesUtils.getUUID() + ".png";
        }
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), fileName, filePath, "", 0, message.getSequenceId());
    }


    /**
     * Same retry steps as reSendImageReq, except that the fallback name ends in .mp3 and the
     * stored object name is reused when the data parses.
     */
    public void reSendAudioReq(Message message) {
        if (message == null) {
            return;
        }
        message.setStatus(MsgSendStatus.sending.value());
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);
        RxBus.get().post("SEND_MESSAGE_TAG", message);
        String json = message.getData();

        String fileName = "";
        String filePath = "";
        Msg.DataBean fileData = GsonUtils.fromJson(json, Msg.DataBean.class);
        if (fileData != null) {
            fileName = fileData.getFile_name();
            filePath = fileData.getPath();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = DevicesUtils.getUUID() + ".mp3";
        }
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), fileName, filePath, fileData != null ? fileData.getOss_name() : "", 0, message.getSequenceId());
    }


    /**
     * 重新发送多文件消息
     *
     * @param message
     */
    public void reSendFileReq(Message message) {
        if (message == null) {
            return;
        }

        //重新发送时，先重置消息状态
        message.setStatus(MsgSendStatus.sending.value());
        // The new sequence id is stored before any upload starts, so every result of this retry is
        // filed under it.
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);
        RxBus.get().post("SEND_MESSAGE_TAG", message);

        List<MultiFileBean> fileBeanList = message.getFilesList();

        // Files already marked as uploaded are skipped, so only failed or unfinished ones are
        // retried. Files holding a file id go through sendFileWithId, and the rest are uploaded
        // again with their original index.
        for (MultiFileBean mbean : fileBeanList) {

            if (mbean.isUpToOssSuccess()) {
                continue;
            }
            if (!TextUtils.isEmpty(mbean.getFile_id())) {

                sendFileWithId(message.getChatId(), mbean, message.getSequenceId(), mbean.getIndex());

            } else {
                IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), mbean.getFile_name(),
                        mbean.getFilePath(), mbean.getOss_name(), mbean.getIndex(), message.getSequenceId());
            }
        }
    }

    /**
     * Sends metadata for a file the server already holds. Thumbnail size (w, h) and full size
     * (file_w, file_h) are sent only for images and videos and are 0 for other files. file_type is
     * the suffix of the file name, and sourceIdex is passed on so the response can be tied back to
     * the file's position.
     */
    private void sendFileWithId(String chatId, MultiFileBean fileBean, int sequenceId, int sourceIdex) {
        boolean isVideoOrImage = false;
        // 图片或视频需要带上缩略图尺寸
        if (FileUtils.getFileEnumType(fileBean.getFile_name()) == FileUtils
                .FileEnumType.image
                || FileUtils.getFileEnumType(fileBean.getFile_name()) == FileUtils
                .FileEnumType.video) {
            isVideoOrImage = true;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", chatId);
        map.put("filename", fileBean.getFile_name());
        map.put("oss_name", fileBean.getOss_name());
        map.put("w", isVideoOrImage ? fileBean.getThumbnail_w() : 0);
        map.put("h", isVideoOrImage ? fileBean.getThumbnail_h() : 0);
        map.put("file_type", FileUtils.getFileSuffix(fileBean.getFile_name()));
        map.put("file_size", fileBean.getFile_size());
        map.put("file_w", isVideoOrImage ? fileBean.getWidth() : 0);
        map.put("file_h", isVideoOrImage ? fileBean.getHeight() : 0);

        sendmsg(map, sequenceId, sourceIdex);
    }


    /**
     * Upload results waiting to be merged, keyed by message sequence id. The uploadFileCompleted
     * methods add entries, and getMessagCallback removes them on success. The map is static, so it
     * is shared by every instance.
     */
    private static ConcurrentHashMap<Integer, List<UpFileBean.DataBean>> sCacheFileMap = new ConcurrentHashMap<>();

    /**
     * @param map 发送的参数
     */
    public void sendmsg(Map<String, Object> map, final int sequenceId, final int index) {
        // A failed call and a response with a nonzero error code both count as a failed upload for
        // the whole message. On success the index is stamped onto the returned data, because
        // uploadFileCompleted and getMessagCallback match results to files by that index.
        IMApiBase.conversationSendMsg(IMContext.instance().get(), map, new DefaultObserver<UpFileBean>() {
            @Override
            public void onFail(int errorCode, String errorMessage) {
                IMFileMessageService.getInstance().uploadFileFail(sequenceId);
            }

            @Override
            public void onSuccess(UpFileBean chatResultBean) {
                if (chatResultBean == null || chatResultBean.getError_code() != 0) {
                    IMFileMessageService.getInstance().uploadFileFail(sequenceId);
                    return;
                }
                chatResultBean.getData().setIndex(index);
                IMFileMessageService.getInstance().uploadFileCompleted(chatResultBean, sequenceId);
            }
        });
    }


    /**
     * 绑定消息于多文件
     *
     * @param message
     */
    public void bingMsg(Message message) {
        // Does nothing without a message, a server message id or files. Otherwise it links each
        // file id, in list order, to the message id together with its description; the outcome is
        // only logged.
        if (message == null || TextUtils.isEmpty(message.getMsgId()) || message.getFilesList().isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        message.getFilesList();

        List<String> fileIds = new ArrayList<>();

        for (MultiFileBean multiFileBean : message.getFilesList()) {
            fileIds.add(multiFileBean.getFile_id());
        }

        map.put("file_ids", fileIds);
        map.put("msg_id", message.getMsgId());
        map.put("desc", message.getDesc());

        Log.d(TAG, "消息与文件绑定:" + GsonUtils.toJson(fileIds));
        IMApiBase.bingMsg(IMContext.instance().get(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String errorMessage) {
                Log.d(TAG, "绑定失败");
            }

            @Override
            public void onSuccess(BaseBean chatResultBean) {
                Log.d(TAG, "绑定成功");
            }
        });

    }


    /**
     * 文件上传完成（批量上传）
     *
     * @param chatResultBean
     */
    public void uploadFileCompleted(UpFileBeans chatResultBean, int sequenceId) {
        // Batch results replace any list already cached for this sequence id, and the success
        // lookup is triggered at once.
        sCacheFileMap.put(sequenceId, chatResultBean.getData().getFiles());
        IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);
    }

    public void uploadFileCompleted(UpFileBean upFileBean, int sequenceId) {
        // Single results accumulate: each one is appended to the list cached under its sequence
        // id, so a three-file message ends up with three entries. If the sequence id is not in
        // IMDBService's message cache, the result is only cached.
        List<UpFileBean.DataBean> fileBeancacheList = sCacheFileMap.get(sequenceId);
        if (fileBeancacheList == null) {
            fileBeancacheList = new ArrayList<>();
        }
        fileBeancacheList.add(upFileBean.getData());
        sCacheFileMap.put(sequenceId, fileBeancacheList);

        if (IMDBService.getCacheMessageMap().containsKey(sequenceId)) {
            //更新消息
            MessageManager messageManager = DBManagerFactory.getInstance().getMessageManager();
            // The cache map value is the message's database row id, which is why the value is
            // used as an Id lookup.
            long message_oldkey = IMDBService.getCacheMessageMap().get(sequenceId);

            List<Message> messageList = messageManager.queryBuilder().where(MessageDao.Properties.Id.eq(message_oldkey)).list();

            if (messageList == null || messageList.isEmpty()) {
                return;
            }

            Message oldmessage = messageList.get(0);
            // The stored data JSON is decoded so the server's file id, URL and name can be written
            // into it.
            DataBean databean = GsonUtils.fromJson(oldmessage.getData(), DataBean.class);

            //单文件时：
            if (oldmessage.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || oldmessage.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                databean.setFile_id(upFileBean.getData().getFile_id());
                databean.setFile_url(upFileBean.getData().getFile_url());
                databean.setFile_name(upFileBean.getData().getFile_name());
                oldmessage.setData(databean.toString());
                Log.e(TAG, "多文件分步上传之消息更新:" + GsonUtils.toJson(oldmessage));
                messageManager.saveOrUpdate(oldmessage);
                IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);

            } else {
                //多文件时找出
                for (int i = 0; i < databean.getFiles().size(); i++) {
                    MultiFileBean fileBean = databean.getFiles().get(i);
                    if (upFileBean.getData().getIndex() == fileBean.getIndex() && !fileBean.isUpToOssSuccess()) {
                        fileBean.setUpToOssSuccess(true);
                        fileBean.setFile_id(upFileBean.getData().getFile_id());
                        fileBean.setFile_url(upFileBean.getData().getFile_url());
                        fileBean.setFile_name(upFileBean.getData().getFile_name());
                        oldmessage.setData(databean.toString());
                        Log.e(TAG, "多文件分步上传之消息更新:" + GsonUtils.toJson(oldmessage));
                        messageManager.saveOrUpdate(oldmessage);
                        break;
                    }
                }

                //判断多文件是否都上传成功了
                if (oldmessage.getFilesList() == null || oldmessage.getFilesList().isEmpty()) {
                    return;
                }

                // Counts the files the saved message reports as uploaded, and the lookup runs only
                // when all of them are. With three files, the first two results count 1 and 2 and
                // stop here; the third counts 3 and triggers it.
                int successsize = 0;
                for (MultiFileBean fileBean : oldmessage.getFilesList()) {
                    if (fileBean.isUpToOssSuccess()) {
                        successsize++;
                    }
                }

                if (successsize == oldmessage.getFilesList().size()) {
                    IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);
                }
            }
        }
    }

    /**
     * A failure is reported for the whole message through the lookup with flag 0.
     */
    public void uploadFileFail(int sequenceId) {
        IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 0);
    }

    public void getMessagCallback(Message message, int flag) {
        if (message == null) {
            return;
        }

        //上传失败
        if (flag == 0) {
            // On failure the file id in the data is replaced by a random UUID and the status is
            // set to failed. The message is then stored and posted on SEND_MESSAGE_REPLY_TAG.
            Msg.DataBean dataBean = null;
            if (!TextUtils.isEmpty(message.getData())) {
                dataBean = GsonUtils.fromJson(message.getData(), Msg.DataBean.class);
            }

            if (dataBean != null) {
                dataBean.setFile_id(DevicesUtils.getUUID());
                message.setData(dataBean.toString());
            }
            message.setStatus(MsgSendStatus.failded.value());
            IMDBService.getInstance().updateMessage(message);
            RxBus.get().post("SEND_MESSAGE_REPLY_TAG", message);
        } else {
            //上传成功
            List<UpFileBean.DataBean> fileBeanList = sCacheFileMap.get(message.getSequenceId());
            if (fileBeanList == null) {
                return;
            }
            sCacheFileMap.remove(message.getSequenceId());

            String messageData = message.getData();
            String subTpye = message.getContentType();
            DataBean dataBean = null;
            if (!TextUtils.isEmpty(messageData)) {
                dataBean = GsonUtils.fromJson(messageData, DataBean.class);
            }

            // Image and voice messages take their values from the first cached result only; voice
            // writes the URL to both file_url and url.
            if (MsgContentType.image.value().equals(subTpye)) {
                if (dataBean != null) {
                    String file_url = "";
                    String file_id = "";
                    if (fileBeanList != null) {
                        file_url = fileBeanList.get(0).getFile_url();
                    }
                    if (fileBeanList != null) {
                        file_id = fileBeanList.get(0).getFile_id();
                    }
                    dataBean.setFile_url(file_url);
                    dataBean.setFile_id(file_id);
                    dataBean.setSize(fileBeanList.get(0).getSize());
                    dataBean.setThumbnail_url(fileBeanList.get(0).getThumbnail_url());
                    message.setData(dataBean.toString());
                }
            } else if (MsgContentType.voice.value().equals(subTpye)) {
                if (dataBean != null) {
                    String file_url = "";
                    String file_id = "";
                    if (fileBeanList != null) {
                        file_url = fileBeanList.get(0).getFile_url();
                    }
                    if (fileBeanList != null) {
                        file_id = fileBeanList.get(0).getFile_id();
                    }
                    dataBean.setFile_id(file_id);
                    dataBean.setFile_url(file_url);
                    dataBean.setUrl(file_url);
                    message.setData(dataBean.toString());
                }
            } else if (MsgContentType.section.value().equals(subTpye)) {
                // Section messages are updated only when their data type is "file" or "image".
                // Full size comes from the result's file_w and file_h, and thumbnail size from its
                // w and h.
                if (dataBean != null && ("file".equals(dataBean.getType()) || "image".equals((dataBean.getType())))) {
                    String file_id = "";
                    if (fileBeanList != null) {
                        file_id = fileBeanList.get(0).getFile_id();
                    }
                    dataBean.setFile_id(file_id);
                    dataBean.setThumbnail_url(fileBeanList.get(0).getThumbnail_url());
                    dataBean.setFile_url(fileBeanList.get(0).getFile_url());
                    dataBean.setHeight(fileBeanList.get(0).getFile_h());
                    dataBean.setWidth(fileBeanList.get(0).getFile_w());
                    dataBean.setThumdWidth(fileBeanList.get(0).getW());
                    dataBean.setThumdHeight(fileBeanList.get(0).getH());
                    message.setData(dataBean.toString());
                }
            } else if (MsgContentType.files.value().equals(subTpye)) {
                // Each result is matched to the file with the same index, so a result with index 2
                // fills the file at index 2 whatever order results arrived in. Files with no
                // matching result keep their old values.
                List<MultiFileBean> datafileBean = dataBean.getFiles();
                for (int i = 0; i < fileBeanList.size(); i++) {
                    String file_id = fileBeanList.get(i).getFile_id();
                    for (MultiFileBean datafile : datafileBean) {
                        if (fileBeanList.get(i).getIndex() == datafile.getIndex()) {
                            datafile.setFile_id(file_id);
                            datafile.setThumbnail_url(fileBeanList.get(i).getThumbnail_url());
                            datafile.setFile_url(fileBeanList.get(i).getFile_url());
                            datafile.setHeight(fileBeanList.get(i).getFile_h());
                            datafile.setWidth(fileBeanList.get(i).getFile_w());
                            datafile.setThumbnail_w(fileBeanList.get(i).getW());
                            datafile.setThumbnail_h(fileBeanList.get(i).getH());
                        }
                    }
                }
                message.setData(dataBean.toString());
            }
            Log.e(TAG, "文件上传成功,真正发消息处");
            Log.e(TAG, GsonUtils.toJson(message));
            Logger.json(GsonUtils.toJson(message));
            // The merged message is stored before it is sent, so the local copy already holds the
            // server ids and URLs.
            IMDBService.getInstance().updateMessage(message);
            sendFileMessageReq(message);
        }
    }


    /**
     * Rebuilds a socket message from the stored one, reusing its sequence id for the Packable and
     * marking the platform as Android. Push content is built from sendMsg itself, so it is set
     * after the other fields. The method returns whatever SocketClient.sendMsg returns.
     */
    private int sendFileMessageReq(Message message) {

        Msg sendMsg = new Msg();
        sendMsg.setType(MsgType.message.value());
        sendMsg.setSubtype(message.getContentType());

        sendMsg.setPlatform(MsgPlatform.android.value());
        sendMsg.setConversation_id(message.getChatId());

        sendMsg.setData(GsonUtils.fromJson(message.getData(), DataBean.class));
        int seqId = message.getSequenceId();
        sendMsg.setSequenceId(seqId);

        sendMsg.setCreateat(message.getTime());
        sendMsg.setStatus(message.getStatus());
        sendMsg.setDirection(message.getDirection());
        sendMsg.setCreator_id(message.getSenderId());
        sendMsg.setCreator_name(message.getSenderName());
        sendMsg.setCreator_avatar(message.getSenderHeadImg());
        sendMsg.setConversation_id(message.getChatId());
        sendMsg.setConversation_name(message.getConversationName());
        sendMsg.setConversation_type(message.getConversationType());
        sendMsg.setPush_content(IMBuilder.buildPushContent(sendMsg));
        sendMsg.setUnread_num(message.getUnreadCount());

        Packable packable = new Packable(seqId, IMOperation.sendMsg, sendMsg);
        return SocketClient.instance().sendMsg(packable);
    }


}
