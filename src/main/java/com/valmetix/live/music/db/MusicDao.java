/*
 * Stores music entries (id, name, artist) in the SQLite table music through one shared MusicDao
 * obtained from getInstance. save writes a row by id, getAll reads every row back as MusicBean
 * objects, and delete removes a row by id. Each method opens the database through the same
 * MusicDbHelper and closes it before returning, so calls do not share an open connection and the
 * next call reopens it.
 */
package com.valmetix.live.music.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valmetix.live.music.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicDao {

    /**
     * Created once in the private constructor; every method gets its database from this helper.
     */
    private MusicDbHelper dbHelper;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile MusicDao instance;

    private MusicDao() {
        dbHelper = new MusicDbHelper();
    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both passed the outer test from each creating one.
     */
    public static MusicDao getInstance() {
        if (instance == null) {
            synchronized (MusicDao.class) {
                if (instance == null) {
                    instance = new MusicDao();
                }
            }
        }
        return instance;
    }

    /**
     * Upsert by id: a lookup for the id decides between UPDATE and INSERT. bindString rejects
     * null, so the bean's id, name and artist must all be set.
     */
    public void save(MusicBean musicBean) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM music WHERE id=?", new String[]{musicBean.getId()});
            // moveToNext is true only when at least one row with this id exists; the cursor is
            // closed before the write starts.
            boolean exists = cursor.moveToNext();
            cursor.close();
            if (exists) {
                String sql = "UPDATE music SET name=?,artist=? WHERE id=?";
                SQLiteStatement stmt = db.compileStatement(sql);
                db.beginTransaction();
                try {
                    stmt.bindString(1, musicBean.getName());
                    stmt.bindString(2, musicBean.getArtist());
                    stmt.bindString(3, musicBean.getId());
                    // Changes name and artist only; the id that selected the row stays as it was.
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            } else {
                // VALUES without a column list fills the table's columns in their declared order,
                // so the binds below must follow that order: id, name, artist.
                String sql = "INSERT INTO music VALUES(?, ?, ?)";
                SQLiteStatement stmt = db.compileStatement(sql);
                db.beginTransaction();
                try {
                    stmt.bindString(1, musicBean.getId());
                    stmt.bindString(2, musicBean.getName());
                    stmt.bindString(3, musicBean.getArtist());
                    stmt.executeInsert();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }


    /**
     * Returns an empty list for an empty table, or null when the database did not open. The
     * closing in the finally block runs after the list is built, so the caller gets the full list.
     */
    public List<MusicBean> getAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            List<MusicBean> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM music", null);
                while (cursor.moveToNext()) {
                    MusicBean musicBean = new MusicBean();
                    musicBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    musicBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    musicBean.setArtist(cursor.getString(cursor.getColumnIndex("artist")));
                    // Stored entries are reported with progress 100 on every bean built here.
                    musicBean.setProgress(100);
                    list.add(musicBean);
                }
                return list;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return null;
    }

    /**
     * A missing id deletes nothing and raises no error; unlike save, no explicit transaction is
     * opened.
     */
    public void delete(String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            try {
                db.execSQL("DELETE FROM music WHERE id=?", new Object[]{id});
            } finally {
                db.close();
            }
        }
    }
}
