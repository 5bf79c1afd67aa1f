/*
 * Writes a new status onto a stored contact-request message. dispose takes the message id and
 * status from a MsgReqHolder, finds the first message with that msg id, and puts the status both
 * into its parsed contact data and into its extra JSON before handing it to
 * IMManager.updateMessage.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.tt.retrofit.model.im.bean.ApplyContactBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApplyContactExtraStatusDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateApplyContactExtraStatusDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        // A missing holder, message id or status ends here without touching the database.
        if (holder == null) {
            return false;
        }
        String status = holder.getStatus();
        String msgId = holder.getMsgId();
        if (TextUtils.isEmpty(msgId) || TextUtils.isEmpty(status)) {
            return false;
        }
        List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(msgId)).list();
        //更新第一条匹配的消息
        if (messages != null && messages.size() > 0) {
            com.bravivio.imsdk.bean.db.Message message = messages.get(0);
            if (message != null) {
                // The status goes into the parsed contact data first, and that object is
                // serialized back into the data field.
                ApplyContactBean contactBean = message.getApplyContactData();
                if (contactBean != null) {
                    contactBean.setStatus(status);
                }
                message.setData(GsonUtils.toJson(contactBean));
                String extra = message.getExtra();
                // Existing extra JSON is parsed, given the status and re-serialized, so its other
                // fields stay; with no extra, a fresh object holding only status is built, e.g.
                // status "1" gives {"status":"1"}.
                if (!TextUtils.isEmpty(extra)) {
                    Msg.ExtraBean extraBean = GsonUtils.fromJson(extra, Msg.ExtraBean.class);
                    extraBean.setStatus(status);
                    extra = GsonUtils.toJson(extraBean);
                }else{
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    extra = jsonObject.toString();
                }
                message.setExtra(extra);
                IMManager.updateMessage(message, true);
            }
        }
        return false;
    }
}
