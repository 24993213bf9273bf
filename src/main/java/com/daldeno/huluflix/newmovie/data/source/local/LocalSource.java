/*
 * Reads and rewrites the movie table of MovieDatabase. saveMovies stores each film with its list
 * index as position, and getMovies reads the rows back ordered by it, so the saved order survives.
 * Both methods are synchronized on this instance, so a read never interleaves with a rewrite made
 * through the same LocalSource.
 */
package com.daldeno.huluflix.newmovie.data.source.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.daldeno.huluflix.newmovie.data.model.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * The films kept on the device: the last list the server sent, in its order.
 */
public class LocalSource {

    private final MovieDatabase database;

    public LocalSource(MovieDatabase database) {
        this.database = database;
    }

    /**
     * Returns an empty list when nothing was saved; columns are read by index, matching the SELECT
     * order.
     */
    public synchronized List<Movie> getMovies() {
        List<Movie> movies = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT id, title, year, genre, score, content FROM movie ORDER BY position", null)) {
            while (c.moveToNext()) {
                Movie movie = new Movie();
                movie.id = c.getString(0);
                movie.title = c.getString(1);
                movie.year = c.getString(2);
                movie.genre = c.getString(3);
                movie.score = c.getString(4);
                movie.content = c.getString(5);
                movies.add(movie);
            }
        }
        return movies;
    }

    /** Replaces the kept films with these. */
    public synchronized void saveMovies(List<Movie> movies) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One transaction: the delete and the inserts commit together, so a failure part-way
        // leaves the previous list in place.
        db.beginTransaction();
        try {
            // Clears every row first, so saving an empty list leaves no films kept.
            db.delete("movie", null, null);
            for (int i = 0; i < movies.size(); i++) {
                Movie movie = movies.get(i);
                ContentValues values = new ContentValues();
                // The index is the primary key, so the third film gets position 2, and duplicate
                // ids are still stored as separate rows.
                values.put("position", i);
                values.put("id", movie.id);
                values.put("title", movie.title);
                values.put("year", movie.year);
                values.put("genre", movie.genre);
                values.put("score", movie.score);
                values.put("content", movie.content);
                db.insert("movie", null, values);
            }
            // Without this mark, endTransaction rolls back everything above.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
