package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.bravivio.imsdk.manager.IMDBService;

/**
 * Last work item of the database service: closes the database and stops the service, so the next
 * use opens the store of the user and workspace current then.
 */
public class CloseDBDispose implements MsgDispose {

    @Override
    public boolean dispose(Message handlerMsg) {
        DBManagerFactory.getInstance().close();
        if (!IMDBService.isDBServiceClose()) {
            IMDBService.getInstance().stopWorkThread();
        }
        return false;
    }
}
