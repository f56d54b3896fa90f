/*
 * PreferenceDatabase is a key/value store kept in the SQLite table sharedpreferences, opened
 * through PreferenceDbHelper. The inner PreferenceStore carries all reads and writes. Each of its
 * operations opens the shared database field, runs one statement, and closes it again. putValue
 * writes only valid keys. It inserts when queryId finds no row for the key and updates otherwise.
 * Failures are logged through AppUtils rather than thrown, except where a method has no try.
 */
package garteto;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import utils.AppUtils;

/**
 * 缓存数据库
 */
public final class PreferenceDatabase {

    /**
     * 获得PreferenceStore
     */
    public PreferenceStore store;
    /**
     * CacheSlot
     */
    public CacheSlot cache;
    /**
     * 获得SQLiteDatabase
     */
    SQLiteDatabase database;
    /**
     * PreferenceDbHelper
     */
    private PreferenceDbHelper dbHelper;

    /**
     * PreferenceDatabase构造方法
     * 
     * @param context
     *            上下文
     */
    public PreferenceDatabase(Context context) {
        // If the helper cannot be built, the error is logged and store and cache stay null.
        try {
            dbHelper = new PreferenceDbHelper(context);
            this.store = new PreferenceStore();
            this.cache = new CacheSlot();
        } catch (SQLiteException e) {
            AppUtils.logException(e);
        } catch (VerifyError e) {
            AppUtils.logMessage(e.toString());
        }
    }

    /**
     * 读写数据库操作
     */
    @SuppressLint("NewApi")
    public void openWritable() {
        // A new handle is fetched only when none exists or the current one is closed, so an
        // already-open handle is reused. A failure is logged and leaves database unchanged.
        if ((this.database != null && !this.database.isOpen())
                || (this.database == null)) {
            try {
                this.database = this.dbHelper.getWritableDatabase();
            } catch (Exception e) {
                AppUtils.logException(e);
            }

        }
    }

    /**
     * 只读数据库操作
     */
    public void openReadable() {
        // Unlike openWritable, this has no try, so a failure to open reaches the caller.
        if ((this.database != null && !this.database.isOpen())
                || (this.database == null))
            this.database = this.dbHelper.getReadableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closing the helper closes its database. When nothing is open, nothing happens.
        if ((this.database != null) && (this.database.isOpen()))
            this.dbHelper.close();
    }

    /**
     * 缓存内容
     * 
     */
    public final class CacheSlot {

    }

    /**
     * 缓存保存的数据
     * 
     */
    public final class PreferenceStore {

        private void insertValue(String key, String value) {
            PreferenceDatabase.this.openWritable();
            try {
                ContentValues values = new ContentValues();
                values.put("KEY", key);
                values.put("VALUE", value);
                PreferenceDatabase.this.database.insert("sharedpreferences",
                        null, values);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PreferenceDatabase.this.close();
        }

        /**
         * The id column is AUTOINCREMENT, so real ids start at 1 and -1 can stand for a missing
         * key.
         */
        private int queryId(String key) {
            PreferenceDatabase.this.openReadable();

        	/*
             * 默认值
        	 */
            int defaultIndex = -1;
            try {
                String selectQuery = "SELECT  SHARED_PREF_KEY_ID FROM sharedpreferences WHERE KEY = ?";
                Cursor cursor = PreferenceDatabase.this.database
                        .rawQuery(selectQuery, new String[] { String.valueOf(key) });
                if (cursor.moveToFirst()) {
                    defaultIndex = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PreferenceDatabase.this.close();
            return defaultIndex;
        }

        public String getValue(String key) {
            PreferenceDatabase.this.openReadable();

            // The empty string is returned both for an absent key and when the query fails.
            String defaultValue = "";
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT  VALUE FROM sharedpreferences WHERE KEY = ?";
                cursor = PreferenceDatabase.this.database.rawQuery(
                        selectQuery, new String[] { String.valueOf(key) });
                if (cursor.moveToFirst())
                    defaultValue = cursor.getString(0);
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            // close the cursor
            if (cursor != null) {
                cursor.close();
            }
            PreferenceDatabase.this.close();
            return defaultValue;
        }

        private void updateValue(String key, String value) {
            PreferenceDatabase.this.openWritable();
            try {
                ContentValues cv = new ContentValues();
                cv.put("VALUE", value);
                String whereClause = "KEY = ?";
                PreferenceDatabase.this.database.update(
                        "sharedpreferences", cv, whereClause,
                        new String[] { String.valueOf(key) });
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PreferenceDatabase.this.close();
        }

        public void putValue(String key, String value) {
            PreferenceDatabase.this.openWritable();
            try {
                // VALUE is declared not null, so an invalid value is stored as the empty string
                // rather than passed through.
                if (!AppUtils.isValid(value)) {
                    value = "";
                }
                // An invalid key writes nothing at all.
                if (AppUtils.isValid(key)) {
                    // queryId closes the database opened above, and insertValue or updateValue
                    // then reopens and closes it. The close at the end therefore usually finds it
                    // already closed and does nothing.
                    if (queryId(key) == -1) {
                        insertValue(key, value);
                    } else {
                        updateValue(key, value);
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PreferenceDatabase.this.close();
        }
    }
}
