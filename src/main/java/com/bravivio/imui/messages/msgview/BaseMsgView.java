/*
 * Lifecycle contract for message views: create, bind a message with init, then destroy.
 */
package com.bravivio.imui.messages.msgview;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;

public interface BaseMsgView {

    void create();

    /**
     * 初始化数据
     */
    void init(IMessage message);

    void destroy();
}
