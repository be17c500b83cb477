/*
 * Stores playlists and their track membership, using a ContentResolver for playlist rows and the
 * TrackDatabase's SQLite connection for track rows, membership inserts and the joined track query.
 * Editing takes two steps: setPending keeps a copy of a playlist's tracks and its info, then
 * applyChanges deletes those tracks from the playlist, appends the current list after the rows
 * left, and logs analytics for every pending track no longer present. A track must have a row in
 * tracks before it can be linked; ensureTrackSaved finds or inserts it and keeps the row id in the
 * track's size field.
 */
package app.playlist4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.App;
import com.app.data.source.PlaylistContentValues;
import com.app.data.source.PlaylistContract;
import com.app.data.source.PlaylistContract.Playlists;
import com.app.data.source.PlaylistProvider;
import com.app.data.source.PlaylistUserInfo;
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext;

import app.analytics4.EventParams;
import app.cipher.TrackDatabase;
import app.di.provider.AnalyticsLogger;
import app.di.provider.DownloadAnalyticEvent;
import app.di.provider.FavoriteChange;
import app.di.provider.RemoveChange;
import app.di.provider.SuggestChange;
import app.di.provider.TrackDownloadInfo;
import app.extensions.AppContextKt;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.playback.Analytics;
import app.playback.EventSource;
import app.playback.Playlist;
import app.playback.PlaylistPlayedEvent;

import app.data.source.PlaylistTable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mr.t_2;
import mr.u_2;

import net.solnoto.core.model.Track;

import track.cache.TrackCache;

public class SqlPlaylistRepository implements PlaylistRepository {

    /**
     * Serves playlist-level queries, inserts, updates and deletes, plus the membership delete in
     * applyChanges.
     */
    private final ContentResolver resolver;

    /**
     * Direct SQLite access for track rows, membership inserts, counting and the joined track
     * query.
     */
    private final TrackDatabase database;

    /**
     * Snapshot set by setPending and read by applyChanges; null until set and again after
     * clearPending.
     */
    @Nullable
    private PlaylistUserInfo pendingUserInfo;

    /**
     * A copy of the list given to setPending, so later changes to the caller's list do not alter
     * it.
     */
    @Nullable
    private List<Track> pendingTracks;

    /**
     * Receives a DownloadAnalyticEvent for each track that applyChanges finds removed.
     */
    private final AnalyticsLogger eventBus;

    public SqlPlaylistRepository(
            ContentResolver resolver,
            TrackDatabase database,
            @NonNull AnalyticsLogger analyticsLogger
    ) {
        this.resolver = resolver;
        this.database = database;
        this.pendingUserInfo = null;
        this.pendingTracks = null;
        this.eventBus = analyticsLogger;
    }

    /**
     * Builds one multi-row INSERT into track_playlist. Each track first goes through
     * ensureTrackSaved; only tracks it accepts get a row, but the position counter advances for
     * every track. Example: pId 7, start 3, tracks A, B, C with B rejected gives VALUES (7, A's
     * size, 3), (7, C's size, 5). All values are numbers written straight into the SQL text.
     */
    private String buildInsertSql(long pId, List<Track> tracks, int playlistIndex) {
        StringBuilder values = new StringBuilder();
        values.append("INSERT INTO ");
        values.append("track_playlist");
        values.append(" (");
        values.append("playlist_id");
        values.append(", ");
        values.append("track_id");
        values.append(", ");
        values.append("position");
        values.append(") ");
        values.append(" VALUES ");
        boolean firstEntry = true;
        for (int i = 0; i < tracks.size(); i++) {
            Track track = tracks.get(i);
            if (ensureTrackSaved(track)) {
                // A separator goes before every entry except the first one written.
                if (!firstEntry) {
                    values.append(", ");
                }
                firstEntry = false;
                values.append("(");
                values.append(pId);
                values.append(", ");
                values.append(track.getSize());
                values.append(", ");
                values.append(playlistIndex);
                values.append(")");
            }
            playlistIndex++;
        }
        return values.toString();
    }

    /**
     * Counts the membership rows of playlist pId with a bound argument. COUNT(*) returns one row,
     * so an empty playlist gives 0; -1 stays only if the cursor has no row.
     */
    private int countTracks(long pId) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) " +
                        " FROM track_playlist" +
                        " WHERE playlist_id" + " = ? " +
                        " ;",
                new String[]{String.valueOf(pId)}
        );
        int playlistIndex = -1;
        if (cursor.moveToFirst()) {
            playlistIndex = cursor.getInt(0);
        }
        cursor.close();
        return playlistIndex;
    }

    /**
     * Adds the tracks to playlist pId from position playlistIndex; an empty list returns before
     * the database is opened, since building SQL for it would leave nothing after VALUES.
     */
    private void insertTracks(long pId, List<Track> tracks, int playlistIndex) {
        if (tracks.size() == 0) {
            return;
        }
        SQLiteDatabase db = database.getWritableDatabase();
        String insertSql = buildInsertSql(pId, tracks, playlistIndex);
        try {
            // Failures are logged and passed on to the caller.
            db.execSQL(insertSql);
        } catch (Exception ex) {
            Logger2.logException(this, ex);
            // Rethrowing lets the catch in applyChanges skip setTransactionSuccessful, so its
            // transaction is rolled back.
            throw ex;
        }
    }

    /**
     * Looks up the cached Track by track_id (callers pass getVersion()) and stores rowId in its
     * size; does nothing if the cache has no such track.
     */
    private void updateTrackId(long track_id, long rowId) {
        Track track = TrackCache.getInstance().findById(track_id);
        if (track != null) {
            track.setSize(rowId);
        }
    }

    /**
     * Inserts the track's values into tracks and gives the new row id to the cached copy; returns
     * true only for a positive row id, since SQLiteDatabase.insert returns -1 on failure.
     */
    private boolean insertTrack(Track track) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues cValues = TrackDatabase.toTrackValues(track);
        long trackRowId = db.insert("tracks", null, cValues);
        updateTrackId(track.getVersion(), trackRowId);
        return trackRowId > 0L;
    }


    /**
     * Returns whether the track has a row in tracks. A positive size already holds the row id;
     * otherwise the row is looked up by getVersion(), and a non-positive result leads to an
     * insert. Example: size 0 and a lookup of 42 sets size to 42 and returns true.
     */
    private boolean ensureTrackSaved(Track track) {

        if (track.getSize() > 0L) {
            return true;
        }

        long trackRowId = database.getIdByTrackId(track.getVersion());
        if (trackRowId <= 0) {
            return insertTrack(track);
        } else {
            track.setSize(trackRowId);
        }

        return true;
    }

    /**
     * Reads tracks._id for every track of the playlist through the provider's per-playlist uri,
     * with playlist_id also bound in the selection. Returns null, not an empty set, when there is
     * no cursor or no rows, so callers must check for null.
     */
    @Override
    public Set<Long> getTrackIds(long playlistId) {
        String[] projection = new String[]{"tracks._id"};
        Uri uri = PlaylistContract.Playlists.buildUriForId(playlistId);
        String selection = "playlist_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(playlistId)};
        Cursor playlistTracksCursor = resolver.query(uri, projection, selection, selectionArgs, null);
        Set<Long> tracksIds = null;
        if (playlistTracksCursor != null) {
            if (playlistTracksCursor.moveToFirst()) {
                tracksIds = new HashSet<>(playlistTracksCursor.getCount());
                do {
                    tracksIds.add(playlistTracksCursor.getLong(0));
                } while (playlistTracksCursor.moveToNext());
            }
            playlistTracksCursor.close();
        }
        return tracksIds;
    }

    /**
     * Matches the name against the description column and returns the first match's _id, or -1
     * when nothing matches or the query gives no cursor.
     */
    @Override
    public long getPlaylistIdByName(@NonNull String playlistName) {
        long playlistId = -1;
        Cursor tracksCursor = resolver.query(Playlists.CONTENT_URI,
                new String[]{"_id"}, "description = ?",
                new String[]{playlistName}, null);
        if (tracksCursor != null) {
            if (tracksCursor.moveToFirst()) {
                playlistId = tracksCursor.getLong(tracksCursor.getColumnIndexOrThrow("_id"));
            }
            tracksCursor.close();
        }
        return playlistId;
    }

    /**
     * Reads the new id from the last path segment of the returned uri, so a uri ending in /12
     * gives 12; -1 when the provider returns null. A non-numeric segment throws
     * NumberFormatException.
     */
    @Override
    public long insertPlaylist(Playlist playlist) {
        ContentValues superPlaylistValues = PlaylistContentValues.buildPlaylistValues(playlist);
        Uri superPlaylistUri = resolver.insert(Playlists.CONTENT_URI, superPlaylistValues);

        if (superPlaylistUri != null) {
            return Long.parseLong(superPlaylistUri.getLastPathSegment());
        }

        return -1;
    }

    /**
     * Wraps the query in a PlaylistTracksSubscriber handed to t_2.c; the query itself runs in
     * queryTracks when the subscriber's a method is called. The arguments must match
     * buildSearchSelectionQuery: one when StringUtils.isEmpty accepts the search, two otherwise.
     * Example: search rock, pId 3 gives playlist_id = ? AND tracks.for_search LIKE ? bound to 3
     * and %rock%.
     */
    @Override
    public t_2<ArrayList<Track>> searchTracks(@Nullable String search, long pId) {
        // the search text is bound as an argument instead of being put into the SQL
        String[] selectionArgs = StringUtils.isEmpty(search)
                ? new String[]{String.valueOf(pId)}
                : new String[]{String.valueOf(pId), "%" + search + "%"};
        PlaylistTracksSubscriber tracksSubscriber = new PlaylistTracksSubscriber(
                this, PlaylistProvider.PROJECTION,
                buildSearchSelectionQuery(search),
                selectionArgs
        );
        return t_2.c(tracksSubscriber);
    }

    /**
     * Adds the LIKE clause under the same isEmpty test searchTracks uses for its arguments, so
     * placeholders and arguments stay in step.
     */
    private static String buildSearchSelectionQuery(@Nullable String search) {
        StringBuilder selection = new StringBuilder();
        selection.append("playlist_id");
        selection.append(" = ? ");
        if (!StringUtils.isEmpty(search)) {
            selection.append(" AND ");
            selection.append("tracks");
            selection.append(".");
            selection.append("for_search");
            selection.append(" LIKE ?");
        }
        return selection.toString();
    }

    /**
     * Runs the joined query: tracks inner-joined to track_playlist by row id, then left-joined
     * through track_lyric to lyrics so tracks with no lyrics still appear; grouping by
     * tracks.track_id keeps one row per track when several lyric rows match. Public and static so
     * PlaylistTracksSubscriber can call it, while as a member of this class it can read repo's
     * private database.
     */
    public static void queryTracks(
            SqlPlaylistRepository repo,
            String[] projection,
            String selection,
            String[] selectionArgs,
            u_2 emitter
    ) {
        SQLiteDatabase db = repo.database.getWritableDatabase();
        Cursor tracksCursor = db.query(
                "tracks INNER JOIN track_playlist ON tracks._id = track_playlist.track_id LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id LEFT JOIN lyrics ON lyrics._id = track_lyric.lyric_id",
                projection,
                selection,
                selectionArgs,
                "tracks.track_id", null, null
        );
        if (tracksCursor != null) {
            TrackDatabase.TrackCursor trackCursor = new TrackDatabase.TrackCursor(tracksCursor);
            // The result of getRemainingTracks is cast to ArrayList; any other List type would
            // throw ClassCastException.
            ArrayList<Track> tracks = (ArrayList<Track>) trackCursor.getRemainingTracks();
            trackCursor.close();
            emitter.onSuccess(tracks);
        }
        emitter.onSuccess(new ArrayList<>(0));
    }


    /**
     * Commits the pending edit against currentTracks, the list as it should now read. An
     * application event is recorded first on every call; without both pending fields the method
     * then returns with no changes. The pending fields are not cleared here.
     */
    @Override
    public void applyChanges(@NonNull List<Track> currentTracks) {
        Analytics.getTracker().record(EventSource.APPLICATION);
        if (pendingTracks == null || pendingUserInfo == null) {
            return;
        }

        final SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            // Used below as the playlist id for the delete, the count, the insert and the
            // analytics events.
            long deviceId = pendingUserInfo.getId();

            StringBuilder placeholderBuilder = new StringBuilder();

            int newListSize = pendingTracks.size();

            // One ? per pending track, comma-separated; three tracks give ?,?,?.
            for (int i = 0; i < newListSize; i++) {
                if (i != newListSize - 1) {
                    placeholderBuilder.append("?,");
                } else {
                    placeholderBuilder.append("?");
                }
            }

            String selection = "playlist_id = ? AND track_id IN (" + placeholderBuilder.toString() + ")";

            String[] selectionArgs = new String[1 + newListSize];

            // Argument 0 binds playlist_id, then each pending track's size, its row id, fills the
            // IN list in order, matching the placeholders one to one.
            selectionArgs[0] = String.valueOf(deviceId);
            for (int i = 0; i < newListSize; i++) {
                selectionArgs[i + 1] = String.valueOf(pendingTracks.get(i).getSize());
            }

            // Removes every pending track from the playlist; tracks still wanted come back through
            // insertTracks below, in the order of currentTracks.
            resolver.delete(PlaylistTable.CONTENT_URI, selection, selectionArgs);
            int playlistIndex = countTracks(deviceId);

            // Example: 5 rows with 3 pending removed leaves 2, so the current tracks start at
            // position 3; a count of -1 would start them at 0.
            insertTracks(deviceId, currentTracks, playlistIndex + 1);

            App app = AppContextKt.getApp(App.getAppContext());

            // Only when the lists differ does it look for pending tracks missing from
            // currentTracks; equals and contains rely on Track.equals.
            if (this.pendingTracks != null) {
                if (!currentTracks.equals(this.pendingTracks)) {
                    for (int i = 0; i < this.pendingTracks.size(); i++) {
                        Track t = this.pendingTracks.get(i);
                        if (!currentTracks.contains(t)) {
                            // playlist 1 holds favorites, playlist 4 holds "don't suggest" tracks
                            if (deviceId == 1L) {
                                database.setTrackFavorite(t, false);
                                this.eventBus.log(
                                        new DownloadAnalyticEvent(
                                                new TrackDownloadInfo(t, ActionTypeContext.USER, new PlaylistPlayedEvent(deviceId), -1L), FavoriteChange.INSTANCE
                                        )
                                );
                                EventParams params = new EventParams();
                                params.putParam("track_name", t.getDisplayName());
                                app.getAnalytics().logEventWithParameters("track_delete_favorite", params);
                            } else if (deviceId == 4L) {
                                database.setTrackDontSuggest(t, false);
                                this.eventBus.log(new DownloadAnalyticEvent(
                                        new TrackDownloadInfo(t, ActionTypeContext.USER, new PlaylistPlayedEvent(deviceId), -1L), SuggestChange.INSTANCE
                                ));
                                EventParams params = new EventParams();
                                params.putParam("track_name", t.getDisplayName());
                                app.getAnalytics().logEventWithParameters("track_delete_dont_suggest", params);
                            } else {
                                // Any other playlist only logs a RemoveChange event; no track flag
                                // is changed.
                                this.eventBus.log(
                                        new DownloadAnalyticEvent(
                                                new TrackDownloadInfo(t, ActionTypeContext.USER, new PlaylistPlayedEvent(deviceId), -1L), RemoveChange.INSTANCE
                                        )
                                );
                            }
                        }
                    }
                }
            }

            // Reached only if nothing above threw; otherwise the catch logs the error and
            // endTransaction rolls back the writes made through db.
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Logger2.logExceptionWithTag("applyTrackChanges transaction", ex);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes need_download and name to the playlist row at the playlist's own uri.
     */
    @Override
    public void updateTrack(long playlistId, String playlistName, boolean isDownloading) {
        ContentValues values = new ContentValues(2);
        values.put("need_download", isDownloading);
        values.put("name", playlistName);
        resolver.update(Playlists.buildUriForId(playlistId), values, null, null);
    }

    /**
     * After this, applyChanges records its event and returns without touching the database.
     */
    @Override
    public void clearPending() {
        this.pendingUserInfo = null;
        this.pendingTracks = null;
    }

    @Override
    public void deletePlaylist(long playlistId) {
        Uri playlistUri = Playlists.buildUriForId(playlistId);
        resolver.delete(playlistUri, null, null);
    }

    @Nullable
    @Override
    public PlaylistUserInfo getPendingUserInfo() {
        return pendingUserInfo;
    }

    @Nullable
    @Override
    public List<Track> getPendingTracks() {
        return pendingTracks;
    }

    /**
     * Replaces any earlier snapshot; the track list is copied, so later edits to the caller's list
     * do not change what applyChanges deletes.
     */
    @Override
    public void setPending(@NonNull PlaylistUserInfo userInfo, @NonNull List<Track> tracks) {
        this.pendingUserInfo = userInfo;
        this.pendingTracks = new ArrayList<>(tracks);
    }

    @Override
    public void updateValues(long profileId, int order) {
        // Writes the position values built from order to the playlist row at profileId's uri.
        ContentValues positionValues = PlaylistContentValues.buildPositionValues(order);
        Uri uri = Playlists.buildUriForId(profileId);
        resolver.update(uri, positionValues, null, null);
    }
}
