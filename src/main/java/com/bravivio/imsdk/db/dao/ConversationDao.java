/*
 * Maps Conversation objects to rows of the CONVERSATION table and back, for the greenDAO
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the bind
 * indexes in both bindValues overloads and the cursor offsets in readEntity all describe one
 * column layout. Each column's bind index is its ordinal plus one, and its cursor column is the
 * read offset plus the ordinal. A change to one column must be made in all of these places at
 * once, or values land in the wrong columns.
 */
package com.bravivio.imsdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bravivio.imsdk.bean.db.Conversation;

/**
 * DAO for table "CONVERSATION", in the form greenDAO generates. A conversation id is stored once: saving it again replaces the row.
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * Name of the table that createTable and dropTable build their SQL around, as a constant other
     * code can use without the quoted literal.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag set to true tie this property to the "_id" column;
         * its Long type lets it be null until the database assigns a row id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Backed by a UNIQUE column, so SQLite rejects a plain INSERT of a second row with the
         * same non-null chatId, while several rows with a null chatId can coexist.
         */
        public final static Property ChatId = new Property(1, String.class, "chatId", false, "CHAT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property HeadImg = new Property(3, String.class, "headImg", false, "HEAD_IMG");
        /**
         * The primitive int type matches a NOT NULL column. Ordinal 4 maps to bind index 5 in
         * bindValues and to cursor column offset + 4 in readEntity.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Time and Sid use the primitive long type, so they are bound and read as 64-bit values
         * without narrowing.
         */
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Sid = new Property(7, long.class, "sid", false, "SID");
        public final static Property UnreadCount = new Property(8, int.class, "unreadCount", false, "UNREAD_COUNT");
        /**
         * Ordinal 9 shows the index shift: draft is bound at index 10 and read from offset + 9, so
         * with offset 0 it comes from cursor column 9.
         */
        public final static Property Draft = new Property(9, String.class, "draft", false, "DRAFT");
        public final static Property Extra = new Property(10, String.class, "extra", false, "EXTRA");
        public final static Property AtInfo = new Property(11, String.class, "atInfo", false, "AT_INFO");
        public final static Property FirstOfflineMsg = new Property(12, String.class, "firstOfflineMsg", false, "FIRST_OFFLINE_MSG");
        public final static Property Belong = new Property(13, int.class, "belong", false, "BELONG");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Starat = new Property(15, int.class, "starat", false, "STARAT");
        public final static Property TopLevel = new Property(16, int.class, "topLevel", false, "TOP_LEVEL");
        public final static Property IsOuter = new Property(17, String.class, "isOuter", false, "IS_OUTER");
        public final static Property Subscibe = new Property(18, String.class, "subscibe", false, "SUBSCIBE");
        public final static Property ReceiveMsgStatus = new Property(19, int.class, "receiveMsgStatus", false, "RECEIVE_MSG_STATUS");
        public final static Property ParentChatId = new Property(20, String.class, "parentChatId", false, "PARENT_CHAT_ID");
        public final static Property ParentConversation = new Property(21, String.class, "parentConversation", false, "PARENT_CONVERSATION");
        public final static Property TargetUserId = new Property(22, String.class, "targetUserId", false, "TARGET_USER_ID");
        public final static Property TargetUsergroupId = new Property(23, String.class, "targetUsergroupId", false, "TARGET_USERGROUP_ID");
        public final static Property TargetUsergroupName = new Property(24, String.class, "targetUsergroupName", false, "TARGET_USERGROUP_NAME");
        public final static Property AvatarBg = new Property(25, String.class, "avatarBg", false, "AVATAR_BG");
        /**
         * Last ordinal, 26; it is the 27th column and the highest bind index, 27.
         */
        public final static Property BusinessType = new Property(26, String.class, "businessType", false, "BUSINESS_TYPE");
    }

    /**
     * All table-specific settings come from the DaoConfig handed to the base class; this class
     * adds only the column mapping.
     */
    public ConversationDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name that follows it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in ordinal order, which is what makes the position-based binding
        // and reading elsewhere line up. Every primitive field has a NOT NULL column and every
        // String field has a nullable TEXT column. AUTOINCREMENT on "_id" means a row inserted
        // with no id gets a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"CHAT_ID\" TEXT UNIQUE," + // 1: chatId
                "\"NAME\" TEXT," + // 2: name
                "\"HEAD_IMG\" TEXT," + // 3: headImg
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"CONTENT\" TEXT," + // 5: content
                "\"TIME\" INTEGER NOT NULL," + // 6: time
                "\"SID\" INTEGER NOT NULL," + // 7: sid
                "\"UNREAD_COUNT\" INTEGER NOT NULL," + // 8: unreadCount
                "\"DRAFT\" TEXT," + // 9: draft
                "\"EXTRA\" TEXT," + // 10: extra
                "\"AT_INFO\" TEXT," + // 11: atInfo
                "\"FIRST_OFFLINE_MSG\" TEXT," + // 12: firstOfflineMsg
                "\"BELONG\" INTEGER NOT NULL," + // 13: belong
                "\"STATUS\" INTEGER NOT NULL," + // 14: status
                "\"STARAT\" INTEGER NOT NULL," + // 15: starat
                "\"TOP_LEVEL\" INTEGER NOT NULL," + // 16: topLevel
                "\"IS_OUTER\" TEXT," + // 17: isOuter
                "\"SUBSCIBE\" TEXT," + // 18: subscibe
                "\"RECEIVE_MSG_STATUS\" INTEGER NOT NULL," + // 19: receiveMsgStatus
                "\"PARENT_CHAT_ID\" TEXT," + // 20: parentChatId
                "\"PARENT_CONVERSATION\" TEXT," + // 21: parentConversation
                "\"TARGET_USER_ID\" TEXT," + // 22: targetUserId
                "\"TARGET_USERGROUP_ID\" TEXT," + // 23: targetUsergroupId
                "\"TARGET_USERGROUP_NAME\" TEXT," + // 24: targetUsergroupName
                "\"AVATAR_BG\" TEXT," + // 25: avatarBg
                "\"BUSINESS_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters from the entity, one per column, using bind index = ordinal
     * + 1; String and Long fields are bound only when non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Statements can be reused between entities. Because null fields skip binding, clearing
        // first makes those parameters NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so the insert writes NULL into "_id" and SQLite picks the row
        // id, which updateKeyAfterInsert then stores on the entity.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        // A null chatId is left as NULL, which the UNIQUE constraint does not compare as equal to
        // other NULLs.
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(2, chatId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
        // Primitive getters cannot return null, so these are always bound, as the NOT NULL columns
        // require.
        stmt.bindLong(5, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // Indexes 7 and 8 are the time and sid columns, ordinals 6 and 7.
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSid());
        stmt.bindLong(9, entity.getUnreadCount());

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(10, draft);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }

        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(12, atInfo);
        }

        String firstOfflineMsg = entity.getFirstOfflineMsg();
        if (firstOfflineMsg != null) {
            stmt.bindString(13, firstOfflineMsg);
        }
        // Four consecutive int columns, ordinals 13 to 16, bound at indexes 14 to 17.
        stmt.bindLong(14, entity.getBelong());
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getStarat());
        stmt.bindLong(17, entity.getTopLevel());

        String isOuter = entity.getIsOuter();
        if (isOuter != null) {
            stmt.bindString(18, isOuter);
        }

        String subscibe = entity.getSubscibe();
        if (subscibe != null) {
            stmt.bindString(19, subscibe);
        }
        // Ordinal 19, bound at index 20; the only primitive among the last nine columns.
        stmt.bindLong(20, entity.getReceiveMsgStatus());

        String parentChatId = entity.getParentChatId();
        if (parentChatId != null) {
            stmt.bindString(21, parentChatId);
        }

        String parentConversation = entity.getParentConversation();
        if (parentConversation != null) {
            stmt.bindString(22, parentConversation);
        }

        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(23, targetUserId);
        }

        String targetUsergroupId = entity.getTargetUsergroupId();
        if (targetUsergroupId != null) {
            stmt.bindString(24, targetUsergroupId);
        }

        String targetUsergroupName = entity.getTargetUsergroupName();
        if (targetUsergroupName != null) {
            stmt.bindString(25, targetUsergroupName);
        }

        String avatarBg = entity.getAvatarBg();
        if (avatarBg != null) {
            stmt.bindString(26, avatarBg);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(27, businessType);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement; both
     * must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        // Clears for the same reason as the other overload: unbound parameters must be NULL, not
        // left over from an earlier entity.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(2, chatId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
        stmt.bindLong(5, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSid());
        stmt.bindLong(9, entity.getUnreadCount());

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(10, draft);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }

        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(12, atInfo);
        }

        String firstOfflineMsg = entity.getFirstOfflineMsg();
        if (firstOfflineMsg != null) {
            stmt.bindString(13, firstOfflineMsg);
        }
        stmt.bindLong(14, entity.getBelong());
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getStarat());
        stmt.bindLong(17, entity.getTopLevel());

        String isOuter = entity.getIsOuter();
        if (isOuter != null) {
            stmt.bindString(18, isOuter);
        }

        String subscibe = entity.getSubscibe();
        if (subscibe != null) {
            stmt.bindString(19, subscibe);
        }
        stmt.bindLong(20, entity.getReceiveMsgStatus());

        String parentChatId = entity.getParentChatId();
        if (parentChatId != null) {
            stmt.bindString(21, parentChatId);
        }

        String parentConversation = entity.getParentConversation();
        if (parentConversation != null) {
            stmt.bindString(22, parentConversation);
        }

        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(23, targetUserId);
        }

        String targetUsergroupId = entity.getTargetUsergroupId();
        if (targetUsergroupId != null) {
            stmt.bindString(24, targetUsergroupId);
        }

        String targetUsergroupName = entity.getTargetUsergroupName();
        if (targetUsergroupName != null) {
            stmt.bindString(25, targetUsergroupName);
        }

        String avatarBg = entity.getAvatarBg();
        if (avatarBg != null) {
            stmt.bindString(26, avatarBg);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(27, businessType);
        }
    }

    /**
     * The key is the first of this entity's columns, so it is read at offset + 0; a NULL there
     * gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the cursor's current row, starting at column offset. A non-zero
     * offset lets this entity's columns follow other columns in the same row.
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor by position, so their order must follow the column
        // order. Nullable columns are checked with isNull first so NULL becomes null instead of an
        // empty or zero value.
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chatId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headImg
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getLong(offset + 6), // time
            cursor.getLong(offset + 7), // sid
            cursor.getInt(offset + 8), // unreadCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // draft
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extra
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // atInfo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // firstOfflineMsg
            cursor.getInt(offset + 13), // belong
            cursor.getInt(offset + 14), // status
            cursor.getInt(offset + 15), // starat
            cursor.getInt(offset + 16), // topLevel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isOuter
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // subscibe
            cursor.getInt(offset + 19), // receiveMsgStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // parentChatId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // parentConversation
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // targetUserId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // targetUsergroupId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // targetUsergroupName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // avatarBg
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // businessType
        );
        // The entity is returned without a session or identity-scope link; the base class handles
        // that.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the given offset, using the
     * same column positions as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // The id is reloaded too, so the entity takes on the row's key even if it held another one
        // before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Primitive columns are read without an isNull check; tables built by createTable cannot
        // hold NULL in them.
        entity.setType(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setSid(cursor.getLong(offset + 7));
        entity.setUnreadCount(cursor.getInt(offset + 8));
        entity.setDraft(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtra(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAtInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFirstOfflineMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBelong(cursor.getInt(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setStarat(cursor.getInt(offset + 15));
        entity.setTopLevel(cursor.getInt(offset + 16));
        entity.setIsOuter(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSubscibe(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReceiveMsgStatus(cursor.getInt(offset + 19));
        entity.setParentChatId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setParentConversation(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTargetUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTargetUsergroupId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTargetUsergroupName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAvatarBg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Last column, offset + 26, matching ordinal 26 in Properties.
        entity.setBusinessType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }

    /**
     * Called after an insert with the row id SQLite assigned; writing it into the entity makes a
     * later update or delete of the same object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        entity.setId(rowId);
        // The returned key is the same row id, boxed, for the base class to use, for example in an
        // identity scope.
        return rowId;
    }

    /**
     * Null-safe: a null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(Conversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this requires a non-null entity. A null id means the entity has not been
     * stored or given a key yet.
     */
    @Override
    public boolean hasKey(Conversation entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class change entities of this type in place, as
     * updateKeyAfterInsert and the setter-based readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
