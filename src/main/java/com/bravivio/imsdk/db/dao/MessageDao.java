/*
 * Maps Message objects to rows of the MESSAGE table and back, for the greenDAO AbstractDao base
 * class, with 36 columns. One column layout is shared by the Properties ordinals, the column order
 * in createTable, the bind indexes of both bindValues overloads (ordinal plus one) and the cursor
 * positions in readEntity (offset plus ordinal). Writing goes entity → bindValues → statement →
 * row, and reading goes cursor → readEntity → entity. After an insert, updateKeyAfterInsert copies
 * the new row id back into the entity. Any column change must be repeated in every one of these
 * places.
 */
package com.bravivio.imsdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bravivio.imsdk.bean.db.Message;

/**
 * DAO for table "MESSAGE", in the form greenDAO generates. A message id is stored once: saving it again replaces the row.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Table name used by createTable and dropTable; kept public so other code can name the table
     * without repeating the literal.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in "_id"; its Long type is null until a row id
         * has been assigned.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * MSG_ID is a UNIQUE column: a plain INSERT with a msgId already present fails, while any
         * number of rows may have a null msgId.
         */
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        /**
         * Unlike in the CONVERSATION table, SID here has no UNIQUE constraint, so many messages
         * may share a sid value.
         */
        public final static Property Sid = new Property(2, long.class, "sid", false, "SID");
        public final static Property Direction = new Property(3, String.class, "direction", false, "DIRECTION");
        public final static Property ContentType = new Property(4, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property DefaultContent = new Property(6, String.class, "defaultContent", false, "DEFAULT_CONTENT");
        public final static Property Data = new Property(7, String.class, "data", false, "DATA");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property AtInfo = new Property(9, String.class, "atInfo", false, "AT_INFO");
        public final static Property ChatId = new Property(10, String.class, "chatId", false, "CHAT_ID");
        public final static Property SenderId = new Property(11, String.class, "senderId", false, "SENDER_ID");
        /**
         * Read, UnreadCount and Status are primitive ints with NOT NULL columns, at ordinals 12 to
         * 14 and bind indexes 13 to 15.
         */
        public final static Property Read = new Property(12, int.class, "read", false, "READ");
        public final static Property UnreadCount = new Property(13, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property SenderName = new Property(15, String.class, "senderName", false, "SENDER_NAME");
        public final static Property SenderHeadImg = new Property(16, String.class, "senderHeadImg", false, "SENDER_HEAD_IMG");
        public final static Property PushContent = new Property(17, String.class, "pushContent", false, "PUSH_CONTENT");
        public final static Property ConversationType = new Property(18, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property UsergroupId = new Property(19, String.class, "usergroupId", false, "USERGROUP_ID");
        public final static Property Withdraw = new Property(20, int.class, "withdraw", false, "WITHDRAW");
        /**
         * WithdrawTime is a primitive long, bound and read as 64-bit, unlike its neighbour
         * Withdraw, which is an int.
         */
        public final static Property WithdrawTime = new Property(21, long.class, "withdrawTime", false, "WITHDRAW_TIME");
        public final static Property Starred = new Property(22, int.class, "starred", false, "STARRED");
        public final static Property ConversationName = new Property(23, String.class, "conversationName", false, "CONVERSATION_NAME");
        public final static Property ThreadId = new Property(24, String.class, "threadId", false, "THREAD_ID");
        public final static Property RelatedMsg = new Property(25, String.class, "relatedMsg", false, "RELATED_MSG");
        /**
         * One of only two boxed Integer properties; its column is INTEGER without NOT NULL, so a
         * null value is stored as NULL and read back as null.
         */
        public final static Property FollowThreadStatus = new Property(26, Integer.class, "followThreadStatus", false, "FOLLOW_THREAD_STATUS");
        public final static Property IsAddThread = new Property(27, String.class, "isAddThread", false, "IS_ADD_THREAD");
        public final static Property RelatedConversationId = new Property(28, String.class, "relatedConversationId", false, "RELATED_CONVERSATION_ID");
        public final static Property ReplyInfo = new Property(29, String.class, "replyInfo", false, "REPLY_INFO");
        public final static Property PushTitle = new Property(30, String.class, "pushTitle", false, "PUSH_TITLE");
        public final static Property ConversationImage = new Property(31, String.class, "conversationImage", false, "CONVERSATION_IMAGE");
        /**
         * The other boxed Integer, at ordinal 32: bound at index 33 and read from offset + 32,
         * with an isNull check on the way back.
         */
        public final static Property IsPlayed = new Property(32, Integer.class, "isPlayed", false, "IS_PLAYED");
        public final static Property PinUserId = new Property(33, String.class, "pinUserId", false, "PIN_USER_ID");
        public final static Property PinUserName = new Property(34, String.class, "pinUserName", false, "PIN_USER_NAME");
        /**
         * Highest ordinal, 35; the 36th column and bind index 36.
         */
        public final static Property IsHandle = new Property(35, String.class, "isHandle", false, "IS_HANDLE");
    }

    /**
     * Takes all table-specific settings from the DaoConfig passed to the base class; this class
     * adds only the column mapping.
     */
    public MessageDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the optional clause from the quoted table name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in ordinal order so that position-based binding and reading line
        // up. Primitive fields get NOT NULL, String and boxed Integer fields get nullable columns,
        // and AUTOINCREMENT on "_id" supplies a row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"MSG_ID\" TEXT UNIQUE," + // 1: msgId
                "\"SID\" INTEGER NOT NULL," + // 2: sid
                "\"DIRECTION\" TEXT," + // 3: direction
                "\"CONTENT_TYPE\" TEXT," + // 4: contentType
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"DEFAULT_CONTENT\" TEXT," + // 6: defaultContent
                "\"DATA\" TEXT," + // 7: data
                "\"EXTRA\" TEXT," + // 8: extra
                "\"AT_INFO\" TEXT," + // 9: atInfo
                "\"CHAT_ID\" TEXT," + // 10: chatId
                "\"SENDER_ID\" TEXT," + // 11: senderId
                "\"READ\" INTEGER NOT NULL," + // 12: read
                "\"UNREAD_COUNT\" INTEGER NOT NULL," + // 13: unreadCount
                "\"STATUS\" INTEGER NOT NULL," + // 14: status
                "\"SENDER_NAME\" TEXT," + // 15: senderName
                "\"SENDER_HEAD_IMG\" TEXT," + // 16: senderHeadImg
                "\"PUSH_CONTENT\" TEXT," + // 17: pushContent
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL," + // 18: conversationType
                "\"USERGROUP_ID\" TEXT," + // 19: usergroupId
                "\"WITHDRAW\" INTEGER NOT NULL," + // 20: withdraw
                "\"WITHDRAW_TIME\" INTEGER NOT NULL," + // 21: withdrawTime
                "\"STARRED\" INTEGER NOT NULL," + // 22: starred
                "\"CONVERSATION_NAME\" TEXT," + // 23: conversationName
                "\"THREAD_ID\" TEXT," + // 24: threadId
                "\"RELATED_MSG\" TEXT," + // 25: relatedMsg
                "\"FOLLOW_THREAD_STATUS\" INTEGER," + // 26: followThreadStatus
                "\"IS_ADD_THREAD\" TEXT," + // 27: isAddThread
                "\"RELATED_CONVERSATION_ID\" TEXT," + // 28: relatedConversationId
                "\"REPLY_INFO\" TEXT," + // 29: replyInfo
                "\"PUSH_TITLE\" TEXT," + // 30: pushTitle
                "\"CONVERSATION_IMAGE\" TEXT," + // 31: conversationImage
                "\"IS_PLAYED\" INTEGER," + // 32: isPlayed
                "\"PIN_USER_ID\" TEXT," + // 33: pinUserId
                "\"PIN_USER_NAME\" TEXT," + // 34: pinUserName
                "\"IS_HANDLE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Copies each field into parameter ordinal + 1. Nullable fields are bound only when non-null,
     * and primitive ones are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Parameters left unbound must read as NULL. Clearing first stops a reused statement from
        // carrying over a previous message's values into fields that are null now.
        stmt.clearBindings();

        // When the id is null, "_id" gets NULL and SQLite assigns the row id, which
        // updateKeyAfterInsert copies back.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        // A null msgId is stored as NULL, which never clashes with other rows under the UNIQUE
        // constraint.
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // sid is a primitive long, so it is bound unconditionally to satisfy its NOT NULL column.
        stmt.bindLong(3, entity.getSid());

        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(4, direction);
        }

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(5, contentType);
        }
        // Index 6 is the TIME column, ordinal 5.
        stmt.bindLong(6, entity.getTime());

        String defaultContent = entity.getDefaultContent();
        if (defaultContent != null) {
            stmt.bindString(7, defaultContent);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(10, atInfo);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(11, chatId);
        }

        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
        // Three NOT NULL int columns bound back to back at indexes 13 to 15; an int is widened to
        // long by bindLong.
        stmt.bindLong(13, entity.getRead());
        stmt.bindLong(14, entity.getUnreadCount());
        stmt.bindLong(15, entity.getStatus());

        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(16, senderName);
        }

        String senderHeadImg = entity.getSenderHeadImg();
        if (senderHeadImg != null) {
            stmt.bindString(17, senderHeadImg);
        }

        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(18, pushContent);
        }
        // Index 19 is CONVERSATION_TYPE, ordinal 18.
        stmt.bindLong(19, entity.getConversationType());

        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(20, usergroupId);
        }
        // withdraw (int) and withdrawTime (long) go to indexes 21 and 22, and starred to 23, all
        // unconditionally.
        stmt.bindLong(21, entity.getWithdraw());
        stmt.bindLong(22, entity.getWithdrawTime());
        stmt.bindLong(23, entity.getStarred());

        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(24, conversationName);
        }

        String threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindString(25, threadId);
        }

        String relatedMsg = entity.getRelatedMsg();
        if (relatedMsg != null) {
            stmt.bindString(26, relatedMsg);
        }

        // A boxed Integer is unboxed for bindLong only after the null check. A null value is left
        // unbound and so becomes NULL.
        Integer followThreadStatus = entity.getFollowThreadStatus();
        if (followThreadStatus != null) {
            stmt.bindLong(27, followThreadStatus);
        }

        String isAddThread = entity.getIsAddThread();
        if (isAddThread != null) {
            stmt.bindString(28, isAddThread);
        }

        String relatedConversationId = entity.getRelatedConversationId();
        if (relatedConversationId != null) {
            stmt.bindString(29, relatedConversationId);
        }

        String replyInfo = entity.getReplyInfo();
        if (replyInfo != null) {
            stmt.bindString(30, replyInfo);
        }

        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(31, pushTitle);
        }

        String conversationImage = entity.getConversationImage();
        if (conversationImage != null) {
            stmt.bindString(32, conversationImage);
        }

        // Same pattern at index 33: a null isPlayed stays NULL in the nullable IS_PLAYED column.
        Integer isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindLong(33, isPlayed);
        }

        String pinUserId = entity.getPinUserId();
        if (pinUserId != null) {
            stmt.bindString(34, pinUserId);
        }

        String pinUserName = entity.getPinUserName();
        if (pinUserName != null) {
            stmt.bindString(35, pinUserName);
        }

        // Last parameter, index 36, for ordinal 35.
        String isHandle = entity.getIsHandle();
        if (isHandle != null) {
            stmt.bindString(36, isHandle);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, with the same
     * index for every column; the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Cleared for the same reason as in the other overload, so skipped null fields come out as
        // NULL.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        stmt.bindLong(3, entity.getSid());

        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(4, direction);
        }

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(5, contentType);
        }
        stmt.bindLong(6, entity.getTime());

        String defaultContent = entity.getDefaultContent();
        if (defaultContent != null) {
            stmt.bindString(7, defaultContent);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(10, atInfo);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(11, chatId);
        }

        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
        stmt.bindLong(13, entity.getRead());
        stmt.bindLong(14, entity.getUnreadCount());
        stmt.bindLong(15, entity.getStatus());

        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(16, senderName);
        }

        String senderHeadImg = entity.getSenderHeadImg();
        if (senderHeadImg != null) {
            stmt.bindString(17, senderHeadImg);
        }

        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(18, pushContent);
        }
        stmt.bindLong(19, entity.getConversationType());

        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(20, usergroupId);
        }
        stmt.bindLong(21, entity.getWithdraw());
        stmt.bindLong(22, entity.getWithdrawTime());
        stmt.bindLong(23, entity.getStarred());

        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(24, conversationName);
        }

        String threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindString(25, threadId);
        }

        String relatedMsg = entity.getRelatedMsg();
        if (relatedMsg != null) {
            stmt.bindString(26, relatedMsg);
        }

        // The null check must come before the call; unboxing a null Integer for bindLong would
        // throw a NullPointerException.
        Integer followThreadStatus = entity.getFollowThreadStatus();
        if (followThreadStatus != null) {
            stmt.bindLong(27, followThreadStatus);
        }

        String isAddThread = entity.getIsAddThread();
        if (isAddThread != null) {
            stmt.bindString(28, isAddThread);
        }

        String relatedConversationId = entity.getRelatedConversationId();
        if (relatedConversationId != null) {
            stmt.bindString(29, relatedConversationId);
        }

        String replyInfo = entity.getReplyInfo();
        if (replyInfo != null) {
            stmt.bindString(30, replyInfo);
        }

        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(31, pushTitle);
        }

        String conversationImage = entity.getConversationImage();
        if (conversationImage != null) {
            stmt.bindString(32, conversationImage);
        }

        // Same guarded unboxing for isPlayed at index 33.
        Integer isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindLong(33, isPlayed);
        }

        String pinUserId = entity.getPinUserId();
        if (pinUserId != null) {
            stmt.bindString(34, pinUserId);
        }

        String pinUserName = entity.getPinUserName();
        if (pinUserName != null) {
            stmt.bindString(35, pinUserName);
        }

        String isHandle = entity.getIsHandle();
        if (isHandle != null) {
            stmt.bindString(36, isHandle);
        }
    }

    /**
     * Reads the key from the first of this entity's columns, offset + 0, returning null for a NULL
     * value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a Message from the current cursor row. The offset lets this entity's 36 columns
     * start after other columns in the same row; with offset 10, for example, msgId is read from
     * cursor column 11.
     */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow the column order. String and boxed
        // columns are checked with isNull, and primitive ones are read directly because their
        // columns are NOT NULL.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.getLong(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // direction
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentType
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // data
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // atInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // chatId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // senderId
            cursor.getInt(offset + 12), // read
            cursor.getInt(offset + 13), // unreadCount
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // senderName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // senderHeadImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pushContent
            cursor.getInt(offset + 18), // conversationType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // usergroupId
            cursor.getInt(offset + 20), // withdraw
            cursor.getLong(offset + 21), // withdrawTime
            cursor.getInt(offset + 22), // starred
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // conversationName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // threadId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // relatedMsg
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // followThreadStatus
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // isAddThread
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // relatedConversationId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // replyInfo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pushTitle
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // conversationImage
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // isPlayed
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pinUserId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // pinUserName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // isHandle
        );
        // Returned without any session binding, which is left to the base class.
        return entity;
    }

    /**
     * Refreshes an existing Message in place from the row at the given offset, column for column,
     * in the same order as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // The id is overwritten too, so the object takes the key of the row it was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns skip the isNull check; createTable declares each of them NOT NULL.
        entity.setSid(cursor.getLong(offset + 2));
        entity.setDirection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setDefaultContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAtInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChatId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSenderId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRead(cursor.getInt(offset + 12));
        entity.setUnreadCount(cursor.getInt(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setSenderName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSenderHeadImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPushContent(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setConversationType(cursor.getInt(offset + 18));
        entity.setUsergroupId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWithdraw(cursor.getInt(offset + 20));
        entity.setWithdrawTime(cursor.getLong(offset + 21));
        entity.setStarred(cursor.getInt(offset + 22));
        entity.setConversationName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThreadId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRelatedMsg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The nullable Integer columns at offsets 26 and 32 keep the isNull guard so that a NULL
        // comes back as null instead of 0.
        entity.setFollowThreadStatus(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsAddThread(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRelatedConversationId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReplyInfo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPushTitle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConversationImage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsPlayed(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setPinUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPinUserName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Final column, offset + 35, matching ordinal 35 in Properties.
        entity.setIsHandle(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }

    /**
     * Stores the row id SQLite assigned during insert, so later updates and deletes of this same
     * object target its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        // The same row id goes back to the base class as the entity's key.
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. It reports whether the entity already carries a row id, as it
     * does after an insert or a read.
     */
    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class modify Message objects in place, which
     * updateKeyAfterInsert and the in-place readEntity rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
