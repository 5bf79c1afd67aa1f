package com.bravivio.im.activity.controller.reply;

import android.content.Context;
import android.text.TextUtils;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server that the user has seen the replies of one thread, or of all threads (no thread
 * named). The server then pushes the new unread-thread count.
 */
public class ReplyMsgUnreadResetUtils {

    public static void messageOneThreadUnreadReset(Context context, String threadId) {
        if (TextUtils.isEmpty(threadId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thread_id", threadId);
        reset(context, params);
    }

    public static void messageAllThreadUnreadReset(Context context) {
        reset(context, new HashMap<String, Object>());
    }

    private static void reset(Context context, Map<String, Object> params) {
        IMApiBase.messageThreadUnreadReset(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
            }
        });
    }
}
