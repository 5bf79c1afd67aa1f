/*
 * Applies new file names to the file entries of one stored message, looked up by MsgId, using a
 * map from file id to new name. The message is then saved and posted on both UPDATE_MESSAGE_INFO
 * and FILE_RENAME. When no message is stored under the id, FILE_RENAME still fires, carrying a
 * fresh empty Message.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;
import java.util.Map;

public class MsgFileRenameDispose implements MsgDispose {
    private MessageManager messageManager;

    private ConversationManager conversationManager;

    public MsgFileRenameDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        if (msgReqHolder != null) {
            String msgId = msgReqHolder.getMsgId();
            Map<String, String> fileNameMap = msgReqHolder.getFileNameMap();
            com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();
            if (message == null) {
                // Listeners on FILE_RENAME receive a post, an empty entity, even when the id is
                // unknown.
                RxBus.get().post("FILE_RENAME", new com.bravivio.imsdk.bean.db.Message());
                return false;
            }

            Msg.DataBean dataBean = message.getDataBean();
            // A non-null files list takes the multi-file path; entries with an empty id or an id
            // absent from the map keep their names. Example: map {f1: "a.pdf"} with files f1 and
            // f2 renames only f1.
            if (dataBean.getFiles() != null) { //多个文件
                List<Msg.MultiFileBean> multiFileBeans = dataBean.getFiles();
                for (Msg.MultiFileBean multiFileBean : multiFileBeans) {
                    if (multiFileBean != null && !TextUtils.isEmpty(multiFileBean.getFile_id())) {
                        String file_id = multiFileBean.getFile_id();
                        if (fileNameMap.containsKey(file_id))
                            multiFileBean.setFile_name(fileNameMap.get(file_id));
                    }
                }
                // The edited bean is set back on the message so the saved data carries the new
                // names.
                message.setData(dataBean);
            } else {//单个文件
                // For a single file, the bean is set back only when its id has a mapped name.
                if (!TextUtils.isEmpty(dataBean.getFile_id()) && fileNameMap.containsKey(dataBean.getFile_id())) {
                    dataBean.setFile_name(fileNameMap.get(dataBean.getFile_id()));
                    message.setData(dataBean);
                }
            }

            // The message is saved and posted whenever it was found, even if no name changed.
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_INFO", message);
            RxBus.get().post("FILE_RENAME", message);
        }
        return false;
    }
}
