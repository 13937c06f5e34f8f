package com.valmetix.live.music.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmetix.common.BaseApplication;

/**
 * The database of the anchor's saved songs: one table, music(id, name, artist), id the key.
 */
public class MusicDbHelper extends SQLiteOpenHelper {

    public MusicDbHelper() {
        super(BaseApplication.instance, "live_music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE music (id TEXT PRIMARY KEY, name TEXT, artist TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
