/*
 * Base for chat-screen controllers, holding a logger and the ChatActivity that subclasses assign,
 * and requiring an onDestroy cleanup.
 */
package com.bravivio.im.activity.controller.chat;

import com.bravivio.imsdk.utils.Logger;
import com.bravivio.im.activity.ChatActivity;

public abstract class BaseChatController {
    protected Logger logger = Logger.getLogger(ChatActivity.class);
    protected ChatActivity context;

    public BaseChatController(){

    }

    public abstract void onDestroy();
}
