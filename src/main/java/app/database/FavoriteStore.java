/*
 * Keeps a local SQLite database with two tables keyed by video id: favourites, which holds each
 * saved video serialized to JSON with Gson and read back whole by getFavorites, and records, which
 * holds view, like and liked strings per id. isNotFavorite and hasRecord share one existence
 * query, and each add or delete opens the writable database on demand through SQLiteOpenHelper.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoItem;

/**
 * The phone's own store of videos: the favourites (each kept whole, as JSON, so that a list can show
 * them) and the last like and view counts the detail screen recorded.
 */
public class FavoriteStore extends SQLiteOpenHelper {

    public FavoriteStore(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids are TEXT primary keys, so each table holds at most one row per video id.
        db.execSQL("CREATE TABLE favourites (id TEXT PRIMARY KEY, video TEXT)");
        db.execSQL("CREATE TABLE records (id TEXT PRIMARY KEY, views TEXT, likes TEXT, liked TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private boolean contains(String table, String id) {
        // Selects just the id column with a bound argument; try-with-resources closes the cursor,
        // and moveToFirst is false when no row matched.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public boolean isNotFavorite(String id) {
        return !contains("favourites", id);
    }

    public void addFavorite(VideoItem video) {
        ContentValues values = new ContentValues();
        values.put("id", video.getId());
        values.put("video", new Gson().toJson(video));
        // CONFLICT_REPLACE deletes an existing row with the same id before inserting, so
        // favouriting again refreshes the stored JSON and gives the row a new rowid, placing it
        // last in getFavorites.
        getWritableDatabase().insertWithOnConflict("favourites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFavorite(String id) {
        getWritableDatabase().delete("favourites", "id = ?", new String[]{id});
    }

    public boolean hasRecord(String id) {
        return contains("records", id);
    }

    public void addLikeRecord(String id, String likes, String liked) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("likes", likes);
        values.put("liked", liked);
        // Only likes and liked are set; views stays null in a row this creates.
        getWritableDatabase().insert("records", null, values);
    }

    public void addViewRecord(String id, String views) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("views", views);
        getWritableDatabase().insert("records", null, values);
    }

    /** The favourite videos, in the order they were favourited, as they were then. */
    public List<VideoItem> getFavorites() {
        List<VideoItem> videos = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("favourites", new String[]{"video"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                videos.add(new Gson().fromJson(cursor.getString(0), VideoItem.class));
            }
        }
        return videos;
    }
}
