/*
 * PreferenceDbHelper creates and versions the local SQLite database. It defines the
 * sharedpreferences key/value table used by PreferenceDatabase and a second table of integer id
 * and name pairs.
 */
package garteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PreferenceDbHelper extends SQLiteOpenHelper
{
  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "fingpay_microatm";
  public static final String[] COLUMNS = {"KEY", "VALUE"};

  public PreferenceDbHelper(Context context)
  {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  public void onCreate(SQLiteDatabase db)
  {
    // KEY and VALUE are both not null. Writers must therefore supply non-null text, as putValue
    // does.
    String CREATE_LOGIN_TABLE = "create table sharedpreferences(SHARED_PREF_KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,KEY text not null, VALUE text not null);";
    db.execSQL(CREATE_LOGIN_TABLE);
    String CREATE_ALL_HALTS_TABLE = "create table MICROATM_MANUFACTURER" +
            "(MICROATM_MANUFACTURER_KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "MICROATM_MANUFACTURER_COLUMN_ID INTEGER, MICROATM_MANUFACTURER_COLUMN_NAME TEXT );";
    db.execSQL(CREATE_ALL_HALTS_TABLE);
  }

  /**
   * An upgrade drops both tables and recreates them, so all stored preferences and rows are lost
   * when the version number rises.
   */
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS sharedpreferences");
    db.execSQL("DROP TABLE IF EXISTS MICROATM_MANUFACTURER");
    onCreate(db);
  }
}
