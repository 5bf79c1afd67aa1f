/*
 * Stores search history in a one-table SQLite database through a lazily built, process-wide
 * singleton. The SQLiteOpenHelper opens the database file, and so creates the table, on the first
 * insert, query or delete, not in the constructor. Rows are keyed by search text: saving, deleting
 * and uniqueness all use that key, while the time only sets the list order.
 */
package com.bravivio.tt.retrofit.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.bravivio.tt.retrofit.DataContext;
import com.bravivio.tt.retrofit.model.dao.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the message-search history (one row per search text, newest first), in the
 * database of the app context (DataContext's, else the Application utilcode keeps).
 */
public class DataDaoManager {

    private static final String DB_NAME = "tt_data.db";
    private static final String TABLE = "search_history";
    private static final String COL_SEARCH = "search_string";
    private static final String COL_FORMAT = "search_format_str";
    private static final String COL_TIME = "creat_time";

    private static DataDaoManager dataDaoManager;
    private final SQLiteOpenHelper helper;

    private DataDaoManager(Context context) {
        // Version 1 schema; onCreate runs only for a fresh database file, so column changes here
        // do not reach a file that already exists.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COL_SEARCH + " TEXT PRIMARY KEY, " + COL_FORMAT + " TEXT, " + COL_TIME + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Created once under the class lock; the context chosen on the first call is kept for the life
     * of the process.
     */
    public static DataDaoManager instance() {
        if (dataDaoManager == null) {
            synchronized (DataDaoManager.class) {
                if (dataDaoManager == null) {
                    DataContext dataContext = DataContext.getsInstance();
                    dataDaoManager = new DataDaoManager(dataContext != null ? dataContext.getmContext() : Utils.getApp());
                }
            }
        }
        return dataDaoManager;
    }

    /**
     * Saves the search; the same search text again only moves it to the top with its new time.
     */
    public void updateOrInsertSearchHistory(SearchHistoryBean bean) {
        ContentValues values = new ContentValues();
        values.put(COL_SEARCH, bean.getSearchString());
        values.put(COL_FORMAT, bean.getSearchFormatStr());
        values.put(COL_TIME, bean.getCreatTime());
        // CONFLICT_REPLACE removes the row with the same search_string and then inserts the new
        // values. For example, saving "abc" at time 5 and again at time 9 leaves one "abc" row
        // with time 9.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<SearchHistoryBean> getSearchHistory() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // Values are read below by index 0, 1 and 2 in the order of this projection, so reordering
        // the array needs the same change there.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{COL_SEARCH, COL_FORMAT, COL_TIME}, null, null, null, null, COL_TIME + " DESC");
        try {
            while (cursor.moveToNext()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setSearchString(cursor.getString(0));
                bean.setSearchFormatStr(cursor.getString(1));
                bean.setCreatTime(cursor.getLong(2));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteSearchHistory(SearchHistoryBean bean) {
        // Matches on search text only, so the format string and time do not matter; a text with no
        // row deletes nothing.
        helper.getWritableDatabase().delete(TABLE, COL_SEARCH + " = ?", new String[]{bean.getSearchString()});
    }
}
