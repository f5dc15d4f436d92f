package cn.soltetro.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites database: table "collection", one row per favourite with its sync state
 * (curact = change not yet uploaded, lstact = last change) and its position (myindex).
 */
public class CollectionDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "soltetro_collection.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "collection";
    private static CollectionDbHelper instance;

    private CollectionDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized CollectionDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionDbHelper(context);
        }
        return instance;
    }

    /** The store the favourites of this device live in. */
    public static CollectionDbHelper getDbKey(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id TEXT, rtp TEXT, rid TEXT, rne TEXT, rul TEXT, curact TEXT, sn TEXT, lstact TEXT, "
                + "name TEXT, ename TEXT, logo TEXT, url TEXT, act TEXT, article_type INTEGER, meta TEXT, "
                + "author TEXT, updatetime TEXT, myindex INTEGER, smk TEXT, newest_chap_id TEXT, "
                + "newest_chap_name TEXT, newest_chap_time TEXT, newest_chap_content TEXT, intro TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
