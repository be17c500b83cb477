/*
 * Reads the local track, playlist, search-history and play-history tables into backup items, and
 * merges such items back into the same tables. Reading starts at getBackupData, whose emitter
 * calls emitBackupData. That method emits the device's ready-downloaded tracks as a playlist, then
 * the search item, then the history item, then one item per user-visible playlist. Writing starts
 * at applyBackup, whose emitter calls applyBackupList. That method applies every item inside one
 * transaction. Lookups by shared_id, track_id and exact search text reuse existing rows, so
 * applying the same backup twice does not duplicate playlists, tracks, links or searches. The
 * database field is shared state: each entry point assigns it before the private helpers read it.
 */
package drive;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.app.backup.data.HistoryBackupObject;
import com.app.backup.data.PlaylistBackupObject;
import com.app.backup.data.SearchBackupObject;
import com.app.backup.data.TrackBackupObject;
import com.app.data.source.PlaylistContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.SyncItem;
import app.cache.TrackCursorCache;
import app.cipher.TrackDatabase;
import app.sync.PlaylistSyncer;
import app.logging3.Logger2;
import mr.i_2;
import mr.m_2;
import mr.n_2;
import net.solnoto.core.model.Track;
import track.cache.TrackCache;

public class BackupDatabaseStore implements BackupRepository<SyncItem> {

    private final TrackDatabase helper;

    private final TrackCursorCache source;

    private final ContentResolver resolver;

    /**
     * Shared id and display name of the synthetic local-tracks playlist. For a device name
     * "my_phone" they become "local_tracks_my_phone" and "my phone".
     */
    private final String localTracksId;
    private final String localTracksName;

    /**
     * Assigned at the start of applyBackupList and emitBackupData. The private helpers read it, so
     * they may only run after one of those assignments.
     */
    private SQLiteDatabase database;

    /**
     * Builds ContentValues for inserts. Every build call in this class is followed by clear() once
     * the values have been inserted.
     */
    private final ContentValuesFactory mapper;

    public BackupDatabaseStore(TrackDatabase helper, TrackCursorCache source, ContentResolver resolver, ContentValuesFactory mapper) {
        String deviceName = PlaylistSyncer.deviceName;
        this.localTracksId = "local_tracks_" + deviceName;
        this.localTracksName = deviceName.replaceAll("[_]", " ");

        this.helper = helper;
        this.source = source;
        this.resolver = resolver;
        this.mapper = mapper;
    }

    /**
     * True when at least one link row joins this playlist and track. Only the presence of a first
     * row is checked.
     */
    private boolean isTrackInPlaylist(int playlistId, int trackId, SQLiteDatabase database) {
        Cursor track = database.query(
                "track_playlist",
                new String[]{"playlist_id"},
                "playlist_id = ? AND track_id = ?",
                new String[]{String.valueOf(playlistId), String.valueOf(trackId)},
                null,
                null,
                null);
        boolean moveToFirst = track.moveToFirst();
        track.close();
        return moveToFirst;
    }

    /**
     * Applies every item in list order within one transaction and emits the first item as the
     * single result. An empty list completes without opening the database. Failures inside one
     * item are logged and swallowed by applyBackupObject, so the remaining items still run and the
     * transaction can still commit.
     */
    public static void applyBackupList(final BackupDatabaseStore store, List downloadList, final i_2 emitter) {
        if (downloadList.size() == 0) {
            emitter.onComplete();
        } else {
            // Stored in the shared field because applyBackupObject and its helpers take their
            // database handle from it.
            store.database = store.helper.getWritableDatabase();
            store.database.beginTransaction();


            // Kept only as the value passed to onSuccess. The emitted result does not reflect how
            // many items were applied.
            final SyncItem backupItemList = (SyncItem) downloadList.get(0);

            // Later items see rows written by earlier ones in the same transaction. A playlist
            // applied after history can therefore reuse a track row the history item inserted.
            for (Object aDownloadList : downloadList) {
                SyncItem item = (SyncItem) aDownloadList;
                store.applyBackupObject(item);
            }

            // The transaction is always ended; it is committed only while the subscriber is still there
            final boolean disposed = emitter.isDisposed();
            if (!disposed) {
                store.database.setTransactionSuccessful();
            }
            store.database.endTransaction();
            if (!disposed) {
                emitter.onSuccess(backupItemList);
            }
        }
    }

    /**
     * Emits, in order, the local-tracks playlist, the search item, the history item and one item
     * per visible playlist row, then completes. Any exception is logged, and it is forwarded as an
     * error only while the subscriber has not disposed. The playlist cursor is closed in finally;
     * the helpers close their own cursors.
     */
    public static void emitBackupData(BackupDatabaseStore store, final n_2 emitter) {
        Cursor cursor = null;
        try {
            Logger2.info("GoogleDriveApi", "get backup data database open");
            store.database = store.helper.getReadableDatabase();
            emitter.onNext(store.createLocalTracksPlaylist(store.database));
            emitter.onNext(store.createSearchBackupData(store.database));
            emitter.onNext(store.createHistoryBackupData(store.database));
            cursor = store.queryPlaylists(store.database);
            // A null or empty cursor skips the loop, so only the three fixed items are emitted
            // before completion.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PlaylistBackupObject playlistBackupItem = store.createPlaylistBackupObject(cursor, store.database);
                    emitter.onNext(playlistBackupItem);
                } while (cursor.moveToNext());
            }

            Logger2.info("GoogleDriveApi", "getBackupData complete");
            emitter.onComplete();
        } catch (Exception e) {
            Logger2.logExceptionWithTag("GoogleDriveApi", e);
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

    }


    /**
     * Inserts without checking for duplicates; applySearch calls isSearchSaved first.
     */
    private void insertSearchHistory(String search, SQLiteDatabase database) {
        ContentValues contentValues = mapper.buildSearchValues(search);
        database.insert("search_history", null, contentValues);
        mapper.clear();
    }

    /**
     * Same insert as insertTrackRow, but the new row id is discarded. Used when restoring history.
     */
    private void insertTrack(TrackBackupObject track, SQLiteDatabase database) {
        ContentValues contentValues = mapper.buildTrackValues(track);
        database.insert("tracks", null, contentValues);
        mapper.clear();

    }

    /**
     * Dispatches on backup type: 0 is a playlist, 1 is history, 2 is search, and any other value
     * is ignored. A playlist is restored in three steps: its playlist row, then its track rows,
     * then the link rows. Observers of the playlists URI are then notified. Exceptions are logged
     * and swallowed so one bad item does not abort the batch.
     */
    private void applyBackupObject(SyncItem backupItem) {
        try {
            switch (backupItem.getBackupType()) {
                case 0:
                    PlaylistBackupObject playlist = (PlaylistBackupObject) backupItem;
                    // The local id must be known before linking, since addTrackToPlaylist keys
                    // link rows by it.
                    int playlistId = applyPlaylist(playlist, database);
                    int[] tracksIdList = applyPlaylistTracks(database, playlist);
                    for (int trackId : tracksIdList) {
                        addTrackToPlaylist(playlistId, trackId, database);
                    }
                    resolver.notifyChange(PlaylistContract.Playlists.CONTENT_URI, null);
                    break;
                case 1:
                    HistoryBackupObject history = (HistoryBackupObject) backupItem;
                    applyHistory(history, database);
                    break;
                case 2:
                    SearchBackupObject search = (SearchBackupObject) backupItem;
                    applySearch(search, database);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger2.logExceptionWithTag("GoogleDriveApi", e);
        }
    }

    /**
     * Collects every track row that has a play-history position. Unlike queryTracks, there is no
     * where_from filter. An empty result gives a zero-length array, never null.
     */
    private SyncItem createHistoryBackupData(SQLiteDatabase database) {
        Logger2.info("GoogleDriveApi", "createHistoryBackupData");
        String query = "SELECT * FROM tracks WHERE play_history_position IS NOT NULL";
        Cursor cursor = database.rawQuery(query, null);
        TrackBackupObject[] trackArray = new TrackBackupObject[0];
        if (cursor.moveToFirst()) {
            trackArray = new TrackBackupObject[cursor.getCount()];
            int position = 0;
            do {
                trackArray[position] = source.readTrack(cursor);
                position++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return new HistoryBackupObject(trackArray);
    }


    /**
     * Wraps tracks whose download_status equals the READY ordinal, and which also have where_from
     * = 1 via queryTracks, as a playlist. Its base id is 3 and its type is 1, so on restore
     * applyPlaylist does not treat it as a built-in and resolves it through its device-specific
     * shared id.
     */
    private PlaylistBackupObject createLocalTracksPlaylist(SQLiteDatabase database) {
        Logger2.info("GoogleDriveApi", "createLocalTracksPlaylist");
        String where = "download_status = ?";

        String[] whereArgs = new String[]{String.valueOf(Track.DownloadStatus.READY.ordinal())};

        TrackBackupObject[] tracks = queryTracks(database, where, whereArgs);

        return new PlaylistBackupObject(3, localTracksId, localTracksName, tracks, 1);
    }

    /**
     * Reads the row the cursor currently points at. The cursor must include _id, shared_id, name
     * and type, as queryPlaylists selects, or getColumnIndexOrThrow throws. Tracks come from
     * queryPlaylistTracks in link-position order.
     */
    private PlaylistBackupObject createPlaylistBackupObject(Cursor cursor, SQLiteDatabase database) {
        Logger2.info("GoogleDriveApi", "createPlaylistBackupObject");
        final int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        final String sharedId = cursor.getString(cursor.getColumnIndexOrThrow("shared_id"));
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        final int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        TrackBackupObject[] tracks = queryPlaylistTracks(id, database);

        return new PlaylistBackupObject(id, sharedId, name, tracks, type);
    }

    /**
     * Selects distinct search strings ordered by _id, so a query stored several times appears once
     * in the backup.
     */
    private SyncItem createSearchBackupData(SQLiteDatabase database) {
        Logger2.info("GoogleDriveApi", "createSearchBackupData");
        final Cursor cursor = database.query(
                true,
                "search_history",
                new String[]{"search_query"},
                null,
                null,
                null,
                null,
                "_id ASC",
                null
        );
        String[] searchQuery = new String[0];
        if (cursor.moveToFirst()) {
            searchQuery = new String[cursor.getCount()];
            int position = 0;
            do {
                searchQuery[position] = cursor.getString(cursor.getColumnIndexOrThrow("search_query"));
                position++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return new SearchBackupObject(searchQuery);
    }

    /**
     * Only playlists with visible_for_user = 1 are backed up. The caller owns the returned cursor
     * and must close it.
     */
    private Cursor queryPlaylists(SQLiteDatabase database) {
        String select = "visible_for_user = ?";
        return database.query(
                "playlist",
                new String[]{
                        "_id",
                        "name",
                        "shared_id",
                        "type"
                }
                ,
                select,
                new String[]{"1"},
                null,
                null,
                null);
    }

    /**
     * Always adds the condition where_from = 1, appending its argument after the caller's so the
     * placeholders stay in order. For example, "_id = ?" with {"7"} becomes "_id = ? AND
     * where_from = ?" with {"7", "1"}. A null or empty select leaves only the where_from
     * condition.
     */
    private TrackBackupObject[] queryTracks(SQLiteDatabase database, String select, String[] selArgs) {
        String where;
        String[] whereArgs;
        String and_where = "where_from = ?";
        if (selArgs != null) {
            whereArgs = Arrays.copyOf(selArgs, selArgs.length + 1);
            whereArgs[selArgs.length] = String.valueOf(1);
        } else {
            whereArgs = new String[]{String.valueOf(1)};
        }
        if (!TextUtils.isEmpty(select)) {
            where = select.concat(" AND " + and_where);
        } else {
            where = and_where;
        }
        Cursor cursor = database.query(
                "tracks",
                new String[]{
                        "track_id",
                        "title",
                        "artist",
                        "artist_id",
                        "for_search",
                        "size",
                        "bitrate",
                        "duration",
                        "image100",
                        "image250",
                        "download_enabled",
                        "playback_enabled",
                        "image_big",
                        "track_image_url",
                        "play_history_position",
                        "explicit",
                        "constraint_rules"
                }
                ,
                where,
                whereArgs,
                null,
                null,
                null);
        // Sized from the row count, so each row fills one slot. No matching rows returns a
        // zero-length array.
        final TrackBackupObject[] tracks = new TrackBackupObject[cursor.getCount()];
        int position = 0;
        if (cursor.moveToFirst()) {
            do {
                tracks[position] = source.readTrack(cursor);
                position++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tracks;
    }

    /**
     * Loads each linked row through queryTracks in position order. Ids whose row is missing, or
     * fails the where_from filter, are dropped, so the result can be shorter than the link list.
     */
    private TrackBackupObject[] queryPlaylistTracks(int playlistId, SQLiteDatabase database) {
        int[] trackIdList = queryTrackIds(playlistId, database);
        List<TrackBackupObject> trackList = new ArrayList<>();
        for (int trackId : trackIdList) {
            TrackBackupObject[] tracks = queryTracks(database, "_id = ?", new String[]{String.valueOf(trackId)});
            if (tracks.length > 0) {
                trackList.add(tracks[0]);
            }
        }
        return trackList.toArray(new TrackBackupObject[0]);
    }

    /**
     * track_playlist.track_id holds the tracks row _id; queryPlaylistTracks and addTrackToPlaylist
     * both use it that way. Results are ordered by position ascending.
     */
    private int[] queryTrackIds(int playlistId, SQLiteDatabase database) {
        Cursor cursor = database.query(
                "track_playlist",
                new String[]{
                        "position",
                        "track_id"
                },
                "playlist_id = ?",
                new String[]{String.valueOf(playlistId)},
                null,
                null,
                "position ASC"
        );
        int[] result = new int[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int position = 0;
            do {
                int trackId = cursor.getInt(cursor.getColumnIndexOrThrow("track_id"));
                result[position] = trackId;
                position++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    /**
     * Exact text match against stored searches; this is the duplicate check used by applySearch.
     */
    private boolean isSearchSaved(String query, SQLiteDatabase database) {
        Cursor cursor = database.query(
                "search_history",
                new String[]{"_id"},
                "search_query = ?",
                new String[]{query},
                null,
                null,
                null
        );
        boolean result = (cursor.moveToFirst());
        cursor.close();
        return result;
    }

    /**
     * Returns the new row id narrowed to int. SQLiteDatabase.insert returns -1 when the insert
     * fails.
     */
    private int insertTrackRow(SQLiteDatabase database, TrackBackupObject trackBackupObject) {
        final ContentValues contentValues = mapper.buildTrackValues(trackBackupObject);
        int result = (int) database.insert("tracks", null, contentValues);
        mapper.clear();

        return result;
    }

    /**
     * Handles each backed-up track that has no history entry yet. If no row with that track_id
     * exists, the whole track is inserted. Otherwise only play_history_position is updated, and
     * only when the backed-up value is not -1. Tracks that already have a history position keep
     * their local value.
     */
    private void applyHistory(HistoryBackupObject playHistoryBackupData, SQLiteDatabase database) {

        for (TrackBackupObject trackBackupObject : playHistoryBackupData.getTrackList()) {
            if (!isInHistory(trackBackupObject, database)) {
                int rowId = findTrackRowId(database, trackBackupObject);
                if (rowId == -1) {
                    insertTrack(trackBackupObject, database);
                } else if (trackBackupObject.getPlayHistory() != -1) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("play_history_position", trackBackupObject.getPlayHistory());
                    database.update("tracks", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                }
            }
        }
    }

    /**
     * Returns the local _id to link tracks into. Items with base id below 3 and type 0 map
     * straight to that id without any write; for example, base id 1 with type 0 returns 1. All
     * other items are matched by shared_id. When none matches, a new row is inserted after the
     * highest existing position.
     */
    private int applyPlaylist(PlaylistBackupObject playlistBackupData, SQLiteDatabase database) {

        if (playlistBackupData.getBaseId() < 3
                && playlistBackupData.getType() == 0) {
            return playlistBackupData.getBaseId();
        }

        int id = findPlaylistIdBySharedId(playlistBackupData, database);
        if (id == -1) {
            Cursor cursor = database.query(
                    "playlist",
                    new String[]{"MAX(position)"},
                    null,
                    null,
                    null,
                    null,
                    null
            );
            // An aggregate query without GROUP BY returns one row even for an empty table, so
            // position normally comes from getInt on that row. With a maximum of 4, the new
            // playlist gets position 5.
            int position = 1;
            if (cursor.moveToFirst()) {
                position = cursor.getInt(0);
            }
            cursor.close();
            ContentValues playlistCV = mapper.buildPlaylistValues(playlistBackupData, position + 1);
            id = (int) database.insert("playlist", null, playlistCV);
            mapper.clear();
        }
        return id;
    }

    /**
     * Checks each query before inserting it. A query repeated within the list is inserted once,
     * because the first insert is visible to the later check inside the same transaction.
     */
    private void applySearch(SearchBackupObject searchBackupData, SQLiteDatabase database) {

        String[] searchList = searchBackupData.getSearchList();

        for (String query : searchList) {
            if (!this.isSearchSaved(query, database)) {
                insertSearchHistory(query, database);
            }
        }

    }

    /**
     * Skips pairs that are already linked, so reapplying a backup does not duplicate links.
     */
    private void addTrackToPlaylist(int playlistId, int trackId, SQLiteDatabase database) {
        if (!isTrackInPlaylist(playlistId, trackId, database)) {
            Cursor cursor = database.query("track_playlist",
                    new String[]{"MAX(position)"},
                    "playlist_id = ?",
                    new String[]{String.valueOf(playlistId)},
                    null,
                    null,
                    null
            );
            // Appends after the current last position; an empty playlist (MAX is NULL) starts at
            // position 0.
            int maxPosition = -1;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                maxPosition = cursor.getInt(0);
            }
            cursor.close();
            database.insert("track_playlist", null, mapper.buildPlaylistTrackValues(trackId, playlistId, maxPosition + 1));
            mapper.clear();
        }
    }

    /**
     * Local _id of the first playlist with a matching shared_id, or -1 when there is none. Callers
     * treat -1 as a signal to insert.
     */
    private int findPlaylistIdBySharedId(PlaylistBackupObject playlistBackupData, SQLiteDatabase database) {
        int id = -1;
        Cursor cursor = database.query(
                "playlist",
                new String[]{"_id"},
                "shared_id = ?",
                new String[]{String.valueOf(playlistBackupData.getSharedId())},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        cursor.close();
        return id;
    }

    /**
     * Maps a backed-up track id to the local row _id through the track_id column, or -1 when
     * absent. Unlike queryTracks, it ignores where_from.
     */
    private int findTrackRowId(SQLiteDatabase database, TrackBackupObject trackBackupObject) {
        int id = -1;
        Cursor cursor = database.query(
                "tracks",
                new String[]{
                        "_id"
                },
                "track_id = ?",
                new String[]{String.valueOf(trackBackupObject.getId())},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        cursor.close();
        return id;
    }

    /**
     * Returns local _ids in the backup's track order, inserting rows for tracks not yet stored. A
     * null or empty track list yields an empty array, so no links are made. For base id 1, the
     * tracks are first passed to markTracksDownloaded.
     */
    private int[] applyPlaylistTracks(SQLiteDatabase database, PlaylistBackupObject playlistBackupData) {

        final TrackBackupObject[] trackList = playlistBackupData.getTrackList();

        if (trackList == null || trackList.length == 0) {
            return new int[0];
        }

        if (playlistBackupData.getBaseId() == 1) {
            markTracksDownloaded(trackList);
        }

        final int trackCount = trackList.length;
        final int[] baseTrackIds = new int[trackCount];

        for (int trackPosition = 0; trackPosition < trackCount; trackPosition++) {
            final TrackBackupObject trackBackupObject = trackList[trackPosition];
            baseTrackIds[trackPosition] = findTrackRowId(database, trackBackupObject);
            if (baseTrackIds[trackPosition] == -1) {
                baseTrackIds[trackPosition] = insertTrackRow(database, trackBackupObject);
            }
        }
        return baseTrackIds;
    }

    /**
     * True when a row with this track_id already has a play-history position. The id is placed
     * directly into the SQL text rather than passed as a bound argument.
     */
    private boolean isInHistory(TrackBackupObject trackBackupObject, SQLiteDatabase database) {

        final String rawQuery = "SELECT _id FROM tracks WHERE play_history_position IS NOT NULL AND track_id = "
                + trackBackupObject.getId();
        Cursor cursor = database.rawQuery(rawQuery, null);
        boolean result = (cursor.moveToFirst());
        cursor.close();
        return result;
    }

    /**
     * Wraps emitBackupData in an m_2 through ReadBackupDataEmitter, and attaches
     * CompleteSourceAction, which clears the track cursor source that readTrack uses.
     */
    @Override
    public m_2<SyncItem> getBackupData() {
        m_2 observable = m_2.q(new ReadBackupDataEmitter(this));
        return observable.x(new CompleteSourceAction(this.source));
    }

    /**
     * Only logs here. The writes happen in applyBackupList, reached through ApplyBackupsEmitter
     * with this store and the given list.
     */
    @Override
    public mr.h_2<SyncItem> applyBackup(List<SyncItem> backupItemList) {
        Logger2.info("GoogleDriveApi", "applyBackup");
        return mr.h_2.c(new ApplyBackupsEmitter(this,backupItemList));
    }


    /**
     * Looks up each backed-up id in the TrackCache singleton and calls setPlaying(true) on the
     * tracks found. Ids that are not cached are skipped. Only in-memory objects change, not
     * database rows.
     */
    public void markTracksDownloaded(TrackBackupObject[] trackBackupList) {
        for (TrackBackupObject trackBackupObject : trackBackupList) {
            Track track = TrackCache.getInstance().findById((long) trackBackupObject.getId());
            if (track != null) {
                track.setPlaying(true);
            }
        }
    }
}
