/*
 * Keeps the app's on-device library of tracks, playlists, search history and lyrics in one SQLite
 * database, reached through a single shared TrackDatabase. onCreate builds the schema and seeds
 * playlists 1 to 4. onUpgrade replays each numbered step above the stored version, and onConfigure
 * keeps foreign keys off until the database reaches version 30. Track rows are written from Track
 * objects by toTrackValues and read back by TrackCursor.getCurrentTrack, which reuses and fills
 * the shared TrackCache, so both sides must agree on the column-to-property mapping. Fixed
 * playlist ids link the parts: 1 is checked by isFavorite, 4 by isDontSuggest, and 3 is filled
 * from the vk_migration table.
 */
package app.cipher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.App;
import com.app.data.source.PlaylistContentValues;
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext;

import app.analytics4.EventParams;
import track.cache.TrackCache;
import app.extensions.AppContextKt;
import timeutil.DurationParser;
import free.solnoto.net.R;
import functions.Action;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import lyrics.LyricItem;
import app.playback.Analytics;
import app.playback.EventSource;
import app.playback.Playlist;
import app.playback.PlaylistPlayedEvent;
import app.di.provider.DownloadAnalyticEvent;
import app.di.provider.FavoriteChange;
import app.di.provider.RemoveChange;
import app.di.provider.SuggestChange;
import app.di.provider.TrackDownloadInfo;
import result.Result2;
import search.SearchHistoryQuery;
import app.data.source.PlaylistTable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.solnoto.core.model.ConstraintRules;
import net.solnoto.core.model.LyricInfo;
import net.solnoto.core.model.Track;

/**
 * Implementing BaseColumns brings in the _ID column name used by the queries below. One instance
 * serves the whole app through getInstance, so its SQLiteOpenHelper connection is shared by every
 * caller.
 */
public class TrackDatabase extends SQLiteOpenHelper implements BaseColumns {

  /**
   * Log tag passed to Logger2 by most debug and exception calls in this class.
   */
  private static final String TAG = "pa.o";
  /**
   * Schema that onCreate uses for tracks. Columns do not match Track property names one to one:
   * toTrackValues stores getVersion() in track_id, getTrackId() in size, getTitle() in bitrate,
   * getCoverUrl() in local_path, isFavorite() in is_foreign_agent and getLengthSeconds() in
   * downloaded_date_in_sec. download_status holds a DownloadStatus ordinal and defaults to READY.
   */
  private static final String createTracksSql =
      "create table tracks (_id integer primary key autoincrement , " + "track_id integer not null , " +
          "owner_id integer not null , " +
          "artist_id integer, " +
          "where_from integer, " +
          "title text not null, " +
          "artist text not null,  " +
          "for_search text not null,  " +
          "size text not null, " +
          "bitrate text not null, " +
          "duration text not null, " +
          "local_path text, uri text, " +
          "image100 text, " +
          "image250 text, " +
          "image_big text, " +
          "image_local text, " +
          "track_image_url text, " +
          "download_status integer DEFAULT " + Track.DownloadStatus.READY.ordinal() + ", " +
          "count_listen integer not null default 0, " +
          "is_chipped integer not null default 0, " +
          "playback_enabled integer not null default 0, " +
          "download_enabled integer not null default 0, " +
          "delete_label integer not null default 0,  " +
          "download_timestamp integer not null default 0, " +
          "explicit text, " +
          "constraint_rules integer, " +
          "play_history_position integer," +
          "is_foreign_agent integer not null default 0," +
          "downloaded_date_in_sec text" +
          "); ";
  /**
   * Lazily created singleton, assigned only inside the synchronized block in getInstance.
   */
  private static TrackDatabase instance;
  /**
   * Schema for the playlist table. onCreate and upgrade step 12 seed it with ids 1 to 4 through
   * insertDefaultPlaylists, and other methods refer to those ids by number.
   */
  private static final String createPlaylistsSql =
      "create table playlist (_id integer primary key autoincrement, " + "shared_id text not null, " +
          "name text not null, " + "description text, " + "color integer default 0, " + "image_path text, " +
          "position integer not null, " + "version integer default 0, " + "last_modify integer default 0, " +
          "type integer not null, " + "visible_for_user integer not null, " + "need_download integer default 1, " +
          "need_sync integer default 1); ";
  /**
   * Link table between tracks and playlists. The UNIQUE pair lets a track appear at most once per
   * playlist. track_id references tracks._id, the row id, not the tracks.track_id column. The
   * cascade from playlist deletes only fires while foreign keys are on, which onConfigure and
   * onOpen control.
   */
  private static final String trackPlaylistSql =
      "CREATE TABLE track_playlist(" + "track_id INTEGER NOT NULL, " + "playlist_id INTEGER NOT NULL, " +
          "position INTEGER NOT NULL, " + " UNIQUE (track_id, playlist_id), " +
          "FOREIGN KEY (track_id) REFERENCES tracks(_id), " +
          "FOREIGN KEY (playlist_id) REFERENCES playlist(_id) ON DELETE CASCADE); ";
  /**
   * Used for string and color resources and for the content resolver in trackFromUri. When
   * getInstance receives null, this is the App instance.
   */
  private Context context;
  /**
   * App object taken from the context. It supplies the stored search queries for upgrade step 9,
   * the content resolver for playlist deletes, and the stats and analytics sinks.
   */
  private App app;

  /**
   * Database version 30 must match the "< 30" check in onConfigure and the last step of onUpgrade.
   * Raising it means adding an upgrade step and moving that check.
   */
  private TrackDatabase(Context context) {
    super(context, "zndatabase.db", null, 30);
    this.context = context;
    app = AppContextKt.getApp(context);
  }

  /**
   * The method is synchronized and also locks the class, so only one instance is ever built. The
   * context passed by the first caller is kept, and contexts from later calls are ignored. A null
   * context falls back to App.getInstance().
   */
  public static synchronized TrackDatabase getInstance(@Nullable Context context) {
    if (instance == null) {
      synchronized (TrackDatabase.class) {
        if (instance == null) {
          instance = new TrackDatabase(context == null ? App.getInstance() : context);
        }
      }
    }
    return instance;
  }

  /**
   * Shortcut for callers without a context. It returns the existing instance, or builds one on the
   * App context.
   */
  public static TrackDatabase getInstance() {
    return getInstance(null);
  }

  // Runs the action, or ends the open transaction when endTransaction is set.
  public static void runOrEndTransaction(SQLiteDatabase db, Boolean endTransaction, Action action) throws Exception {
    // With endTransaction false, only the action runs, and any exception it throws goes up to the
    // caller.
    if (!endTransaction) {
      action.run();
      return;
    }
    // inTransaction reports a transaction pending on the calling thread, so endTransaction is only
    // reached when this thread has one open.
    if (db.inTransaction()) {
      db.endTransaction();
    }
  }

  /**
   * Upgrade step 19 gives each playlist a color. Playlists 1 and 2 get R.color.secondary, and the
   * others get random picks. Example with ids 1, 2, 5, 6: rows 1 and 2 get secondary. Row 5 gets a
   * random color, redrawn once if it equals secondary. Row 6 is redrawn once if its color equals
   * row 5's color.
   */
  private void updatePlaylistColors(SQLiteDatabase sqLiteDatabase) {
    Cursor cursor = sqLiteDatabase.query("playlist", new String[]{BaseColumns._ID}, null, null, null, null, null);
    if (cursor.moveToFirst()) {
      ContentValues contentValues = new ContentValues();
      int color = -1;
      do {
        long playlistId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
        // color carries over from the previous row, so the redraw below compares each random pick
        // with the color just written.
        if (playlistId == 1L || playlistId == 2L) {
          color = context.getResources().getColor(R.color.secondary);
        } else {
          int newColor = PlaylistContentValues.pickRandomColor();
          // Only one redraw is made, so two neighbouring rows can still end up with the same color
          // if the second pick matches again.
          if (newColor == color) {
            newColor = PlaylistContentValues.pickRandomColor();
          }
          color = newColor;
        }
        contentValues.clear();
        contentValues.put("color", color);
        // LIKE on a bare number string has no % or _ wildcards, so it selects only the row with
        // this id.
        sqLiteDatabase.update("playlist", contentValues, "_id LIKE ? ",
            new String[]{String.valueOf(playlistId)});
      } while (cursor.moveToNext());
    }
    cursor.close();
  }

  /**
   * Upgrade step 23 frees id 4 for the don't-suggest playlist. If a row already holds id 4, it is
   * copied, deleted, and reinserted under a new id. A fresh don't-suggest playlist then takes id
   * 4, and the old playlist's track links are moved to the copy. If no row 4 exists, the
   * don't-suggest playlist is simply inserted.
   */
  private void migrateDontSuggestPlaylist(SQLiteDatabase db) {
    String selectByExternalId = "SELECT *  FROM playlist WHERE _id = 4";
    Cursor cursor = db.rawQuery(selectByExternalId, null);
    if (cursor.moveToFirst()) {
      String sharedId = cursor.getString(cursor.getColumnIndexOrThrow("shared_id"));
      String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
      int color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
      String description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
      int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
      long version = cursor.getLong(cursor.getColumnIndexOrThrow("version"));
      long lastModify = cursor.getLong(cursor.getColumnIndexOrThrow("last_modify"));
      int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
      boolean visibleForUser = cursor.getInt(cursor.getColumnIndexOrThrow("visible_for_user")) == 1;
      boolean needDownload = cursor.getInt(cursor.getColumnIndexOrThrow("need_download")) == 1;
      boolean needSync = cursor.getInt(cursor.getColumnIndexOrThrow("need_sync")) == 1;

      // The copy keeps every column of row 4 except the id, which is set to -1L. The row it
      // becomes is located again by its shared_id below.
      Playlist newPlaylist = new Playlist(-1L, sharedId, name, color, description, position, version, lastModify, type, visibleForUser,
          needDownload, needSync);

      // During an upgrade onConfigure has turned foreign keys off, so this delete does not cascade
      // into track_playlist. The links to playlist 4 survive and can be moved below.
      String deleteLastDontSuggestSql = "DELETE FROM playlist WHERE _id = 4";
      db.execSQL(deleteLastDontSuggestSql);
      // The new don't-suggest playlist is inserted before the copy, so it claims id 4 and the copy
      // gets a different row id.
      insertDontSuggestPlaylist(db);

      ContentValues values = PlaylistContentValues.buildPlaylistValues(newPlaylist);
      db.insert("playlist", null, values);

      String query = "SELECT * FROM playlist WHERE shared_id = ?";
      Cursor cursor3 = db.rawQuery(query, new String[]{sharedId});
      if (cursor3.moveToFirst()) {
        long newId = cursor3.getLong(cursor3.getColumnIndexOrThrow("_id"));
        cursor3.close();
        // Runs after the new playlist 4 exists, so every link that pointed at the old playlist now
        // follows it to its new id.
        String update = "UPDATE track_playlist SET playlist_id = " + newId + " WHERE playlist_id = 4";
        db.execSQL(update);
      }
    } else {
      insertDontSuggestPlaylist(db);
    }
  }

  /**
   * Builds the don't-suggest playlist from a Playlist with id 4, a random UUID as shared id, a
   * localized name and the secondary color. isDontSuggest and removeTrackFromPlaylist look it up
   * by id 4.
   */
  private void insertDontSuggestPlaylist(SQLiteDatabase db) {
    ContentValues dont_suggest_playlist =
        PlaylistContentValues.buildPlaylistValues(new Playlist(4L, UUID.randomUUID().toString(),
            context.getString(R.string.playlist_dont_suggest_name), context.getResources().getColor(R.color.secondary),
            3, 0, false, false, false));

    db.insert("playlist", null, dont_suggest_playlist);
  }

  /**
   * Reads the current row only. play_history_position is a tracks column, so every joined row of
   * one track carries the same value. A non-null value comes from upgrade step 24, which copied
   * play history into it.
   */
  private boolean hasPlayHistoryPosition(Cursor cursor) {
    int playHistoryIndex = cursor.getColumnIndexOrThrow("play_history_position");
    return !cursor.isNull(playHistoryIndex);
  }

  /**
   * The cursor must already be on a row: the do-while reads that row before moving on. It then
   * reads through to the last row, which leaves the cursor after the end.
   */
  private List<Integer> readPlaylistIds(Cursor cursor) {
    List<Integer> playlistIds = new ArrayList<>();
    do {
      playlistIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("playlist_id")));
    } while (cursor.moveToNext());
    return playlistIds;
  }

  /**
   * Ids 0 and 2 are not counted as custom, but id 1 is. Example: a track only in playlist 2 gives
   * false, while a track in playlists 2 and 1 gives true.
   */
  private boolean containsCustomPlaylist(List<Integer> playlistIds) {
    for (Integer playlistId : playlistIds) {
      if (playlistId != 2 && playlistId != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * A track whose source is not 1 can always be removed from its playlists. A source-1 track can
   * only be removed when it is in no playlist that containsCustomPlaylist counts.
   */
  private boolean isTrackRemovable(Track track, boolean hasCustomPlaylist) {
    return track.getSource() != 1 || !hasCustomPlaylist;
  }

  /**
   * && binds tighter than ||, so a source-1 track is deletable only when it has neither a play
   * history position nor a counted playlist.
   */
  private boolean isTrackDeletable(Track track, boolean hasPlayHistoryPosition, boolean hasCustomPlaylist) {
    return track.getSource() != 1 || !hasPlayHistoryPosition && !hasCustomPlaylist;
  }

  /**
   * Keeps the row and its playlist links but marks it NOT_STARTED with an empty local_path, so
   * download-state queries stop treating it as present.
   */
  private void resetTrackDownload(SQLiteDatabase db, long trackId) {
    ContentValues values = new ContentValues();
    values.put("download_status", Track.DownloadStatus.NOT_STARTED.ordinal());
    values.put("local_path", "");
    db.update("tracks", values, "_id = ?", new String[]{String.valueOf(trackId)});
  }

  /**
   * The cache is keyed by getVersion(), the track_id value. The cached object gets the same reset
   * as the row, with its cover url (the local path) cleared, so in-memory lists match the database
   * without being reloaded.
   */
  private void resetCachedTrack(Track track) {
    Track cachedTrack = TrackCache.getInstance().findById(track.getVersion());
    if (cachedTrack != null) {
      cachedTrack.setCoverUrl("");
      cachedTrack.setStatus(Track.DownloadStatus.NOT_STARTED);
    }
  }

  private boolean hasSearchHistoryFlags(SQLiteDatabase db) {
    String query = "PRAGMA table_info (search_history);";
    Cursor cursor = db.rawQuery(query, null);
    cursor.moveToFirst();
    do {
      String columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
      if (columnName.equals("download_enabled") || columnName.equals("playback_enabled")) {
        cursor.close();
        return true;
      }
    } while (cursor.moveToNext());
    cursor.close();
    return false;
  }

  /**
   * Upgrade step 14 removes the flag columns from search_history. All rows are read first, the
   * table is dropped and recreated with only _id and search_query, and each row is copied back
   * without the two flags. Because _id is copied too, the ids stay the same. An empty table is
   * left as it is.
   */
  private void rebuildSearchHistory(SQLiteDatabase db) {
    String query = "SELECT * FROM search_history";
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.moveToFirst()) {
      String dropTable = "DROP TABLE search_history";
      db.execSQL(dropTable);

      String createTable = "CREATE TABLE search_history (\n        _id integer primary key autoincrement, \n        " +
          "search_query integer not null);";
      db.execSQL(createTable);

      ContentValues contentValues = new ContentValues();
      do {
        contentValues.clear();
        DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
        contentValues.remove("download_enabled");
        contentValues.remove("playback_enabled");

        db.insert("search_history", null, contentValues);
      } while (cursor.moveToNext());
    }
    cursor.close();
  }

  /**
   * track_playlist.track_id holds the tracks row id. track.getSize() carries that row id, because
   * getCurrentTrack, saveTrack, upsertTrack and refreshTrackState all set it from _id.
   */
  private boolean isTrackInPlaylist(Track track, int playlistId) {
    String sql = "SELECT COUNT(*) FROM track_playlist WHERE playlist_id = ? AND track_id = ?";

    String[] selectionArgs = new String[]{String.valueOf(playlistId), String.valueOf(track.getSize())};

    try (Cursor cursor = getReadableDatabase().rawQuery(sql, selectionArgs)) {
      return cursor.moveToFirst() && cursor.getInt(0) > 0;
    }
  }

  /**
   * Upgrade step 24 copies each explicit_content_tag name into tracks.explicit of the track row it
   * references. A track with several tags keeps the name read last, since each row overwrites the
   * column.
   */
  private void migrateExplicitTags(SQLiteDatabase db) {
    String readExplicitTags = "SELECT * FROM explicit_content_tag";
    Cursor cursor = db.rawQuery(readExplicitTags, null);
    if (cursor != null && cursor.moveToFirst()) {
      do {
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        long id = cursor.getInt(cursor.getColumnIndexOrThrow("track"));
        ContentValues contentValues = new ContentValues();
        contentValues.put("explicit", name);
        String[] args = new String[]{String.valueOf(id)};
        updateRows(db, "tracks", contentValues, "_id = ?", args);
      } while (cursor.moveToNext());
      cursor.close();
    }
  }

  /**
   * Upgrade step 24 folds play_history into tracks. It keeps one history row per external_id and
   * marks or creates the matching track row with play_history_position set to the history _id.
   */
  private void migratePlayHistory(SQLiteDatabase db) {
    // With MAX in the select list, SQLite takes the bare columns from the row holding the maximum,
    // so each group yields its newest history row. intersection is non-null when tracks already
    // has that track_id. Example: history rows 3 and 7 for external id 10 and row 8 for id 20 give
    // groups (20, _id 8) then (10, _id 7).
    String readPlayHistory = "SELECT *, MAX(play_history._id), \n        " +
        "(SELECT tracks.track_id FROM tracks WHERE tracks.track_id = play_history.external_id) AS intersection\n        " +
        "FROM play_history\n        GROUP BY play_history.external_id\n\t\tORDER BY play_history._id DESC";

    Cursor cursor = db.rawQuery(readPlayHistory, null);
    int currentReadTracks = 0;
    if (cursor != null && cursor.moveToFirst()) {
      do {
        String intersection = cursor.getString(cursor.getColumnIndexOrThrow("intersection"));
        // If the track already exists, only its history position is set. Otherwise a new track row
        // is built from the history columns, with size and artist_id set to 0 and status
        // NOT_STARTED.
        if (intersection != null) {
          String externalId = cursor.getString(cursor.getColumnIndexOrThrow("external_id"));
          long historyId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
          ContentValues contentValues = new ContentValues();
          contentValues.put("play_history_position", historyId);
          String[] args = new String[]{String.valueOf(externalId)};
          updateRows(db, "tracks", contentValues, "track_id = ?", args);
        } else {
          ContentValues contentValues = new ContentValues();
          contentValues.put("track_id", cursor.getLong(cursor.getColumnIndexOrThrow("external_id")));
          contentValues.put("owner_id", cursor.getLong(cursor.getColumnIndexOrThrow("owner_id")));
          contentValues.put("where_from", cursor.getInt(cursor.getColumnIndexOrThrow("_from")));
          contentValues.put("title", cursor.getString(cursor.getColumnIndexOrThrow("title")));
          contentValues.put("artist", cursor.getString(cursor.getColumnIndexOrThrow("artist_name")));
          contentValues.put("for_search", cursor.getString(cursor.getColumnIndexOrThrow("for_search")));
          contentValues.put("duration", cursor.getString(cursor.getColumnIndexOrThrow("duration")));
          contentValues.put("bitrate", cursor.getString(cursor.getColumnIndexOrThrow("bitrate")));
          contentValues.put("image100", cursor.getString(cursor.getColumnIndexOrThrow("image100")));
          contentValues.put("image250", cursor.getString(cursor.getColumnIndexOrThrow("image250")));
          contentValues.put("image_big", cursor.getString(cursor.getColumnIndexOrThrow("image_big")));
          contentValues.put("track_image_url", cursor.getString(cursor.getColumnIndexOrThrow("track_image")));
          contentValues.put("play_history_position", cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID)));
          contentValues.put("download_status", Track.DownloadStatus.NOT_STARTED.ordinal());
          contentValues.put("size", 0);
          contentValues.put("artist_id", 0);
          insertRow(db, "tracks", contentValues);
        }
        currentReadTracks++;
      } while (cursor.moveToNext() && currentReadTracks < 60);
      cursor.close();
    }
  }

  /**
   * Upgrade step 2 rewrites tracks_in_playlists. Each link is joined to its track through the
   * external track_id. The link's track_id is then replaced with the tracks row id, and
   * play_list_id is set to -1. Step 12's movePlaylists later reads the rows marked -1 into
   * playlist 1.
   */
  private void migrateTracksInPlaylists(SQLiteDatabase db) {
    String selectQuery =
        "SELECT tracks.*, tracks_in_playlists.play_list_id FROM tracks \n        " + "INNER JOIN tracks_in_playlists ON tracks.track_id = " +
            "tracks_in_playlists.track_id";
    Cursor cursor = db.rawQuery(selectQuery, null);
    TrackCursor trackCursor = new TrackCursor(cursor);
    if (trackCursor.moveToFirst())
      do {
        ContentValues contentValues = new ContentValues();
        contentValues.put("track_id", trackCursor.getLong(trackCursor.getColumnIndexOrThrow("_id")));
        contentValues.put("play_list_id", -1);
        // The row is matched by the old external id read from the join, while the new value
        // written is the tracks row id read from the same row.
        db.update("tracks_in_playlists", contentValues, "track_id = " + trackCursor.getLong(trackCursor.getColumnIndexOrThrow("track_id")),
            null);
      } while (trackCursor.moveToNext());
    trackCursor.close();
  }

  /**
   * Checks by the row id (_id). existsTrackByTrackId below checks the external track_id column
   * instead.
   */
  private boolean existsTrackById(SQLiteDatabase db, long id) {
    String selection = BaseColumns._ID + " = ?";
    String[] selectionValue = {String.valueOf(id)};
    try (Cursor cursor = db.query("tracks", new String[]{BaseColumns._ID}, selection, selectionValue, null, null, null)) {
      return cursor.moveToNext();
    }
  }

  /**
   * saveTrack uses this to choose between insert and update.
   */
  private boolean existsTrackByTrackId(SQLiteDatabase db, long id) {
    String selection = "track_id = ?";
    String[] selectionValue = {String.valueOf(id)};
    try (Cursor cursor = db.query("tracks", new String[]{"track_id"}, selection, selectionValue, null, null, null)) {
      return cursor.moveToNext();
    }
  }

  /**
   * Deletes playlists whose name is the empty string. Rows with a NULL name are not matched,
   * because name = '' is false for NULL.
   */
  private void deleteEmptyNamedPlaylists(SQLiteDatabase db) {
    db.delete("playlist", "name = ?", new String[]{""});
  }

  /**
   * Upgrade step 13 reapplies normalizeForSearch to every stored for_search value, so old rows
   * match the same normalization that toTrackValues applies to new ones.
   */
  private void refreshSearchIndex(SQLiteDatabase db) {
    String query = "SELECT _id, for_search FROM tracks";
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.moveToFirst()) {
      String selection = BaseColumns._ID + " = ?";
      ContentValues contentValues = new ContentValues();
      do {
        contentValues.clear();
        String id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        String search = normalizeForSearch(cursor.getString(cursor.getColumnIndexOrThrow("for_search")));
        contentValues.put("for_search", search);
        db.update("tracks", contentValues, selection, new String[]{id});
      } while (cursor.moveToNext());
    }
    cursor.close();
  }

  // An earlier step of the same upgrade may have made the column already (step 8 rebuilds tracks,
  // step 4 makes play_history).
  private boolean hasColumn(SQLiteDatabase db, String table, String column) {
    // LIMIT "0" fetches no rows, but the cursor still reports the table's column names. That is
    // enough for getColumnIndex to detect the column.
    try (Cursor cursor = db.query(table, null, null, null, null, null, null, "0")) {
      return cursor.getColumnIndex(column) != -1;
    }
  }

  /**
   * Each ALTER is guarded because SQLite rejects adding a column that already exists, and the
   * step-8 rebuild of tracks already includes both flags.
   */
  private void addTrackFlags(SQLiteDatabase db) {
    String addDownloadAndPlaybackEnabledColumn = "ALTER TABLE tracks ADD download_enabled integer not null default 0;";
    if (!hasColumn(db, "tracks", "download_enabled")) db.execSQL(addDownloadAndPlaybackEnabledColumn);

    String addPlaybackEnableColumn = "ALTER TABLE tracks ADD playback_enabled integer not null default 0;";
    if (!hasColumn(db, "tracks", "playback_enabled")) db.execSQL(addPlaybackEnableColumn);
  }

  /**
   * Step 4 creates play_history with both flags, so this adds a column only to a table created
   * without them. Steps 13 and 14 both call it, which is why each column is checked first.
   */
  private void addPlayHistoryFlags(SQLiteDatabase db) {
    String addFromColumn = "ALTER TABLE play_history ADD download_enabled integer not null default 0;";
    if (!hasColumn(db, "play_history", "download_enabled")) db.execSQL(addFromColumn);

    String addPlaybackEnableColumn = "ALTER TABLE play_history ADD playback_enabled integer not null default 0;";
    if (!hasColumn(db, "play_history", "playback_enabled")) db.execSQL(addPlaybackEnableColumn);
  }

  /**
   * Upgrade step 15, run only from versions 13 and 14. It takes each distinct track_id in
   * track_playlist and deletes the links whose tracks row no longer exists.
   */
  private void removeOrphanPlaylistEntries(SQLiteDatabase db) {
    Cursor cursor = db.query(true, "track_playlist", new String[]{"track_id"}, null, null, null, null, null, null);
    if (cursor.moveToFirst()) do {
      long trackId = cursor.getLong(cursor.getColumnIndexOrThrow("track_id"));
      if (!existsTrackById(db, trackId)) deleteTrackPlaylistEntry(db, trackId);
    } while (cursor.moveToNext());
    cursor.close();
  }

  /**
   * Ids are returned as strings so they can be bound directly as selection arguments.
   */
  private List<String> queryEmptyNamePlaylistIds(SQLiteDatabase db) {
    Cursor cursor =
        db.query(true, "playlist", new String[]{BaseColumns._ID}, "name = ?", new String[]{""}, null,
            null, null, null);

    List<String> emptyNamedPlaylistsIds = new ArrayList<>();
    if (cursor.moveToFirst()) do {
      String id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
      emptyNamedPlaylistsIds.add(id);
    } while (cursor.moveToNext());
    cursor.close();
    return emptyNamedPlaylistsIds;
  }

  /**
   * One delete is made per playlist id. An empty list deletes nothing.
   */
  private void deleteTrackPlaylistsByIds(SQLiteDatabase db, List<String> ids) {
    String selection = "playlist_id = ?";
    for (String id : ids) db.delete("track_playlist", selection, new String[]{id});
  }

  /**
   * The track_playlist rows are deleted before their playlists, one playlist id at a time.
   */
  private void removeEmptyPlaylists(SQLiteDatabase db) {
    List<String> playlistIds = queryEmptyNamePlaylistIds(db);
    // Links are removed first because foreign keys are off during upgrades, so deleting the
    // playlists would not cascade to them.
    deleteTrackPlaylistsByIds(db, playlistIds);
    deleteEmptyNamedPlaylists(db);
  }

  /**
   * Removes every link of one track row, across all playlists.
   */
  private void deleteTrackPlaylistEntry(SQLiteDatabase db, long trackId) {
    db.delete("track_playlist", "track_id = ?", new String[]{String.valueOf(trackId)});
  }

  /**
   * Upgrade step 22. The play_history column is guarded because step 4 may already have created
   * it. The tracks column is added without a check.
   */
  private void addTrackImageColumns(SQLiteDatabase db) {
    String addTrackImageCol = "ALTER TABLE play_history ADD track_image text;";
    if (!hasColumn(db, "play_history", "track_image")) db.execSQL(addTrackImageCol);
    String addTrackImageUrlCol = "ALTER TABLE tracks ADD track_image_url text;";
    db.execSQL(addTrackImageUrlCol);
  }

  /**
   * Upgrade step 12 fills track_playlist from the old tables. Rows in tracks_in_playlists marked
   * -1 go to playlist 1, and vk_migration rows with state 1 go to playlist 3. Within each
   * playlist, positions count up from 0 in cursor order. Column 0 is the only selected column,
   * track_id.
   */
  private void movePlaylists(SQLiteDatabase db) {
    String selectAllTracksInFavorites = "SELECT track_id FROM tracks_in_playlists \n        WHERE play_list_id = -1";
    Cursor cursor = db.rawQuery(selectAllTracksInFavorites, null);
    int trackPosition = 0;
    if (cursor.moveToFirst()) do {
      ContentValues contentValues = new ContentValues();
      contentValues.put("track_id", cursor.getLong(0));
      contentValues.put("playlist_id", 1);
      contentValues.put("position", trackPosition);
      try {
        db.insert("track_playlist", null, contentValues);
        trackPosition++;
      } catch (Exception e) {
        Logger2.debug("movePlaylists", "movePlaylists Exception - ");
      }
    } while (cursor.moveToNext());
    cursor.close();

    String vkMigrationQuery = "SELECT track_id FROM vk_migration WHERE state = 1";
    Cursor vkCursor = db.rawQuery(vkMigrationQuery, null);
    int vkPosition = 0;
    if (vkCursor.moveToFirst()) do {
      ContentValues contentValues = new ContentValues();
      contentValues.put("track_id", vkCursor.getLong(0));
      contentValues.put("playlist_id", 3);
      contentValues.put("position", vkPosition);
      try {
        db.insert("track_playlist", null, contentValues);
        vkPosition++;
      } catch (Exception e) {
        Logger2.debug("movePlaylists", "movePlaylists Exception - ");
      }
    } while (vkCursor.moveToNext());
    vkCursor.close();
  }

  /**
   * Seeds the fixed playlists: 1 with the favorites name, 2 with the random tab title, 3 with its
   * own fixed color, and 4 through insertDontSuggestPlaylist. Other methods rely on these ids,
   * such as isFavorite on 1 and queryVkPlaylistEntries on 3.
   */
  private void insertDefaultPlaylists(SQLiteDatabase db) {
    Playlist favoritePlaylist =
        new Playlist(1L, UUID.randomUUID().toString(), context.getResources()
            .getString(R.string.playlist_favorite_name), context.getResources().getColor(R.color.secondary),
            1, 0, true, true, false);
    Playlist randomPlaylist =
        new Playlist(2L, UUID.randomUUID().toString(), context.getResources()
            .getString(R.string.tab_title_random), context.getResources().getColor(R.color.secondary),
            0, 0, false, false, false);
    Playlist playlistVK =
        new Playlist(3L, UUID.randomUUID().toString(), context.getString(R.string.playlist_vk_music),
            Color.parseColor("#507299"), 2, 1, false, true, false);

    ContentValues default_favorite_playlist = PlaylistContentValues.buildPlaylistValues(favoritePlaylist);
    db.insert("playlist", null, default_favorite_playlist);
    ContentValues default_random_playlist = PlaylistContentValues.buildPlaylistValues(randomPlaylist);
    db.insert("playlist", null, default_random_playlist);
    ContentValues vk_playlist = PlaylistContentValues.buildPlaylistValues(playlistVK);
    db.insert("playlist", null, vk_playlist);
    insertDontSuggestPlaylist(db);
  }

  /**
   * Despite the parameter names, sortBy is the select list and sortOrder is the join clause
   * appended after "FROM tracks". queryTracksByPlaylist passes the lyrics select and join. GROUP
   * BY collapses the join's one-row-per-lyric output into one row per track.
   */
  private Cursor queryTracksOrdered(String sortBy, String sortOrder, String additionalWhereClause,
      String statusWhereClause) {
    // CASE ranks FAILED_LAST_DOWNLOAD first, then QUEUED_FOR_DOWNLOAD, then READY. Any other
    // status yields NULL, which SQLite sorts before numbers in ascending order. Ties are broken by
    // download_timestamp (set by toTrackValuesWithTimestamp) and then by _id.
    return getReadableDatabase().rawQuery("SELECT " + sortBy + " FROM tracks" + sortOrder + " WHERE " + statusWhereClause + additionalWhereClause +
        " GROUP BY tracks.track_id ORDER BY CASE tracks.download_status WHEN " +
        Track.DownloadStatus.FAILED_LAST_DOWNLOAD.ordinal() + " THEN 0 WHEN " +
        Track.DownloadStatus.QUEUED_FOR_DOWNLOAD.ordinal() + " THEN 1 WHEN " + Track.DownloadStatus.READY.ordinal() +
        " THEN 2 END, tracks.download_timestamp ASC, tracks._id ASC", null);
  }

  /**
   * Same select and join as above, filtered by the status clause and listed newest row first.
   */
  private Cursor queryTracksWhere(String sortBy, String sortOrder, String statusWhereClause) {
    return getReadableDatabase().rawQuery(
        "SELECT " + sortBy + " FROM tracks" + sortOrder + " WHERE " + statusWhereClause +
            " GROUP BY tracks.track_id ORDER BY tracks._id DESC",
        null);
  }

  /**
   * Lists every READY track oldest row first. Unlike the other two queries, it does not filter on
   * delete_label.
   */
  private Cursor queryReadyTracks(String sortBy, String sortOrder) {
    return getReadableDatabase().rawQuery("SELECT " + sortBy + " FROM tracks" + sortOrder + " WHERE tracks.download_status = " + Track.DownloadStatus.READY.ordinal() +
        " GROUP BY tracks.track_id ORDER BY _id ASC", null);
  }

  /**
   * Converts a Track into a tracks row. It also changes the track itself: a null or empty artist
   * name or title becomes "", and double quotes are stripped from both. owner_id is always 0.
   * Image, url, explicit and date columns are added only when non-empty, so an update built from
   * these values leaves those stored columns as they were.
   */
  public static ContentValues toTrackValues(Track track) {
    ContentValues values = new ContentValues();
    values.put("track_id", track.getVersion());
    values.put("owner_id", 0);
    values.put("artist_id", track.getArtist().getId());
    if (StringUtils.isEmpty(track.getArtist().getName())) {
      track.getArtist().setName("");
    }
    if (StringUtils.isEmpty(track.getSongTitle())) {
      track.setSongTitle("");
    }
    track.getArtist().setName(track.getArtist().getName().replace("\"", ""));
    track.setSongTitle(track.getSongTitle().replace("\"", ""));
    values.put("artist", track.getArtist().getName());
    values.put("title", track.getSongTitle());
    // Example: artist "AC/DC" and title "T.N.T." normalize to "AC DC" and "T N T", giving
    // for_search "AC DC T N T".
    values.put("for_search", normalizeForSearch(track.getArtist().getName()).concat(" ").concat(normalizeForSearch(track.getSongTitle())));
    values.put("bitrate", track.getTitle());
    values.put("where_from", track.getSource());
    values.put("duration", track.getDurationText());
    if (!StringUtils.isEmpty(track.getArtist().getImage100())) {
      values.put("image100", track.getArtist().getImage100());
    }
    if (!StringUtils.isEmpty(track.getArtist().getImage250())) {
      values.put("image250", track.getArtist().getImage250());
    }
    if (!StringUtils.isEmpty(track.getArtist().getImageBig())) {
      values.put("image_big", track.getArtist().getImageBig());
    }
    if (!StringUtils.isEmpty(track.getUrl())) {
      values.put("track_image_url", track.getUrl());
    }
    values.put("local_path", track.getCoverUrl());
    values.put("size", track.getTrackId());
    values.put("delete_label", 0);
    values.put("download_status", track.getStatus().ordinal());
    values.put("constraint_rules", track.getRules().getValue());
    if (track.getLabels().size() != 0) {
      // Only the first label is stored. getCurrentTrack reads it back as a list of at most one.
      values.put("explicit", track.getLabels().get(0));
    }
    values.put("is_foreign_agent", track.isFavorite());
    if (!StringUtils.isEmpty(track.getLengthSeconds())) {
      values.put("downloaded_date_in_sec", track.getLengthSeconds());
    }
    return values;
  }

  /**
   * Adds download_timestamp, which queryTracksOrdered uses to order tracks with the same status.
   */
  public static ContentValues toTrackValuesWithTimestamp(Track track) {
    ContentValues values = toTrackValues(track);
    values.put("download_timestamp", StringUtils.getTimestamp());
    return values;
  }

  /**
   * Returns exactly what toTrackValues builds, including its changes to the track's artist name
   * and title.
   */
  public static ContentValues buildTrackValues(Track track) {
    return toTrackValues(track);
  }

  /**
   * Matches the row by the external track_id. It clears delete_label and writes back the local
   * path and status. Other columns are left as they are, and the logged number is the count of
   * rows updated.
   */
  public void restoreTrack(@NonNull Track track) {
    SQLiteDatabase db = getWritableDatabase();
    final ContentValues values = new ContentValues();
    values.put("local_path", track.getCoverUrl());
    values.put("delete_label", 0);
    values.put("download_status", track.getStatus().ordinal());
    int found =
        db.update("tracks", values, "track_id = ?", new String[]{String.valueOf(track.getVersion())});
    Logger2.debug(TAG, "Restore " + track.getDisplayName() + ": " + found);
  }

  /**
   * queryTracksByPlaylist returns a cursor positioned before the first row, so getRemainingTracks
   * reads every row.
   */
  public List<Track> getTracksByPlaylist(int playlistId) {
    TrackDatabase.TrackCursor cursor = queryTracksByPlaylist(playlistId);
    return cursor.getRemainingTracks();
  }

  /**
   * SQLiteOpenHelper calls onConfigure before onCreate or onUpgrade, and onOpen after them. Below
   * version 30, foreign keys are turned off so upgrade steps can drop and rebuild referenced
   * tables. onOpen turns them back on once the upgrade has finished.
   */
  @Override
  public void onConfigure(SQLiteDatabase db) {
    if (db.getVersion() < 30 && !db.isReadOnly()) {
      db.execSQL("PRAGMA foreign_keys=OFF;");
      return;
    }
    if (!db.isReadOnly()) db.execSQL("PRAGMA foreign_keys=1;");
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    if (!db.isReadOnly()) db.execSQL("PRAGMA foreign_keys=1;");
  }

  /**
   * Builds the schema for a new install. Playlists are seeded right after their table is created,
   * before track_playlist exists. Any failure is logged and not rethrown.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    Logger2.debug(TAG, "OnCreate");
    try {
      db.execSQL(createTracksSql);
      db.execSQL(createPlaylistsSql);
      insertDefaultPlaylists(db);
      db.execSQL(trackPlaylistSql);
      db.execSQL("create table tracks_in_playlists (_id integer primary key autoincrement, track_id integer not null, play_list_id integer not null ); ");
      db.execSQL("create table search_history (_id integer primary key autoincrement, search_query integer not null);");
      db.execSQL("create table track_lyric (track_id integer not null, lyric_id text not null, PRIMARY KEY (track_id, lyric_id));");
      db.execSQL("create table lyrics (_id integer primary key, type integer not null, lyric_text text not null);");
    } catch (Exception e) {
      Logger2.logException(this, e);
    }
  }

  /**
   * Stores a downloaded track, always with status READY. A new track_id is inserted. If the
   * track_id already exists or the insert fails, the existing row is updated instead. On a fresh
   * insert, the track and its cached copy receive the new row id.
   */
  public void saveTrack(Track track) {
    Logger2.debug(TAG, "save Track " + track.getDisplayName() + " path: " + track.getCoverUrl());
    try {
      final ContentValues values = toTrackValues(track);
      final SQLiteDatabase db = getWritableDatabase();

      values.put("download_status", Track.DownloadStatus.READY.ordinal());

      boolean updated = false;
      long id = -1;
      if (!existsTrackByTrackId(db, track.getVersion())) {
        try {
          // insertOrThrow throws on a constraint failure instead of returning -1. Swallowing the
          // exception leaves id at -1, which sends the flow to the update path.
          id = db.insertOrThrow("tracks", null, values);
        } catch (Exception ignore) {
        }
      }

      if (id == -1) {
        final TrackCursor cursor = queryByLocalPath(track.getCoverUrl());
        // If a row with this local path has a positive version, its existing title, artist and
        // search text are kept and not overwritten.
        if (cursor.moveToFirst() && cursor.getCurrentTrack().getVersion() > 0) {
          values.remove("title");
          values.remove("artist");
          values.remove("for_search");
        }
        cursor.close();

        String where;
        String[] whereArgs;
        // A track without a positive version is matched by local_path, and its track_id and
        // bitrate are not written. Otherwise the row is matched by track_id.
        if (track.getVersion() <= 0) {
          values.remove("track_id");
          values.remove("bitrate");
          where = "local_path = ?";
          whereArgs = new String[]{String.valueOf(track.getCoverUrl())};
        } else {
          where = "track_id = " + track.getVersion();
          whereArgs = null;
        }
        db.update("tracks", values, where, whereArgs);
        updated = true;
      }

      // The cache copy is updated only after an insert, since only then is there a new row id to
      // hand out.
      if (!updated) {
        track.setSize(id);
        Track cached = TrackCache.getInstance().findById(track.getVersion());
        if (cached != null) {
          cached.setCoverUrl(track.getCoverUrl());
          cached.setStatus(Track.DownloadStatus.READY);
          cached.setSize(track.getSize());
        }
      }
    } catch (Exception e) {
      Logger2.logException(this, e);
    }
  }

  /**
   * Returns every stored query with its row id. The query has no ORDER BY, so the order is
   * whatever SQLite returns.
   */
  public ArrayList<SearchHistoryQuery> getSearchHistory() {
    ArrayList<SearchHistoryQuery> searchHistory = new ArrayList<>();
    Cursor cursor =
        getReadableDatabase().query("search_history", new String[]{"search_query", "_id"}, null, null, null,
            null, null);
    if (cursor.moveToFirst()) do {
      String searchString = cursor.getString(cursor.getColumnIndexOrThrow("search_query"));
      int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
      searchHistory.add(new SearchHistoryQuery(id, searchString));
    } while (cursor.moveToNext());
    cursor.close();
    return searchHistory;
  }

  /**
   * Example: path "/a.mp3" with uri null binds "/a.mp3" twice. Both null returns false without
   * querying.
   */
  public boolean hasLocalPath(@Nullable String path, @Nullable String uri) {
    String[] value;
    // A null can't be bound and equals no local_path: it is matched as the other argument.
    value = new String[]{path == null ? uri : path, uri == null ? path : uri};
    if (value[0] == null) {
      return false;
    }
    String query = "SELECT * FROM tracks WHERE (local_path = ?) OR (local_path = ?)";
    Cursor cursor = getReadableDatabase().rawQuery(query, value);
    int rowsCount = cursor.getCount();
    cursor.close();
    return rowsCount > 0;
  }

  /**
   * Counts the track_playlist rows for playlist 3. Upgrade step 12 uses the result to decide
   * whether that playlist is shown to the user.
   */
  public boolean hasVkMigrationEntries(SQLiteDatabase db) {
    Cursor cursor = queryVkPlaylistEntries(db);
    boolean hasMigrationEntries = cursor.getCount() > 0;
    cursor.close();
    return hasMigrationEntries;
  }

  /**
   * Id 100 selects rows that are neither NOT_STARTED nor READY, meaning downloads still pending or
   * failed. Any other id selects READY rows. Both forms exclude rows with delete_label set.
   */
  private String buildStatusWhereClause(int playlistId) {
    if (100 == playlistId) return "tracks.delete_label = 0  AND tracks.download_status != " +
        Track.DownloadStatus.NOT_STARTED.ordinal() + " AND tracks.download_status != " +
        Track.DownloadStatus.READY.ordinal();
    else return "tracks.delete_label = 0  AND tracks.download_status = " + Track.DownloadStatus.READY.ordinal();
  }

  /**
   * Reloads the row id, local path and status for the track's external track_id, and rechecks its
   * membership in playlists 1 and 4. If no row is found, the track is left unchanged.
   */
  public void refreshTrackState(Track track) {
    String queryRefreshTrack = "SELECT * FROM tracks WHERE tracks.track_id = ?";
    Cursor refreshTrackCursor = getReadableDatabase().rawQuery(queryRefreshTrack, new String[]{String.valueOf(track.getVersion())});
    if (refreshTrackCursor.moveToFirst()) {
      long id = refreshTrackCursor.getLong(refreshTrackCursor.getColumnIndexOrThrow("_id"));
      String localPath = refreshTrackCursor.getString(refreshTrackCursor.getColumnIndexOrThrow("local_path"));
      Track.DownloadStatus status = null;
      if (refreshTrackCursor.getColumnIndexOrThrow("download_status") != -1) {
        int index = refreshTrackCursor.getColumnIndexOrThrow("download_status");
        // The stored integer is a DownloadStatus ordinal, so reordering that enum would change how
        // existing rows are read.
        status = Track.DownloadStatus.values()[refreshTrackCursor.getInt(index)];
      }

      track.setSize(id);
      track.setCoverUrl(localPath);
      track.setStatus(status);
      track.setPlaying(isFavorite(track));
      track.setFinished(isDontSuggest(track));
    }
    refreshTrackCursor.close();
  }

  /**
   * Decides between deleting a track row and only resetting its download. Example: a source-1
   * track linked to playlist 1 keeps its links and row, and only has its download reset. A track
   * with another source is removed from each linked playlist and its row deleted. The cache copy
   * is reset in every case.
   */
  public void removeTrack(Track track) {
    SQLiteDatabase db = getWritableDatabase();
    String query =
        "SELECT play_history_position, playlist_id FROM tracks LEFT JOIN track_playlist ON tracks._id = " +
            "track_playlist.track_id WHERE tracks._id == " + track.getSize();
    // LEFT JOIN returns one row per playlist link, or a single row when the track has none. The
    // first row supplies the history check before readPlaylistIds walks the rest.
    Cursor cursor = safeRawQuery(db, query);
    if (cursor != null && cursor.moveToFirst()) {
      boolean hasPlayHistoryPosition = hasPlayHistoryPosition(cursor);
      List<Integer> playlistIds = readPlaylistIds(cursor);
      cursor.close();
      boolean hasCustomPlaylist = containsCustomPlaylist(playlistIds);
      boolean canRemoveFromPlaylist = isTrackRemovable(track, hasCustomPlaylist);
      boolean canRemoveTrack = isTrackDeletable(track, hasPlayHistoryPosition, hasCustomPlaylist);
      if (canRemoveFromPlaylist) {
        for (Integer playlistToDelete : playlistIds) {
          removeTrackFromPlaylist(track, playlistToDelete, ActionTypeContext.AUTO);
        }
      }
      if (canRemoveFromPlaylist && canRemoveTrack) {
        db.delete("tracks", "_id = ?", new String[]{String.valueOf(track.getSize())});
      } else {
        resetTrackDownload(db, track.getSize());
      }
    }
    resetCachedTrack(track);
  }

  /**
   * Builds a lyrics row with the lyric's own id as _id.
   */
  public static ContentValues lyricToContentValues(@NonNull LyricItem lyricItem) {
    ContentValues values = new ContentValues();
    values.put("_id", lyricItem.getId());
    values.put("type", lyricItem.getLyricType());
    values.put("lyric_text", lyricItem.getText());
    return values;
  }

  /**
   * Builds the track_lyric link that the lyrics join reads back into lyrics_list.
   */
  public static ContentValues trackLyricValues(long trackId, @NonNull LyricItem lyricItem) {
    ContentValues values = new ContentValues();
    values.put("track_id", trackId);
    values.put("lyric_id", lyricItem.getId());
    return values;
  }

  /**
   * Matches by row id (getSize()) and writes the play count. Errors are logged and not rethrown.
   */
  public void updateListenCount(Track track) {
    try {
      final ContentValues values = new ContentValues();
      values.put("count_listen", track.getPlayCount());
      getWritableDatabase().update("tracks", values, "_id = " + track.getSize(), null);
    } catch (Exception e) {
      Logger2.logException(this, e);
    }
  }

  public void clearSearchHistory() {
    getWritableDatabase().delete("search_history", null, null);
  }

  /**
   * Does nothing when the track has no date value, so an empty value never clears the stored
   * column.
   */
  public void updateDownloadedDate(@NonNull Track track) {
    final SQLiteDatabase db = getWritableDatabase();
    final ContentValues values = new ContentValues();
    if (!StringUtils.isEmpty(track.getLengthSeconds())) {
      values.put("downloaded_date_in_sec", track.getLengthSeconds());
      updateRows(db, "tracks", values, "track_id = ?",
          new String[]{String.valueOf(track.getVersion())});
    }
  }

  /**
   * Refreshes metadata for the row with this external track_id. Unlike toTrackValues, empty image
   * strings are written as NULL and clear the stored value. getUrl() must not be null. Title,
   * artist, local path and status are not touched.
   */
  public void updateTrackFields(@NonNull Track track) {
    final SQLiteDatabase db = getWritableDatabase();
    final ContentValues values = new ContentValues();
    values.put("artist_id", track.getArtist().getId());
    values.put("bitrate", track.getTitle());
    String image = nullIfEmpty(track.getArtist().getImage100());
    String imageBig250 = nullIfEmpty(track.getArtist().getImage250());
    String imageBig = nullIfEmpty(track.getArtist().getImageBig());
    values.put("image100", image);
    values.put("image250", imageBig250);
    values.put("image_big", imageBig);
    values.put("track_image_url", track.getUrl().isEmpty() ? null : track.getUrl());
    values.put("where_from", track.getSource());
    if (track.getLabels().size() != 0) values.put("explicit", track.getLabels().get(0));
    values.put("constraint_rules", track.getRules().getValue());
    values.put("is_foreign_agent", track.isFavorite());
    if (!StringUtils.isEmpty(track.getLengthSeconds()))
      values.put("downloaded_date_in_sec", track.getLengthSeconds());
    updateRows(db, "tracks", values, "track_id = ?",
        new String[]{String.valueOf(track.getVersion())});
  }

  /**
   * Turns an empty string into null for the image columns above.
   */
  private String nullIfEmpty(String value) {
    return value == null || value.isEmpty() ? null : value;
  }

  /**
   * Changes only the in-memory flag on the track and on its cached copy. No database row is
   * written; playlist membership is changed through removeTrackFromPlaylist or other callers.
   */
  public void setTrackFavorite(Track track, boolean isPlaying) {
    track.setPlaying(isPlaying);
    Track cachedTrack = TrackCache.getInstance().findById(track.getVersion());
    if (cachedTrack != null) cachedTrack.setPlaying(isPlaying);
  }

  /**
   * Same as setTrackFavorite, for the don't-suggest flag that isDontSuggest reads from playlist 4.
   */
  public void setTrackDontSuggest(Track track, boolean isFinished) {
    track.setFinished(isFinished);
    Track cachedTrack = TrackCache.getInstance().findById(track.getVersion());
    if (cachedTrack != null) cachedTrack.setFinished(isFinished);
  }

  /**
   * Membership in playlist 1 sets the playing flag in refreshTrackState and getCurrentTrack.
   */
  public boolean isFavorite(Track track) {
    return isTrackInPlaylist(track, 1);
  }

  /**
   * Membership in playlist 4 sets the finished flag in refreshTrackState and getCurrentTrack.
   */
  public boolean isDontSuggest(Track track) {
    return isTrackInPlaylist(track, 4);
  }

  /**
   * True when a row with this external track_id has status READY.
   */
  public boolean isTrackReady(@NonNull Track track) {
    String query = "SELECT * FROM tracks WHERE track_id = ? AND download_status = ?";
    String[] selectionArgs = new String[]{String.valueOf(track.getVersion()), String.valueOf(Track.DownloadStatus.READY.ordinal())};
    Cursor cursor = getReadableDatabase().rawQuery(query, selectionArgs);
    int count = cursor.getCount();
    cursor.close();
    return count > 0;
  }

  /**
   * Returns the row id only when exactly one row has this track_id. Zero rows or more than one
   * both give 0.
   */
  public long getIdByTrackId(long trackId) {
    String query = "SELECT * FROM tracks WHERE track_id = ?";
    Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{String.valueOf(trackId)});
    long id = 0;
    if (cursor != null) {
      if (cursor.getCount() == 1 && cursor.moveToFirst()) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
      }
      cursor.close();
    }
    return id;
  }

  /**
   * Updates the row found by getIdByTrackId, or inserts when it returns 0. The resulting id is
   * stored with setSize. After a failed insert, that id is -1.
   */
  public long upsertTrack(Track track) {
    ContentValues values = toTrackValues(track);
    SQLiteDatabase db = getWritableDatabase();
    long id = getIdByTrackId(track.getVersion());
    if (id > 0) {
      String where = "_id = ?";
      db.update("tracks", values, where, new String[]{String.valueOf(id)});
    } else {
      id = db.insert("tracks", null, values);
    }
    track.setSize(id);
    return id;
  }

  /**
   * Inserts the query text as given, with no check for duplicates.
   */
  public void addSearchQuery(String query) {
    ContentValues values = new ContentValues();
    values.put("search_query", query);
    getWritableDatabase().insert("search_history", null, values);
  }

  /**
   * LIKE treats % and _ in the path as wildcards and compares ASCII letters without case. The
   * cursor is moved to its first row before wrapping, so read it with getCurrentTrack or
   * moveToFirst and not getRemainingTracks. On error, the wrapper holds a null cursor.
   */
  public TrackCursor queryByLocalPath(String localPath) {
    Cursor cursor = null;
    TrackCursor trackCursor = null;
    try {
      cursor = getReadableDatabase().rawQuery("SELECT tracks.*, GROUP_CONCAT(track_lyric.lyric_id||','||lyrics.type,';') as lyrics_list" +
          " FROM tracks" + getLyricsJoinClause() + " WHERE local_path LIKE ?  GROUP BY tracks.track_id", new String[]{localPath});
      cursor.moveToFirst();
      trackCursor = new TrackCursor(cursor);
    } catch (Exception ex) {
      Logger2.logException(this, ex);
      trackCursor = new TrackCursor((Cursor) null);
      if (cursor != null) {
        cursor.close();
      }
    }
    return trackCursor;
  }

  /**
   * Only content URIs produce a track. A MediaStore URI is read by the id in its last path
   * segment. Any other provider gives a track named from DISPLAY_NAME, with a file path from
   * PushTokenApi or, when none is found, the URI string as its cover url. Errors and other schemes
   * return null.
   */
  @Nullable
  public Track trackFromUri(@NonNull Uri uri) {
    Track track = null;
    Cursor cursor = null;
    if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("content")) {
      if (isMediaUri(uri)) {
        final long id = Long.parseLong(uri.getLastPathSegment());
        return getInstance().getTrackFromMediaStore(id);
      }
      String[] projection;
      projection = new String[]{OpenableColumns.DISPLAY_NAME};
      try {
        cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          track = new Track(3);
          track.setFromFileName(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
          String filePath = new PushTokenApi(context).getPath(uri);
          if (filePath != null) track.setCoverUrl(filePath);
          else track.setCoverUrl(uri.toString());
        }
      } catch (Exception e) {
        Logger2.debug(TAG, "Не удалось получить Track из uri " + uri);
        track = null;
      } finally {
        if (cursor != null) cursor.close();
      }
    }
    return track;
  }

  /**
   * The caller owns the returned cursor and must close it.
   */
  public Cursor queryVkPlaylistEntries(SQLiteDatabase db) {
    return db.rawQuery("SELECT *  FROM track_playlist WHERE playlist_id = 3", null);
  }

  /**
   * Matches by authority, so any URI served by MediaStore counts.
   */
  private static boolean isMediaUri(Uri uri) {
    return MediaStore.AUTHORITY.equals(uri.getAuthority());
  }

  /**
   * The id is a MediaStore audio row id. The result is null when there is no such row or the row
   * is not music.
   */
  public Track getTrackFromMediaStore(long id) {
    Uri media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    String where = MediaStore.Audio.Media._ID + " = " + id;
    Cursor cursor = App.getInstance().getContentResolver().query(media, null, where, null, null);
    TrackCursor trackCursor = new TrackCursor(cursor);
    Track track = null;
    if (trackCursor.moveToFirst()) track = trackCursor.readMediaTrack();
    trackCursor.close();
    return track;
  }

  /**
   * Steps run in ascending order, and each applies when oldVersion is below its number. An install
   * at version 5 therefore runs steps 7 through 30. Each step has its own try/catch, so a failed
   * step is logged and the following steps still run.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Logger2.debug(TAG, "onUpgrade: oldVersion " + oldVersion + " newVersion " + newVersion);
    if (oldVersion < 2) {
      try {
        db.execSQL("ALTER TABLE tracks ADD delete_label integer not null default 0;");
        db.execSQL("ALTER TABLE tracks ADD uri text;");
        db.execSQL("ALTER TABLE tracks ADD image100 text;");
        db.execSQL("ALTER TABLE tracks ADD image250 text;");
        db.execSQL("ALTER TABLE tracks ADD image_big text;");
        // Runs after the column additions in the same try, so a failed ALTER skips the rewrite of
        // tracks_in_playlists as well.
        migrateTracksInPlaylists(db);
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 4) {
      try {
        db.execSQL("CREATE TABLE play_history (\n        _id integer primary key autoincrement, \n        external_id " +
            "integer not null default 0, \n        " + "owner_id integer not null default 0, \n        " +
            "_from integer not null default 0, \n        " + "title text not null, \n        " +
            "artist_name text, \n        " + "for_search text, \n        " + "duration integer not null default 0, \n        " +
            "bitrate integer not null default 0, \n        " + "download_enabled integer not null default 0, \n        " +
            "playback_enabled integer not null default 0, \n        " + "image100 text, \n        " +
            "image250 text, \n        " + "image_big text, \n        " + "track_image text);");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 5) {
      try {
        db.execSQL("ALTER TABLE tracks ADD is_chipped integer not null default 0;");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 7) {
      try {
        db.execSQL("ALTER TABLE tracks ADD image_local text;");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    // The cursor is read after the table has been dropped and recreated, so it reads a temporary
    // copy of the old rows. Every old row is copied back with owner_id forced to 0, and rows keep
    // their original _id values because the whole row is copied.
    if (oldVersion < 8) {
      try {
        db.execSQL("CREATE TEMP TABLE tracks_old AS SELECT * FROM tracks");
        String query = "SELECT * FROM tracks_old ORDER BY _id ASC;";
        try (Cursor cursor = db.rawQuery(query, null)) {
          db.execSQL("DROP TABLE tracks");
          db.execSQL("CREATE TABLE tracks (\n        _id integer primary key autoincrement,\n        track_id integer not null, owner_id integer not null, " +
              "\n        artist_id integer, where_from integer, " +
              "\n        title text not null, " +
              "\n        artist text not null, " +
              "\n        for_search text not null, " +
              "\n        size text not null, " +
              "\n        bitrate text not null, " +
              "\n        duration text not null, " +
              "\n        local_path text, uri text, " +
              "\n        image100 text, " +
              "\n        image250 text, " +
              "\n        image_big text, " +
              "\n        image_local text, " +
              "\n        track_image_uri text, " +
              "\n        download_status integer DEFAULT 4, " +
              "\n        count_listen integer not null default 0, " +
              "\n        is_chipped integer not null default 0, " +
              "\n        playback_enabled integer not null default 0, " +
              "\n        download_enabled integer not null default 0, " +
              "\n        delete_label text, " +
              "\n        download_timestamp integer not null default 0);");

          db.execSQL("CREATE TABLE download_queue (\n        _id integer primary key autoincrement, " +
              "\n        queue_name text not null, " +
              "\n        track_id integer not null);");

          if (cursor.moveToFirst()) do {
            final ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            values.put("owner_id", 0);
            db.insert("tracks", null, values);
          } while (cursor.moveToNext());
        }
        db.execSQL("DROP TABLE tracks_old");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 9) {
      try {
        // Moves the search queries kept by the app object into the new table, then clears them
        // there.
        db.execSQL("CREATE TABLE search_history (\n        _id integer primary key autoincrement, \n        " +
            "search_query integer not null);");
        for (String query : app.getSearchQueries()) {
          db.execSQL("INSERT INTO search_history (search_query) VALUES (?)", new Object[]{query});
        }
        app.clearSearchQueries();
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 10) {
      try {
        db.execSQL("CREATE TABLE vk_migration (\n        _id integer primary key autoincrement, \n        " +
            "vk_track_id integer not null unique, \n        " + "vk_owner_id integer not null, \n        " +
            "artist text not null, \n        " + "title text not null, \n        " +
            "state integer not null default 0, \n        " + "track_id integer, \n        " +
            "FOREIGN KEY (track_id) REFERENCES tracks(_id));");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 11) {
      try {
        db.execSQL("DROP TABLE vk_migration");
        db.execSQL("CREATE TABLE vk_migration (\n        _id integer primary key autoincrement, \n        " +
            "vk_track_id integer not null unique, \n        " + "vk_owner_id integer not null, \n        " +
            "artist text not null, \n        " + "title text not null, \n        " +
            "state integer not null default 0, \n        " + "track_id integer, \n        " +
            "FOREIGN KEY (track_id) REFERENCES tracks(_id));");
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 12) {
      try {
        // Rebuilds the playlist tables, seeds the fixed playlists, creates track_playlist, and
        // fills it with movePlaylists, in that order, because each step needs the tables from the
        // one before. Playlist 3 is made visible only when it received entries.
        db.execSQL("DROP TABLE IF EXISTS playlists");

        db.execSQL("CREATE TABLE playlist (\n        _id integer primary key autoincrement, \n        shared_id text " +
            "not null, \n        name text not null, \n        description text, \n        color integer default 0, " +
            "\n        image_path text, \n        position integer not null, \n        version integer default 0, " +
            "\n        last_modify integer default 0, \n        type integer not null, \n        " +
            "visible_for_user integer not null, \n        need_download integer default 1, " +
            "\n        need_sync integer default 1);");

        db.execSQL("DROP TABLE IF EXISTS logger");

        insertDefaultPlaylists(db);
        db.execSQL("CREATE TABLE track_playlist (\n        track_id INTEGER NOT NULL, \n        playlist_id INTEGER NOT NULL" +
            ", \n        position INTEGER NOT NULL, \n        UNIQUE (track_id, playlist_id), \n        FOREIGN KEY " +
            "(track_id) REFERENCES tracks(_id), \n        FOREIGN KEY (playlist_id) REFERENCES playlist(_id) ON DELETE " +
            "CASCADE);");
        movePlaylists(db);
        if (hasVkMigrationEntries(db)) {
          makeVkPlaylistVisible(db);
        }
      } catch (SQLException e) {
        Logger2.logException(this, e);
      }
    }
    if (oldVersion < 13) {
      try {
        addTrackFlags(db);
        addPlayHistoryFlags(db);
        refreshSearchIndex(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    // The column check runs as part of the condition and outside the try, so it is evaluated for
    // every upgrade from below version 14.
    if (oldVersion < 14 && hasSearchHistoryFlags(db)) {
      try {
        rebuildSearchHistory(db);
        addPlayHistoryFlags(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    // The oldVersion < 15 part is implied by the equality checks; only installs at versions 13 and
    // 14 run this step.
    if (oldVersion < 15 && (oldVersion == 13 || oldVersion == 14)) {
      try {
        removeOrphanPlaylistEntries(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 16) {
      try {
        db.execSQL("ALTER TABLE tracks ADD download_timestamp integer not null default 0;");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 17) {
      try {
        db.execSQL("DROP TABLE IF EXISTS vk_migration");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 18) {
      try {
        removeEmptyPlaylists(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 19) {
      try {
        updatePlaylistColors(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 20) {
      try {
        db.execSQL("CREATE TABLE track_lyric (\n        track_id integer not " +
            "null, \n        lyric_id text not null, \n        PRIMARY KEY (track_id, lyric_id));");
        db.execSQL("CREATE TABLE lyrics (\n        _id integer " +
            "primary key, \n        type integer not null, \n        lyric_text text not null);");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 21) {
      try {
        db.execSQL("CREATE TABLE explicit_content_tag (\n        track INTEGER NOT NULL REFERENCES tracks (_id) ON DELETE " +
            "CASCADE, \n        name TEXT NOT NULL, \n        UNIQUE (track, name));");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 22) {
      try {
        addTrackImageColumns(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 23) {
      try {
        migrateDontSuggestPlaylist(db);
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 24) {
      try {
        // The columns are added without a type, which SQLite allows. They must exist before the
        // two migrations fill them, and the old tables are dropped only after the migrations have
        // run.
        db.execSQL("\n        ALTER TABLE tracks ADD explicit");
        db.execSQL("\n        ALTER TABLE tracks ADD constraint_rules");
        db.execSQL("\n        ALTER TABLE tracks ADD play_history_position");
        migrateExplicitTags(db);
        migratePlayHistory(db);
        db.execSQL("DROP TABLE IF EXISTS explicit_content_tag");
        db.execSQL("DROP TABLE IF EXISTS play_history");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 25) {
      try {
        // Steps 25 and 26 give constraint_rules the value 30 where it is 0 or NULL.
        db.execSQL("UPDATE tracks SET constraint_rules = 30 WHERE constraint_rules = 0");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 26) {
      try {
        db.execSQL("UPDATE tracks SET constraint_rules = 30 WHERE constraint_rules IS NULL");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 27) {
      try {
        db.execSQL("ALTER TABLE tracks ADD is_foreign_agent integer not null default 0;");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 28) {
      try {
        db.execSQL("DROP TABLE IF EXISTS download_queue");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 29) {
      try {
        db.execSQL("ALTER TABLE tracks ADD downloaded_date_in_sec string");
      } catch (SQLException exception) {
        Logger2.logException(this, exception);
      }
    }
    if (oldVersion < 30) {
      try {
        // This step catches any Exception and logs through android.util.Log instead of Logger2.
        new MigrationTo30Version().invoke(db);
      } catch (Exception e) {
        Log.e("SQLiteHelper", "e " + e);
      }
    }
  }

  /**
   * Errors are logged and dropped, so the caller cannot tell whether the insert succeeded.
   */
  public void insertRow(SQLiteDatabase db, String tableName, ContentValues contentValues) {
    try {
      db.insert(tableName, null, contentValues);
    } catch (Exception ex) {
      Logger2.debug(TAG, "Failed to insert to  " + tableName + " with error: " + ex.getMessage());
    }
  }

  /**
   * SQLiteDatabase.insert returns -1 on a failed insert rather than throwing, so a Success can
   * carry -1. Error only wraps exceptions thrown before or around the call.
   */
  public Result2<Long> insertRowResult(SQLiteDatabase db, String tableName, ContentValues contentValues) {
    try {
      long insert = db.insert(tableName, null, contentValues);
      return new Result2.Success<>(insert);
    } catch (Exception ex) {
      return new Result2.Error(ex);
    }
  }

  /**
   * Sets visible_for_user to true on playlist 3. Upgrade step 12 calls it when that playlist has
   * entries.
   */
  public void makeVkPlaylistVisible(SQLiteDatabase db) {
    ContentValues values = new ContentValues();
    values.put("visible_for_user", true);
    String table = "playlist";
    String whereClause = "_id = ?";
    String[] whereArgs = new String[]{String.valueOf(3)};
    db.update(table, values, whereClause, whereArgs);
  }

  /**
   * Errors are logged and dropped. The number of updated rows is not returned.
   */
  public void updateRows(SQLiteDatabase db, String tableName, ContentValues contentValues, String statementToInclude,
      String[] conditionArgs) {
    try {
      db.update(tableName, contentValues, statementToInclude, conditionArgs);
    } catch (Exception ex) {
      Logger2.debug(TAG, "Failed to update " + tableName + " with error: " + ex.getMessage());
    }
  }

  /**
   * Same as updateRows, but returns the updated row count or the exception.
   */
  public Result2<Integer> updateRowsResult(SQLiteDatabase db, String tableName, ContentValues contentValues, String statementToInclude,
      String[] conditionArgs) {
    try {
      int update = db.update(tableName, contentValues, statementToInclude, conditionArgs);
      return new Result2.Success<>(update);
    } catch (Exception ex) {
      return new Result2.Error(ex);
    }
  }

  /**
   * Despite its name, conditionToExclude holds the arguments bound into conditionToStatement,
   * which selects the rows to delete.
   */
  public void deleteRows(SQLiteDatabase db, String tableName, String conditionToStatement,
      String[] conditionToExclude) {
    try {
      db.delete(tableName, conditionToStatement, conditionToExclude);
    } catch (Exception ex) {
      Logger2.debug(TAG, "Failed to delete " + tableName + " with error: " + ex.getMessage());
    }
  }

  public Result2<Integer> deleteRowsResult(SQLiteDatabase db, String tableName, String conditionToStatement,
      String[] conditionToExclude) {
    try {
      int delete = db.delete(tableName, conditionToStatement, conditionToExclude);
      return new Result2.Success<>(delete);
    } catch (Exception ex) {
      return new Result2.Error(ex);
    }
  }

  /**
   * Returns null when the query fails, so callers must check for null before using the cursor, as
   * removeTrack does.
   */
  public Cursor safeRawQuery(SQLiteDatabase db, String query) {
    try {
      return db.rawQuery(query, null);
    } catch (Exception ex) {
      Logger2.debug(TAG, "Failed to get cursor with error: " + ex.getMessage());
      return null;
    }
  }

  /**
   * Returns the cursor inside Success. The caller is responsible for closing it.
   */
  public Result2<Cursor> rawQueryResult(SQLiteDatabase db, String query) {
    try {
      Cursor cursor = db.rawQuery(query, null);
      return new Result2.Success<>(cursor);
    } catch (Exception ex) {
      return new Result2.Error(ex);
    }
  }

  /**
   * Deletes through the content resolver using PlaylistTable.CONTENT_URI, not through this
   * helper's connection. The track is matched by its row id. The events sent depend only on the id
   * and not on whether a row was deleted: 1 sends FavoriteChange, 4 sends SuggestChange, and ids
   * outside 1 to 4 send RemoveChange. Ids 2 and 3 send nothing.
   */
  public int removeTrackFromPlaylist(Track track, int playlistId, ActionTypeContext actionTypeContext) {
    Logger2.debug("RemoveTrackInPlayList", "track - " + track.getDisplayName());
    Analytics analytics = Analytics.INSTANCE;
    // The source is set before analytics.source() is read for the event below.
    analytics.setEventSource(EventSource.APPLICATION);
    String selection = "playlist_id = ? AND track_id = ?";
    String[] selectionArgs = new String[]{String.valueOf(playlistId), String.valueOf(track.getSize())};
    int deletedRows = app.getContentResolver().delete(PlaylistTable.CONTENT_URI, selection, selectionArgs);
    if (1 == playlistId) {
      setTrackFavorite(track, false);
      app.getStatsEventConsumer().consume(
          new DownloadAnalyticEvent(new TrackDownloadInfo(track, actionTypeContext, analytics.source(), -1L),
              FavoriteChange.INSTANCE)
      );
      EventParams params = new EventParams();
      params.putParam("track_name", track.getDisplayName());
      app.getAnalytics().logEventWithParameters("track_delete_favorite", params);
    }
    if (4 == playlistId) {
      setTrackDontSuggest(track, false);
      app.getStatsEventConsumer().consume(
          new DownloadAnalyticEvent(
              new TrackDownloadInfo(track, actionTypeContext, new PlaylistPlayedEvent(playlistId), -1L),
              SuggestChange.INSTANCE)
      );
      EventParams params = new EventParams();
      params.putParam("track_name", track.getDisplayName());
      app.getAnalytics().logEventWithParameters("track_delete_dont_suggest", params);
    }
    if (playlistId != 2
        && playlistId != 1
        && playlistId != 3
        && playlistId != 4) {
      app.getStatsEventConsumer().consume(
          new DownloadAnalyticEvent(new TrackDownloadInfo(track, actionTypeContext, analytics.source(), -1L), RemoveChange.INSTANCE)
      );
    }
    return deletedRows;
  }

  /**
   * The id only selects the shape of the query: -1 gives all READY tracks oldest first, and 100
   * gives pending or failed downloads by status. Any other id gives READY tracks newest first. No
   * branch filters by track_playlist.
   */
  public TrackCursor queryTracksByPlaylist(int playlistId) {
    String where = buildStatusWhereClause(playlistId);
    String fields = getLyricsSelectClause();
    String join = getLyricsJoinClause();
    Cursor cursor;
    switch (playlistId) {
      case -1:
        cursor = queryReadyTracks(fields, join);
        break;
      case 100:
        cursor = queryTracksOrdered(fields, join, "", where);
        break;
      default:
        cursor = queryTracksWhere(fields, join, where);
    }
    return new TrackCursor(cursor);
  }

  /**
   * Empty or null input is returned as it is. Example: "Hello, World!" becomes "Hello  World "
   * with the comma and "!" turned into spaces, and the trim then gives "Hello  World".
   */
  public static String normalizeForSearch(String query) {
    if (TextUtils.isEmpty(query)) return query;
    String result = query.replaceAll("[ëË]", "ё");
    result = result.replaceAll("\\W", " ");
    return result.trim();
  }

  /**
   * Lowercases the value and doubles each double quote so it can sit inside a double-quoted
   * string. Example: Ab"c becomes ab""c. Null and empty values are returned unchanged.
   */
  @Nullable
  public static String escapeLowercase(@Nullable String value) {
    if (!StringUtils.isEmpty(value)) {
      value = value.toLowerCase().replace("\"", "\"\"");
    }
    return value;
  }

  /**
   * Synchronized on the helper so two threads cannot close it at the same time.
   */
  @Override
  public void close() {
    synchronized (this) {
      Logger2.debug("SQLiteHelper", "Close db");
      getReadableDatabase().close();
      super.close();
    }
  }

  /**
   * track_lyric is joined on the external track_id, and lyrics on lyric_id. Tracks without lyrics
   * keep their row with NULL lyric columns.
   */
  private String getLyricsJoinClause() {
    return " LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id LEFT JOIN lyrics ON lyrics._id = track_lyric.lyric_id";
  }

  /**
   * Each lyric adds "id,type" to lyrics_list, joined by ';'. Example: lyric 7 of type 1 and lyric
   * 9 of type 2 give "7,1;9,2". A track without lyrics gets NULL.
   */
  private String getLyricsSelectClause() {
    return "tracks.*, GROUP_CONCAT(track_lyric.lyric_id||','||lyrics.type,';') as lyrics_list";
  }

  /**
   * Wraps a tracks cursor and turns its rows into Track objects through the shared TrackCache, so
   * each external track_id maps to one in-memory Track.
   */
  public static class TrackCursor extends CursorWrapper {

    public TrackCursor(Cursor cursor) {
      super(cursor);
    }

    /**
     * Unwraps the given wrapper and wraps its inner cursor directly.
     */
    public TrackCursor(@NonNull CursorWrapper cursor) {
      this(cursor.getWrappedCursor());
    }

    /**
     * Reads from the first row whatever the current position, and skips rows that return null.
     */
    public List<Track> getTracks() {
      Cursor cursor = getWrappedCursor();
      List<Track> result = new ArrayList<>(cursor.getCount());
      if (getWrappedCursor().moveToFirst()) {
        do {
          Track track = getCurrentTrack();
          if (track != null) {
            result.add(track);
          }
        } while (cursor.moveToNext());
      }
      return result;
    }

    /**
     * Continues from the current position. A cursor already on a row loses that row, because
     * moveToNext runs before the first read.
     */
    public List<Track> getRemainingTracks() {
      Cursor cursor = getWrappedCursor();
      List<Track> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Track track = getCurrentTrack();
        if (track != null) {
          result.add(track);
        }
      }
      return result;
    }

    /**
     * Returns an empty array when the column is missing or NULL, so tracks without lyrics get an
     * empty lyrics list.
     */
    private String[] splitColumn(String lyricsColumn) {
      int lyricColumnIdx = getColumnIndex(lyricsColumn);
      if (lyricColumnIdx != -1) {
        String lyricsList = getString(lyricColumnIdx);
        if (lyricsList != null) {
          return lyricsList.split(";");
        }
      }
      return new String[0];
    }

    /**
     * Returns the cached Track for this row's external track_id when one exists, without reading
     * the other columns. Otherwise a new Track is built from the row and added to the cache. If
     * addTrack throws, the copy already in the cache is taken and filled from this row. Each new
     * track also runs two playlist queries for the playing and finished flags.
     */
    @Nullable
    public Track getCurrentTrack() {
      if (getWrappedCursor() == null || isBeforeFirst() || isAfterLast()) return null;
      long trackId = getLong(getColumnIndex("track_id"));
      Track track = TrackCache.getInstance().findById(trackId);
      if (track == null) {
        track = new Track(3, trackId);
        try {
          TrackCache.getInstance().addTrack(track);
        } catch (IllegalArgumentException ex) {
          Logger2.logExceptionWithTag(TAG, ex);
          track = TrackCache.getInstance().findById(trackId);
        }
        if (getColumnIndex("where_from") != -1)
          track.setSource(getInt(getColumnIndex("where_from")));
        // Column to property mapping, the reverse of toTrackValues: _id goes to size, bitrate to
        // title, local_path to cover url, size to track id, and delete_label to last modified.
        track.setSize(getLong(getColumnIndex("_id")));
        track.getArtist().setId(getLong(getColumnIndex("artist_id")));
        track.getArtist().setName(getString(getColumnIndex("artist")));
        track.setSongTitle(getString(getColumnIndex("title")));
        track.setTitle(getString(getColumnIndex("bitrate")));
        track.getArtist().setImage100(getString(getColumnIndex("image100")));
        track.getArtist().setImage250(getString(getColumnIndex("image250")));
        track.getArtist().setImageBig(getString(getColumnIndex("image_big")));
        track.setUrl(getString(getColumnIndex("track_image_url")));
        track.setDurationFromText(getString(getColumnIndex("duration")));
        track.setCoverUrl(getString(getColumnIndex("local_path")));
        track.setTrackId(getString(getColumnIndex("size")));
        track.setPlayCount(getInt(getColumnIndex("count_listen")));
        track.setLastModified(getLong(getColumnIndex("delete_label")));
        // getColumnIndexOrThrow makes constraint_rules required, so a cursor whose select list
        // lacks it throws here.
        track.setRules(buildConstraintRules(getInt(getColumnIndexOrThrow("constraint_rules"))));
        if (getColumnIndex("download_status") != -1)
          track.setStatus(Track.DownloadStatus.values()[getInt(getColumnIndex("download_status"))]);
        track.setPlaying(AppContextKt.getApp(App.getInstance()).getDatabase().isFavorite(track));
        track.setFinished(AppContextKt.getApp(App.getInstance()).getDatabase().isDontSuggest(track));
        track.setFavorite(getInt(getColumnIndex("is_foreign_agent")) == 1);
        track.setLengthSeconds(getString(getColumnIndex("downloaded_date_in_sec")));
        String[] lyricsList = splitColumn("lyrics_list");
        List<LyricInfo> lyricsInfo = new ArrayList<>();
        // Each entry must be exactly "id,type" with both parts numeric. Other entries are logged
        // and skipped, so one bad entry does not drop the rest.
        for (String each : lyricsList) {
          String[] values = each.split(",");
          if (values.length == 2) {
            try {
              long id = Long.parseLong(values[0]);
              int lyricType = Integer.parseInt(values[1]);
              lyricsInfo.add(new LyricInfo(id, lyricType));
            } catch (NumberFormatException ex) {
              ex.printStackTrace();
              Logger2.debug(TAG, "Wrong number format in db lyricsInfo");
            }
          } else {
            Logger2.debug(TAG, "Wrong values length in lyricsInfo");
          }
        }
        track.setLyrics(lyricsInfo);
        List<String> explicitList = new ArrayList<>();
        if (getString(getColumnIndex("explicit")) != null) {
          explicitList.add(getString(getColumnIndex("explicit")));
        }
        track.setLabels(explicitList);
      }
      return track;
    }

    private ConstraintRules buildConstraintRules(int value) {
      return new ConstraintRules.ConstraintRulesBuilder().value(value).build();
    }

    /**
     * Reads a MediaStore audio row. Rows whose is_music is not 1 return null, as does any
     * exception. An "<unknown>" artist is taken from a title in the form "Artist - Title", split
     * at the first " - ". Example: "Foo - Bar - Baz" gives artist "Foo" and title "Bar - Baz".
     */
    public Track readMediaTrack() {
      try {
        if (isBeforeFirst() || isAfterLast()) return null;
        if (getInt(getColumnIndex("is_music")) == 1) {
          Track track = new Track(3);
          track.getArtist().setName(getString(getColumnIndex("artist")));
          track.setSongTitle(track.cleanFileName(getString(getColumnIndex("title"))));
          track.setLengthSeconds(getString(getColumnIndex("date_modified")));
          if (track.getArtist().getName().equals("<unknown>")) {
            final String[] artist_title = track.getSongTitle().split(" - ", 2);
            if (artist_title.length == 2) {
              track.getArtist().setName(artist_title[0]);
              track.setSongTitle(artist_title[1]);
            }
          }
          // DURATION is in milliseconds, so dividing by 1000 gives the seconds passed to
          // DurationParser.format.
          track.setDurationFromText(DurationParser.format(getLong(getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000));
          track.setCoverUrl(getString(getColumnIndex(MediaStore.Audio.Media.DATA)));
          // SIZE bytes divided by 1024 × 1024 gives megabytes with no decimals. Example: 5,242,880
          // bytes gives "5".
          track.setTrackId(String.format("%.0f", getInt(getColumnIndex(MediaStore.Audio.Media.SIZE)) / (1024F * 1024F)).replace(",", "."));
          track.updateVersion(ObjectFunctions.versionFromPath(track.getCoverUrl()));
          return track;
        }
      } catch (Exception ex) {
        Logger2.logException(this, ex);
      }
      return null;
    }
  }
}
