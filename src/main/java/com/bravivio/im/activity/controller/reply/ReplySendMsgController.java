/*
 * Sends reply messages into a thread shown by ReplyMessageActivity. Text goes straight to the HTTP
 * send. Voice and file messages first fetch temporary STS credentials, upload the local file to
 * OSS on a pool thread and register it with the server. The returned file data is then patched
 * into the Msg before the same HTTP send. The Msg object is shared state carried through every
 * callback. For multi-file messages each entry's upToOssSuccess flag records progress, and the
 * message goes out only when every entry is flagged; failures at any step are reported through
 * mActivity.sendMsgFail.
 */
package com.bravivio.im.activity.controller.reply;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.UpFileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.model.im.bean.SendReplyMsgBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplySendMsgController {
    /**
     * Tag for the multi-file progress log in uploadFileSuccess.
     */
    private String TAG=ReplySendMsgController.class.getSimpleName();
    /**
     * The activity supplies the conversation id, type and name, the main message id, the thread id
     * and the input view, and it receives the send-complete and send-fail callbacks.
     */
    private ReplyMessageActivity mActivity;

    public ReplySendMsgController(ReplyMessageActivity activity){
        this.mActivity=activity;
    }

    /**
     * 发送文本
     * @param text
     */
    public void sendTextMessage(String text){
        MyProgressUtil.showProgress(mActivity,false);
        // Text needs no upload, so the built Msg goes directly to the HTTP send.
        Msg sendMsg= IMBuilder.buildTextMsg(text,"", mActivity.getConversation(),false);
        sendMessageWithHttp(sendMsg);
    }

    /**
     * 发送链接
     * @param text
     */
    public void sendHrefMessage(String text){
        // Link replies bypass sendMessageWithHttp and go through IMManager, which is given the
        // main message id, the thread id and the send-to-all choice read from the input view.
        mActivity.getChatInputView().closeKeyBoard();
        boolean isSendAll=mActivity.getChatInputView().isSendAllUser();
        IMManager.sendHrefReplyMessageReq(text, mActivity.getConversation(),mActivity.getMainMessageId(),mActivity.getThreadId(), isSendAll);
    }

    /**
     * 发送语音
     * @param msgId
     * @param audioPath
     */
    public void sendAudioMessage(String msgId,String audioPath, int second){
        MyProgressUtil.showProgress(mActivity,false);
        // The Msg builder fills in the OSS object name, which is read back on the next line as the
        // upload key.
        Msg msg= IMBuilder.buildAudioMsg(msgId,audioPath, second, mActivity.getConversationId(), mActivity.getConversationType(), mActivity.getConversationName());
        // msgId is passed as the file name, so asyncPutFile derives the suffix and type from msgId
        // and fails when it is empty. Index 0 is used because a voice message carries one file.
        uploadFile2Ali(msg, msgId,audioPath,msg.getData().getOss_name(),0);
    }

    /**
     * 单条合并消息
     * @param filePathList
     */
    public void sendMessage(List<String> filePathList){
        MyProgressUtil.showProgress(mActivity,false);
        if (filePathList==null||filePathList.isEmpty())return;
        // Each path becomes its own single-entry files message, so every upload uses index 0 and
        // each message is sent on its own once its one file is registered.
        for(String filePath:filePathList){
            Msg msg= IMBuilder.buildFilesMsg("",filePath,mActivity.getConversationId(),mActivity.getConversationType(),mActivity.getConversationName());
            uploadFile2Ali(msg,msg.getData().getFiles().get(0).getFile_name(),filePath,msg.getData().getFiles().get(0).getOss_name(),0);
        }
    }

    /**
     * 合并消息
     * @param filePathList
     */
    public void sendMessage(List<Msg.MultiFileBean> filePathList,String text){
        MyProgressUtil.showProgress(mActivity,false);
        // Entries are numbered by list position because upload completions can arrive in any
        // order. uploadFileSuccess matches each completion back to its entry by this index, so it
        // must be set before the message is built.
        for(int i=0;i<filePathList.size();i++){
            filePathList.get(i).setIndex(i);
        }
        Msg msg = IMBuilder
                .buildFilesMsg(text, filePathList,mActivity.getConversationId(),mActivity.getConversationType(), mActivity.getConversationName());
        for(Msg.MultiFileBean multiFileBean:filePathList){
            // Entries that already carry a server file id are only re-registered, and the rest are
            // uploaded. Both routes end in uploadFileSuccess for the same shared msg.
            if(!TextUtils.isEmpty(multiFileBean.getFile_id())){
                sendFileWithId(msg,mActivity.getConversationId(),multiFileBean,msg.getSequenceId());
            }else {
                uploadFile2Ali(msg,multiFileBean.getFile_name(),multiFileBean.getFilePath(),multiFileBean.getOss_name(),multiFileBean.getIndex());
            }

        }
    }

    /**
     * Builds the form for the reply-send API and reports the result to the activity. An empty
     * push_content doubles as the marker for an @ message.
     */
    private void sendMessageWithHttp(Msg sendMsg){
        MyProgressUtil.showProgress(mActivity,false);
        mActivity.getChatInputView().closeKeyBoard();
        // The reply marker is prefixed to the push text built from the message.
        String pushContent =  "[回复]"+IMBuilder.buildPushContent(sendMsg,false);
        Map<String, Object> postData = new HashMap<String, Object>();
        postData.put("reply_msg_id", mActivity.getMainMessageId());
        postData.put("thread_id",mActivity.getThreadId());
        // conversation_id is sent only when the input view is set to send to all users; otherwise
        // only reply_msg_id and thread_id place the reply.
        if (mActivity.getChatInputView().isSendAllUser()){
            postData.put("conversation_id", mActivity.getConversationId());
        }
        String pushContent2=pushContent;
        // If a text message's text, or a files message's desc, contains an @ mention, push_content
        // is sent empty. Other subtypes always keep the reply-prefixed push text.
        if (MsgContentType.txt.value().equals(sendMsg.getSubtype())){
            String dataText=sendMsg.getData().getText();
            if (TextSpan.isContainAt(dataText))pushContent2="";
        }else if (MsgContentType.files.value().equals(sendMsg.getSubtype())){
            String displayText=sendMsg.getData().getDesc();
            if (TextSpan.isContainAt(displayText))pushContent2="";
        }
        postData.put("push_content", pushContent2);
        postData.put("push_title", sendMsg.getPush_title());
        postData.put("type", sendMsg.getType());
        postData.put("subtype", sendMsg.getSubtype());
        postData.put("data", sendMsg.getData());
        postData.put("include_me",1);
        // Effectively final copy so the anonymous observer can read the chosen push content.
        String finalPushContent = pushContent2;
        IMApiBase.sendMessage(mActivity,postData,new DefaultObserver<SendReplyMsgBean>(){

            @Override
            public void onFail(int code, String msg) {
                mActivity.sendMsgFail(msg);
            }

            @Override
            public void onSuccess(SendReplyMsgBean messageBean) {
                Msg retMsg=null;
                // retMsg stays null when the response has no data or no msg, and the activity is
                // still told the send completed.
                if (messageBean.getData()!=null&&messageBean.getData().getMsg()!=null) {
                    retMsg = messageBean.getData().getMsg();
                }
                mActivity.sendMsgComplete(retMsg);
                // Only @ messages (empty push content) that came back with a Msg trigger the @
                // command. The conversation id is set on the returned Msg first, before it is
                // handed to IMManager.
                if (TextUtils.isEmpty(finalPushContent)&&retMsg!=null){
                    retMsg.setConversation_id(mActivity.getConversationId());
                    IMManager.sendAtMessageCmd(retMsg);
                }
            }
        });
    }

    /**
     * Requests fresh STS credentials on every call, so a multi-file send asks for one token per
     * file before each upload.
     */
    public void uploadFile2Ali(Msg sendMsg, String fileName, String filePath, String ossName,int index) {
        IMApiBase.getAliToken(mActivity,new DefaultObserver<AliToken>() {

            @Override
            public void onFail(int code, String msg) {
                mActivity.sendMsgFail(msg);
            }

            @Override
            public void onSuccess(AliToken aliToken) {
                // The progress indicator is hidden when the token arrives and shown again before
                // the upload starts.
                MyProgressUtil.hideProgress();
                // Both error_code 0 and a non-null data block are required; anything else is
                // reported as a send failure.
                if (aliToken.getError_code() ==0&& aliToken.getData()!=null){
                    String accessKeyId= aliToken.getData().getAccess_key_id();
                    String accessKeySecret= aliToken.getData().getAccess_key_secret();
                    String securityToken= aliToken.getData().getSecurity_token();
                    final String endPoint= aliToken.getData().getEnd_point();
                    final String mBucket = aliToken.getData().getBucket();
                    // Temporary credentials: the key id, key secret and security token all come
                    // from the token response.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    // 15 s connection and socket timeouts, at most 5 concurrent requests and 2
                    // retries per request.
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);
                    MyProgressUtil.showProgress(mActivity,false);
                    // The OSS client is created and the put is started on a pool thread rather
                    // than on the thread running this callback.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS mOss=new OSSClient(mActivity, endPoint, credentialProvider,conf);
                            asyncPutFile(mActivity, sendMsg, mActivity.getConversationId(), fileName, filePath, ossName, mBucket,mOss,index);
                        }
                    });
                }else {
                    mActivity.sendMsgFail("发送失败，请稍后再试");
                }
            }});
    }

    public void asyncPutFile(Context context, final Msg sendMsg, final String conversationId, String fileName, final String localFile, String ossName, String mBucket, OSS mOss,final int index) {
        // An empty name or a missing local file fails the send before any upload is attempted.
        if(TextUtils.isEmpty(fileName)){
            mActivity.sendMsgFail("发送失败，请稍后再试");
            return;
        }
        File file = new File(localFile);
        if(!file.exists()){
            mActivity.sendMsgFail("发送失败，请稍后再试");
            return;
        }
        // Suffix and type come from fileName, not from localFile, so the name passed in decides
        // how the file is measured below.
        final String fileSuffix= FileUtils.getFileSuffix(fileName);
        final FileUtils.FileEnumType fileEnumType= FileUtils.getFileEnumType(fileName);
        final long fileSize= FileUtils.getFileSize(localFile,fileEnumType);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(mBucket, ossName, localFile);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Registration goes ahead only when the upload returned a non-empty ETag.
                if(request!=null&&!TextUtils.isEmpty(result.getETag())) {
                    Map<String, Object> postData = new HashMap<String, Object>();
                    int w=0;
                    int h=0;
                    int file_w=0;
                    int file_h=0;
                    // For video, the display size and the original size are both the video's own
                    // width and height.
                    if(FileUtils.FileEnumType.video.equals(fileEnumType)){
                        MediaUtils.VideoInfoBean videoInfoBean=MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                        w= videoInfoBean.width;
                        h= videoInfoBean.height;
                        file_w= videoInfoBean.width;
                        file_h= videoInfoBean.height;
                    }else {
                        Map<String,Integer> scaleSize=new HashMap<>();
                        Bitmap bitmap= BitmapFactory.decodeFile(localFile);
                        if(bitmap!=null) {
                            // getScaleWAndH takes height first, then width, and returns the scaled
                            // size under keys "w" and "h"; a missing key counts as 0.
                            scaleSize = FileUtils.getScaleWAndH(bitmap.getHeight(), bitmap.getWidth());
                        }
                        w= scaleSize.get("w")==null?0:scaleSize.get("w");
                        h= scaleSize.get("h")==null?0:scaleSize.get("h");
                        file_w= bitmap!=null?bitmap.getWidth():0;
                        file_h= bitmap!=null?bitmap.getHeight():0;
                    }
                    // Same field set as sendFileWithId, so both routes register a file the same
                    // way.
                    postData.put("conversation_id", conversationId);
                    postData.put("filename", fileName);
                    postData.put("oss_name", ossName);
                    postData.put("w", w);
                    postData.put("h", h);
                    postData.put("file_type", fileSuffix);
                    postData.put("file_size", fileSize);
                    postData.put("file_w", file_w);
                    postData.put("file_h", file_h);
                    Log.e("IMHttpService", "发送文件信息到后台:" + GsonUtils.toJson(postData));
                    IMApiBase.conversationSendMsg(context,postData,new DefaultObserver<UpFileBean>(){

                        @Override
                        public void onFail(int code, String msg) {
                            mActivity.sendMsgFail(msg);
                        }

                        @Override
                        public void onSuccess(final UpFileBean upFileBean) {
                            // Switches to the UI thread before touching the progress indicator and
                            // the activity.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyProgressUtil.hideProgress();
                                    if (upFileBean != null && upFileBean.getError_code() == 0) {
                                        // Copies the upload index onto the returned data so
                                        // uploadFileSuccess can find the matching entry in a
                                        // multi-file message.
                                        upFileBean.getData().setIndex(index);
                                        uploadFileSuccess(sendMsg, upFileBean);
                                    } else {
                                        mActivity.sendMsgFail("发送失败，请稍后再试");
                                    }
                                }
                            });
                        }
                    });
                }


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                mActivity.sendMsgFail("发送失败，请稍后再试");
            }
        });
    }

    /**
     * Patches the registered file's URL, id and sizes into sendMsg according to its subtype, then
     * sends it. A subtype matching none of the branches sends nothing.
     */
    private void  uploadFileSuccess(Msg sendMsg, UpFileBean upFileBean){
        UpFileBean.DataBean dataBean=upFileBean.getData();
        // dataBean is checked for null only when reading file_url and file_id; the later branches
        // read upFileBean.getData() directly.
        String file_url=dataBean!=null?upFileBean.getData().getFile_url():"";
        String file_id=upFileBean.getData()!=null?upFileBean.getData().getFile_id():"";
        String messageType=sendMsg.getSubtype();
        Msg.DataBean msgData= sendMsg.getData();
        // Image: copies the URL, id, size and thumbnail URL from the response.
        if(MsgContentType.image.value().equals(messageType)){
            if(msgData!=null) {
                msgData.setFile_url(file_url);
                msgData.setFile_id(file_id);
                msgData.setSize(upFileBean.getData().getSize());
                msgData.setThumbnail_url(upFileBean.getData().getThumbnail_url());
                sendMsg.setData(msgData);
            }
            sendMsg.getData().setFile_url(upFileBean.getData().getFile_url());
            sendMessageWithHttp(sendMsg);
        }else  if(MsgContentType.voice.value().equals(messageType)){
            if(msgData!=null) {
                msgData.setFile_id(file_id);
                msgData.setFile_url(file_url);
                msgData.setUrl(file_url);
                sendMsg.setData(msgData);
            }
            sendMsg.getData().setFile_url(upFileBean.getData().getFile_url());
            sendMessageWithHttp(sendMsg);
        }else  if(MsgContentType.section.value().equals(messageType)
                && msgData!=null&&("file".equals(msgData.getType()) || "image".equals(msgData.getType()))){
            //多条文件文件
            msgData.setFile_id(file_id);
            // The section branch applies only when the data type is "file" or "image". Original
            // width and height come from file_w and file_h, and thumbnail sizes from w and h.
            msgData.setThumbnail_url(upFileBean.getData().getThumbnail_url());
            msgData.setFile_url(upFileBean.getData().getFile_url());
            msgData.setHeight(upFileBean.getData().getFile_h());
            msgData.setWidth(upFileBean.getData().getFile_w());
            msgData.setThumdWidth(upFileBean.getData().getW());
            msgData.setThumdHeight(upFileBean.getData().getH());
            sendMsg.setData(msgData);
            sendMsg.getData().setFile_url(upFileBean.getData().getFile_url());
            sendMessageWithHttp(sendMsg);
        }else  if(MsgContentType.files.value().equals(messageType)){
            // Counts the entries whose file is registered; the message is sent only when that
            // count equals the number of entries.
            int upOssCount=0;
            for(int i=0;i<msgData.getFiles().size();i++){
                Msg.MultiFileBean f=msgData.getFiles().get(i);
                // Updates only the first entry with this index that is not yet flagged. Example:
                // with indexes 0, 1 and 2, completions for 2 and then 0 leave the count at 2 and
                // nothing is sent. The completion for 1 makes it 3 and triggers the send.
                if(f.getIndex()==upFileBean.getData().getIndex()&&!f.isUpToOssSuccess()) {
                    f.setUpToOssSuccess(true);
                    f.setThumbnail_url(upFileBean.getData().getThumbnail_url());
                    f.setFile_id(upFileBean.getData().getFile_id());
                    f.setFile_url(upFileBean.getData().getFile_url());
                    f.setFile_name(upFileBean.getData().getFile_name());
                    f.setHeight(upFileBean.getData().getFile_h());
                    f.setWidth(upFileBean.getData().getFile_w());
                    f.setThumbnail_w(upFileBean.getData().getW());
                    f.setThumbnail_h(upFileBean.getData().getH());
                    Log.e(TAG,"多文件分步上传之消息更新:"+GsonUtils.toJson(sendMsg));
                    break;
                }
            }
            if(msgData.getFiles()==null||msgData.getFiles().isEmpty())return;
            // Counted after the update above, so the completion that flags the last entry is the
            // one that sends.
            for(Object f:msgData.getFiles()){
                if(((Msg.MultiFileBean) f).isUpToOssSuccess()){
                    upOssCount++;
                }
            }
            if(upOssCount==msgData.getFiles().size())sendMessageWithHttp(sendMsg);
        }
    }

    /**
     * Re-registers a file that already has a server id, without uploading it again, using sizes
     * stored on the entry.
     */
    private void sendFileWithId(Msg sendMsg,String chatId,Msg.MultiFileBean fileBean,int seqId){
        // Sizes are sent only for images and videos; other types send 0 for w, h, file_w and
        // file_h.
        boolean isVideoOrImage=FileUtils.getFileEnumType(fileBean.getFile_name())== FileUtils.FileEnumType.image
                ||FileUtils.getFileEnumType(fileBean.getFile_name())== FileUtils.FileEnumType.video;
        Map<String, Object> postData = new HashMap<String, Object>();
        postData.put("conversation_id", chatId);
        postData.put("filename", fileBean.getFile_name());
        postData.put("oss_name", fileBean.getOss_name());
        postData.put("w", isVideoOrImage?fileBean.getThumbnail_w():0);
        postData.put("h", isVideoOrImage?fileBean.getThumbnail_h():0);
        postData.put("file_type", FileUtils.getFileSuffix(fileBean.getFile_name()));
        postData.put("file_size",fileBean.getFile_size());
        postData.put("file_w", isVideoOrImage?fileBean.getWidth():0);
        postData.put("file_h", isVideoOrImage?fileBean.getHeight():0);
        // Uses the application context from IMContext instead of the activity.
        IMApiBase.conversationSendMsg(IMContext.instance().get(),postData,new DefaultObserver<UpFileBean>(){

            @Override
            public void onFail(int code, String messeage) {
                mActivity.sendMsgFail(messeage);
                // Besides telling the activity, the failure is reported to IMFileMessageService
                // under the message's sequence id.
                IMFileMessageService.getInstance().uploadFileFail(seqId);
            }

            @Override
            public void onSuccess(UpFileBean upFileBean) {
                if(upFileBean!=null&&upFileBean.getError_code()==0){
                    // The entry's index is copied onto the response so uploadFileSuccess flags the
                    // correct entry, exactly as it does on the upload route.
                    upFileBean.getData().setIndex(fileBean.getIndex());
                    uploadFileSuccess(sendMsg,upFileBean);
                }else {
                    mActivity.sendMsgFail("发送失败，请稍后再试");
                }
            }
        });

    }
}
