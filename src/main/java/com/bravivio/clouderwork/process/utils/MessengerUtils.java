/*
 * Packs a single payload into a Message Bundle for sending over a Messenger, and unpacks it on the
 * receiving side. sendMessage picks one of three Bundle keys from the payload's type and sets
 * replyTo so the receiver can answer. getObjectData reads those keys back in a fixed priority
 * order. ClientProcessHandler and ServiceProcessHandler both decode incoming messages with
 * getObjectData.
 */
package com.bravivio.clouderwork.process.utils;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bravivio.clouderwork.process.bean.BaseProcessBean;
import com.bravivio.clouderwork.process.constant.Constants;

public class MessengerUtils {
    /**
     * 跨进程Messenger消息处理
     *
     * @param sendMessenger  发送者
     * @param replyMessenger 回复者
     * @param what           消息类型
     * @param data           消息数据
     */
    public static void sendMessage(Messenger sendMessenger, Messenger replyMessenger, int what, final Object data) {
        // A null target is skipped: nothing is sent and no error is raised.
        if (sendMessenger == null) {
            return;
        }
        Message message = Message.obtain(null, what);
        Bundle bundle = new Bundle();
        if (data != null) {
            // Bean is tested first; anything that is neither a bean nor an Integer, such as a Long
            // 5, travels as the string "5".
            if (data instanceof BaseProcessBean) {
                //数据实体
                bundle.putSerializable(Constants.INTENT_KEY_DATA_BEAN, (BaseProcessBean) data);
            } else if (data instanceof Integer) {
                //Integer类型数据
                bundle.putInt(Constants.INTENT_KEY_DATA_INT, Integer.parseInt(String.valueOf(data)));
            } else {
                //默认String类型数据(如JSON数据)
                bundle.putString(Constants.INTENT_KEY_DATA_STR, String.valueOf(data));
            }
        }
        message.setData(bundle);
        message.replyTo = replyMessenger;
        try {
            sendMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据类型转换
     */
    public static Object getObjectData(Bundle bundle) {
        Object data = null;
        BaseProcessBean dataBean = null;
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_BEAN)) {
            //将数据实体转成object类型
            dataBean = (BaseProcessBean) bundle.getSerializable(Constants.INTENT_KEY_DATA_BEAN);
        }
        // -9999 marks "no int", so an int payload of -9999 is read back as absent.
        int dataInt = -9999;
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_INT)) {
            dataInt = bundle.getInt(Constants.INTENT_KEY_DATA_INT);
        }
        String dataStr = "";
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_STR)) {
            dataStr = bundle.getString(Constants.INTENT_KEY_DATA_STR);
        }
        // Bean wins, then int, then non-empty string; a payload sent as "" comes back as null.
        if (dataBean != null) {
            data = dataBean;
        } else if (dataInt != -9999) {
            data = dataInt;
        } else if (!TextUtils.isEmpty(dataStr)) {
            data = dataStr;
        }
        return data;
    }
}
