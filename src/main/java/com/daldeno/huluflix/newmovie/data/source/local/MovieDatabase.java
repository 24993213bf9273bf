/*
 * SQLite helper that creates the single movie table LocalSource reads and writes.
 */
package com.daldeno.huluflix.newmovie.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The films last listed, kept on the device so the listing shows them without a connection.
 */
public class MovieDatabase extends SQLiteOpenHelper {

    private static final String NAME = "movies.db";
    /**
     * Raising this number runs onUpgrade on existing installs.
     */
    private static final int VERSION = 1;

    public MovieDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // position is the primary key, so there is one row per list index.
        db.execSQL("CREATE TABLE movie (position INTEGER PRIMARY KEY, id TEXT, title TEXT, year TEXT,"
                + " genre TEXT, score TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates the table, so the kept films are lost until the next successful
        // fetch saves them again.
        db.execSQL("DROP TABLE IF EXISTS movie");
        onCreate(db);
    }
}
