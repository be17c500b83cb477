package com.app.lyrics;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solnoto.core.model.LyricInfo;

import app.cipher.TrackDatabase;

public class LyricsContentProvider extends ContentProvider {
    /**
     * These three URIs are matched by the static UriMatcher below; a caller who builds a URI by
     * hand must use the same authority and path or every operation falls to the default branch.
     */
    public static Uri cacheUri = Uri.parse("content://lyrics.provider.example/lyric_text/cache");
    public static Uri databaseUri = Uri.parse("content://lyrics.provider.example/lyric_text/database");
    public static Uri trackLyricUri = Uri.parse("content://lyrics.provider.example/track_lyric");

    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int LYRIC_CACHE = 0x1;
    private static final int LYRIC_DB = 0x2;
    private static final int TRACK_LYRIC = 0x3;

    static {
        matcher.addURI("lyrics.provider.example", "lyric_text/cache", LYRIC_CACHE);
        matcher.addURI("lyrics.provider.example", "lyric_text/database", LYRIC_DB);
        matcher.addURI("lyrics.provider.example", "track_lyric", TRACK_LYRIC);
    }

    private TrackDatabase dbHelper;
    @SuppressLint("UseSparseArrays")
    private Map<LyricInfo, String> lyricCache = new HashMap<>();

    /**
     * Called when the provider is created. It obtains the database helper instance.
     */
    @Override
    public boolean onCreate() {
        // Only the helper is obtained here; no database is opened until the first query, insert,
        // update or delete asks for one.
        dbHelper = TrackDatabase.getInstance(getContext());
        return true;
    }

    /**
     * Handles requests to delete rows from the lyric cache, the lyrics table or the track_lyric table.
     * @param uri The full URI to delete from.
     * @param selection An optional restriction to apply to rows when deleting.
     * @return The number of rows affected.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        // An unmatched URI skips every case and returns 0 rows deleted, without throwing.
        int matcherId = matcher.match(uri);
        int result = 0;

        switch (matcherId) {
            case LYRIC_DB:
                result = deleteFromLyrics(selection, selectionArgs);
                break;
            case LYRIC_CACHE:
                result = deleteCachedLyric(selectionArgs);
                break;
            case TRACK_LYRIC:
                result = deleteFromTrackLyric(selection, selectionArgs);
                break;
        }
        return result;
    }

    /**
     * Handles requests to insert a new row.
     * @param uri The content:// URI of the insertion request.
     * @param values A set of column_name/value pairs to add.
     * @return The uri of the inserted row, or null for an unknown uri.
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        int matcherId = matcher.match(uri);
        // An unmatched URI returns null rather than throwing.
        Uri result = null;

        switch (matcherId) {
            case LYRIC_DB:
                result = insertIntoDb(values);
                break;
            case LYRIC_CACHE:
                result = insertIntoCache(values);
                break;
            case TRACK_LYRIC:
                result = insertTrackLyric(values);
                break;
        }
        return result;
    }

    /**
     * Handles query requests from clients.
     * @param uri The URI to query.
     * @param projection Not used.
     * @param selection For track_lyric it tells whether to look up by lyric_id or by track_id.
     * @param selectionArgs The ids to look up.
     * @param sortOrder Not used.
     * @return Cursor containing the results of the query, or null.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        int matcherId = matcher.match(uri);
        Cursor result = null;

        switch (matcherId) {
            case LYRIC_DB:
                result = queryDbLyrics(selectionArgs);
                break;
            case LYRIC_CACHE:
                result = queryCachedLyric(selectionArgs);
                break;
            case TRACK_LYRIC:
                // A null selection on track_lyric returns a null cursor; lyric_id is tested first,
                // so a selection naming both columns looks up by lyric_id.
                if (selection != null) {
                    if (selection.contains("lyric_id")) {
                        result = queryTrackIdByLyricId(selectionArgs);
                    } else if (selection.contains("track_id")) {
                        result = queryLyricIdByTrackId(selectionArgs);
                    } else {
                        throw new UnsupportedOperationException("Query for get id must have" +
                                " one param only: lyric_id or track_id!");
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Handles requests to update rows.
     * @param uri The URI to update.
     * @param values A set of column_name/value pairs to update.
     * @param selection An optional filter to match rows to update.
     * @return The number of rows updated.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        int matcherId = matcher.match(uri);
        int result = 0;

        switch (matcherId) {
            case LYRIC_DB:
                result = updateDbLyrics(values, selection, selectionArgs);
                break;
            case LYRIC_CACHE:
                result = updateCachedLyric(values, selectionArgs);
                break;
            case TRACK_LYRIC:
                result = updateTrackLyric(values, selection, selectionArgs);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Delete the rows in lyrics table that match given whereClause and whereArgs.
     * @param whereClause The WHERE clause to apply when deleting.
     * @param whereArgs Values that replace the ?s in the where clause.
     * @return Total number of deleted rows.
     */
    private int deleteFromLyrics(@Nullable String whereClause, @Nullable String[] whereArgs) {
        if (whereArgs == null) {
            throw new UnsupportedOperationException("Query for delete from lyrics has null selectionArgs!");
        }
        if (whereClause == null) {
            throw new UnsupportedOperationException("Query for delete from lyrics has null selection!");
        }
        // The delete is done through the handle from getReadableDatabase.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        return db.delete("lyrics", whereClause, whereArgs);
    }

    /**
     * Delete the cached lyric with the given lyric id.
     * @param selectionArgs array holding the lyric id.
     * @return 1 if a lyric was removed from the cache, otherwise 0.
     */
    private synchronized int deleteCachedLyric(@Nullable String[] selectionArgs) {
        // Exactly one argument is required; extra arguments throw rather than being ignored.
        if (selectionArgs == null || selectionArgs.length != 1) {
            throw new UnsupportedOperationException("Query for delete lyrics text from " +
                    "cache must have one arg: lyric_id");
        }
        try {
            long lyricId = Long.valueOf(selectionArgs[0]);

            // Removal is done right after the match and the loop is left by the return at once, so
            // the entry set is not iterated further after the map has changed.
            for (Map.Entry<LyricInfo, String> entry : lyricCache.entrySet()) {
                LyricInfo info = entry.getKey();

                if (info.getId() == lyricId) {
                    // Only the first entry with this id is removed and 1 is returned even if the
                    // type differs from the one cached.
                    lyricCache.remove(info);
                    return 1;
                }
            }
            return 0;
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query for delete lyrics text has wrong args format!");
        }
    }

    /**
     * Delete the rows in track_lyric table that match given whereClause and whereArgs.
     * @param whereClause The WHERE clause to apply when deleting.
     */
    private int deleteFromTrackLyric(@Nullable String whereClause, @Nullable String[] whereArgs) {
        if (whereArgs == null) {
            throw new UnsupportedOperationException("Query for delete track_lyric has null selectionArgs!");
        }
        if (whereClause == null) {
            throw new UnsupportedOperationException("Query for delete track_lyric has null selection!");
        }
        // As with the lyrics delete, the delete runs through the handle from getReadableDatabase.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        return db.delete("track_lyric", whereClause, whereArgs);
    }

    /**
     * Return a content provider MIME type for a content URI.
     * Return text/plain for all known URIs.
     * @param uri A content-provider URI.
     * @return text/plain, or null for an unknown URI.
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        int code = matcher.match(uri);

        switch (code) {
            case LYRIC_CACHE:
                return "text/plain";
            case LYRIC_DB:
                return "text/plain";
            case TRACK_LYRIC:
                return "text/plain";
            default:
                return null;
        }
    }

    /**
     * Insert the row in track_lyric table and return new uri that matches inserted row.
     * An existing row is kept.
     * @param values values for inserting row:
     *               a LONG lyric_id,
     *               a LONG track_id
     * @return Return the uri of the inserted row or throw exception.
     */
    @NonNull
    private Uri insertTrackLyric(@Nullable ContentValues values) {
        if (values == null) {
            throw new UnsupportedOperationException("Query insert track_lyric into db has null content values!");
        }
        // The size check means any extra key beyond lyric_id and track_id is rejected, so callers
        // cannot pass more columns through this path.
        if (values.size() != 2) {
            throw new UnsupportedOperationException("Query insert track_lyric into db must have 2 args: lyric_id, track_id");
        }
        if (values.getAsLong("lyric_id") == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has null lyricId param!");
        }
        if (values.getAsLong("track_id") == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has null trackId param!");
        }

        long rowId;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // With CONFLICT_IGNORE a duplicate row is left as it is; insertWithOnConflict then returns
        // -1, so the returned uri ends in -1 instead of an existing row id.
        rowId = db.insertWithOnConflict("track_lyric", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return ContentUris.withAppendedId(trackLyricUri, rowId);
    }

    /**
     * Insert lyric id, type and lyric text into lyrics table, replacing an existing row.
     * @param values values for inserting row:
     *               a LONG _id,
     *               an INTEGER type,
     *               a STRING lyric_text
     * @return Return the uri of the inserted row.
     */
    @NonNull
    private Uri insertIntoDb(@Nullable ContentValues values) {
        if (values == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has null content values!");
        }
        // Exactly three keys are accepted; a fourth column such as a timestamp would be rejected
        // here before reaching the database.
        if (values.size() != 3) {
            throw new UnsupportedOperationException("Query insert lyrics text into db must have 3 args: _id, type, lyric_text");
        }
        Long lyricId = values.getAsLong("_id");

        if (lyricId == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has wrong lyricId param!");
        }
        if (values.getAsInteger("type") == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has wrong lyricType param!");
        }
        String lyricText = values.getAsString("lyric_text");

        if (lyricText == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into db has wrong lyricText param!");
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // CONFLICT_REPLACE deletes the conflicting row and inserts a new one, so a second insert
        // with the same _id overwrites the text and type.
        long rowId = db.insertWithOnConflict("lyrics", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        return ContentUris.withAppendedId(databaseUri, rowId);
    }

    /**
     * Put the lyric text into the cache map, keyed by lyric id and type.
     * @param values values for insert.
     * @return uri with the lyric id, or with 0 when the lyric id is already cached.
     */
    private synchronized Uri insertIntoCache(@Nullable ContentValues values) {
        if (values == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into cache has null content values!");
        }
        // The same three-key rule as the database insert applies, even though the cache keeps only
        // _id, type and lyric_text.
        if (values.size() != 3) {
            throw new UnsupportedOperationException("Query insert lyrics text into cache must have 3 args: _id, lyric_text,type!");
        }
        Long lyricId = values.getAsLong("_id");

        if (lyricId == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into cache has null lyricId param!");
        }
        Integer type = values.getAsInteger("type");

        if (type == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into cache has null type param!");
        }
        String lyricText = values.getAsString("lyric_text");

        if (lyricText == null) {
            throw new UnsupportedOperationException("Query insert lyrics text into cache has null text param!");
        }

        // Duplicate check is by id alone: an entry with id 5 and type 1 blocks inserting id 5 with
        // type 2.
        for (Map.Entry<LyricInfo, String> entrySet : lyricCache.entrySet()) {
            LyricInfo s = entrySet.getKey();

            if (s.getId() == lyricId) {
                // A returned id of 0 tells the caller nothing was stored; this clashes with a real
                // lyric whose id is 0.
                return ContentUris.withAppendedId(cacheUri, 0);
            }
        }
        lyricCache.put(new LyricInfo(lyricId, type), lyricText);
        // The new entry's uri carries the lyric id itself, not a row number; for id 42 it ends in
        // /42.
        return ContentUris.withAppendedId(cacheUri, lyricId);
    }

    /**
     * Retrieve the track id by lyric id from track_lyric table.
     * Cursor will contain track_id.
     * @return cursor with the track_id rows
     */
    @Nullable
    private Cursor queryTrackIdByLyricId(@Nullable String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length != 1) {
            throw new UnsupportedOperationException("Query for get trackId must have one arg: lyric_id");
        }
        try {
            // only checks that the id is a number
            Long.valueOf(selectionArgs[0]);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The result may hold several rows when one lyric is linked to several tracks.
            return db.query("track_lyric", new String[]{"track_id"},
                    "lyric_id = ?", new String[]{selectionArgs[0]},
                    null, null, null);
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query for get trackId by lyricId has wrong lyricId format!");
        }
    }

    /**
     * Retrieve the lyric id by track id from track_lyric table.
     * Cursor will contain lyric_id.
     * @return cursor with the lyric_id rows
     */
    @Nullable
    private Cursor queryLyricIdByTrackId(@Nullable String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length != 1) {
            throw new UnsupportedOperationException("Query for get lyricId must have one arg: track_id");
        }
        try {
            // only checks that the id is a number
            Long.valueOf(selectionArgs[0]);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The result may hold several rows when one track is linked to several lyrics.
            return db.query("track_lyric", new String[]{"lyric_id"},
                    "track_id = ?", new String[]{selectionArgs[0]},
                    null, null, null);
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query for get lyricId by trackId has wrong trackId format!");
        }
    }

    /**
     * Retrieve the lyric with given id from the cache map.
     * Cursor will contain the type and lyric_text columns.
     * @return cursor with one lyric row, or null if the lyric is not cached.
     */
    @Nullable
    private synchronized Cursor queryCachedLyric(@Nullable String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length != 1) {
            throw new UnsupportedOperationException("Query for get track from cache lyrics must " +
                    "have one arg: lyric_id");
        }
        try {
            long lyricId = Long.valueOf(selectionArgs[0]);
            String result = null;
            // The value -1 is never returned, because the cursor is only built when a matching
            // entry set result.
            int type = -1;

            for (Map.Entry<LyricInfo, String> entry : lyricCache.entrySet()) {
                LyricInfo lyricInfo = entry.getKey();

                if (lyricInfo.getId() == lyricId) {
                    type = lyricInfo.getType();
                    result = entry.getValue();
                    break;
                }
            }
            // A cache miss returns null rather than an empty cursor, so callers must null-check
            // before reading.
            if (result != null) {
                // The cursor has one row with the type first and the text second, for example {2,
                // "text"}.
                MatrixCursor cursor = new MatrixCursor(new String[]{"type", "lyric_text"}, 1);

                cursor.addRow(new Object[]{type, result});
                return cursor;
            }
            return null;
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query for get track lyrics has wrong args format!");
        }
    }

    /**
     * Retrieve the rows of lyrics table with the given lyric ids.
     * @param orWhere lyric ids.
     * @return cursor with the matching rows.
     */
    @Nullable
    private Cursor queryDbLyrics(@Nullable String[] orWhere) {
        // An empty array passes this check and builds "IN ()", which SQLite accepts and matches no
        // rows.
        if (orWhere == null) {
            throw new UnsupportedOperationException("Query for get track from db lyrics must " +
                    "have args: lyric_id");
        }
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder stringBuilder = new StringBuilder();
            List<String> boundArgs = new ArrayList<>();

            // For args {"3", null, "7"} the clause becomes "_id IN (?,NULL,?)" with bound args
            // {"3", "7"}; the NULL entry never equals any _id.
            for (int i = 0; i < orWhere.length; i++) {
                // ids are bound as arguments, a null id matches nothing
                if (orWhere[i] == null) {
                    stringBuilder.append("NULL");
                } else {
                    stringBuilder.append('?');
                    boundArgs.add(orWhere[i]);
                }
                if (i + 1 < orWhere.length) {
                    stringBuilder.append(',');
                }
            }
            // Placeholders are joined in order, so bound arguments stay aligned with the question
            // marks.
            return db.rawQuery("SELECT * FROM lyrics WHERE _id IN (" + stringBuilder + ")",
                    boundArgs.toArray(new String[0]));
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query for get track lyrics has wrong args format!");
        }
    }

    /**
     * Update the rows in track_lyric table with given whereClause and whereArgs.
     * @param whereClause The optional WHERE clause to apply when updating. Passing null will
     *                    update all rows.
     * @param whereArgs Values that replace the ?s in the where clause.
     * @return Total number of updated rows.
     */
    private int updateTrackLyric(@Nullable ContentValues values, @Nullable String whereClause,
                                 @Nullable String[] whereArgs) {
        if (values == null) {
            throw new UnsupportedOperationException("Query update track_lyric in db has null content values!");
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // A null where clause updates every row of track_lyric, as the javadoc states.
        return db.update("track_lyric", values, whereClause, whereArgs);
    }

    /**
     * Replace the cached lyric with given lyric id.
     * @return The number of updated rows.
     */
    private synchronized int updateCachedLyric(@Nullable ContentValues values, @Nullable String[] whereArgs) {
        if (values == null) {
            throw new UnsupportedOperationException("Query update lyrics text into cache has null content values!");
        }
        if (whereArgs == null) {
            throw new UnsupportedOperationException("Query update lyrics text into cache has null selectionArgs!");
        }
        // Only the first where argument is read; any further arguments are ignored.
        if (values.size() <= 0 || whereArgs.length <= 0) {
            throw new UnsupportedOperationException("Query update lyrics text into cache " +
                    "must have 1 values: lyric_text!");
        }
        try {
            long lyricId = Long.valueOf(whereArgs[0]);
            // Although the message names lyric_text only, a type value is also required and a
            // missing one throws.
            Integer lyricType = values.getAsInteger("type");

            if (lyricType == null) {
                throw new UnsupportedOperationException("Query update lyrics text into cache has null type param!");
            }
            String lyricText = values.getAsString("lyric_text");

            if (lyricText == null) {
                throw new UnsupportedOperationException("Query update lyrics text into cache has null text param!");
            }

            for (Map.Entry<LyricInfo, String> entrySet : lyricCache.entrySet()) {
                LyricInfo lyricInfo = entrySet.getKey();

                // The key is replaced rather than its value alone, because the type is part of the
                // key and may change with this update.
                if (lyricInfo.getId() == lyricId) {
                    // Remove and put happen just before the return, so the iteration does not
                    // continue over the changed map.
                    lyricCache.remove(lyricInfo);
                    lyricCache.put(new LyricInfo(lyricId, lyricType), lyricText);
                    return 1;
                }
            }
            return 0;
        } catch (NumberFormatException err) {
            throw new UnsupportedOperationException("Query update lyrics text into cache has wrong selectionArgs!");
        }
    }

    /**
     * Update the rows in lyrics table with given whereClause and whereArgs.
     * @param whereClause The optional WHERE clause to apply when updating. Passing null will
     *                    update all rows.
     * @param whereArgs Values that replace the ?s in the where clause.
     * @return The total number of updated rows.
     */
    private int updateDbLyrics(@Nullable ContentValues values, @Nullable String whereClause,
                               @Nullable String[] whereArgs) {
        if (values == null) {
            throw new UnsupportedOperationException("Query update lyrics text in db has " +
                    "null content values!");
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // A null where clause updates every row of lyrics, as the javadoc states.
        return db.update("lyrics", values, whereClause, whereArgs);
    }
}
