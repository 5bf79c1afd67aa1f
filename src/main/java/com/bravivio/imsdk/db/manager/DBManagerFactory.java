package com.bravivio.imsdk.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Opens the IM database of the current user and workspace (one file each, so switching workspace
 * reads another store) and hands out the table managers. close() drops the open database; the next
 * manager request opens the one of the user and workspace current then.
 */
public class DBManagerFactory {
    private static final int DB_VERSION = 1;
    private static DBManagerFactory mInstance;

    private SQLiteOpenHelper mHelper;
    private Database mDatabase;
    private String mDbName;
    private MessageManager mMessageManager;
    private ConversationManager mConversationManager;

    public static DBManagerFactory getInstance() {
        if (mInstance == null) {
            synchronized (DBManagerFactory.class) {
                if (mInstance == null) {
                    mInstance = new DBManagerFactory();
                }
            }
        }
        return mInstance;
    }

    private static String dbName() {
        String uuid = IMToken.init().getUUID();
        return "im_" + (uuid == null ? "" : uuid) + "_" + Workspace.WORKSPACE_USER + ".db";
    }

    private synchronized Database open() {
        String name = dbName();
        if (mDatabase != null && name.equals(mDbName)) {
            return mDatabase;
        }
        close();
        Context context = IMContext.instance().get();
        mHelper = new SQLiteOpenHelper(context, name, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Database database = new StandardDatabase(db);
                MessageDao.createTable(database, true);
                ConversationDao.createTable(database, true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Database database = new StandardDatabase(db);
                MessageDao.dropTable(database, true);
                ConversationDao.dropTable(database, true);
                onCreate(db);
            }
        };
        mDatabase = new StandardDatabase(mHelper.getWritableDatabase());
        mDbName = name;
        return mDatabase;
    }

    public synchronized MessageManager getMessageManager() {
        Database db = open();
        if (mMessageManager == null) {
            DaoConfig config = new DaoConfig(db, MessageDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            mMessageManager = new MessageManager(new MessageDao(config));
        }
        return mMessageManager;
    }

    public synchronized ConversationManager getConversationManager() {
        Database db = open();
        if (mConversationManager == null) {
            DaoConfig config = new DaoConfig(db, ConversationDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            mConversationManager = new ConversationManager(new ConversationDao(config));
        }
        return mConversationManager;
    }

    public synchronized void close() {
        mMessageManager = null;
        mConversationManager = null;
        if (mHelper != null) {
            mHelper.close();
        }
        mHelper = null;
        mDatabase = null;
        mDbName = null;
    }
}
