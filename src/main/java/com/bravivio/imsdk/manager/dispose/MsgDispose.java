/*
 * Single-method contract shared by the dispose handlers; each handler shown returns false.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

public interface MsgDispose {
    boolean dispose(Message handlerMsg);
}
