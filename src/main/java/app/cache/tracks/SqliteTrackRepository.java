/*
 * Writes tracks into the local SQLite database together with their lyrics and playlist links, and
 * reads a playlist's need_download flag. saveTracks first builds a map from each track to its
 * lyric list (buildLyricsMap). It then opens the writable database with a non-exclusive
 * transaction and walks the tracks one at a time. For each track, the code looks up or inserts the
 * row, writes its lyrics into lyrics and track_lyric, and adds a playlist link through the
 * ContentResolver. The public static helpers are the bodies called by the small action, function
 * and source classes of this package. Most of them hand their outcome to
 * TrackDatabase.runOrEndTransaction together with the emitter's current isDisposed flag.
 */
package app.cache.tracks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import track.cache.TrackCache;
import com.app.data.source.PlaylistTrackContentValues;
import app.cipher.Pair2;
import app.cipher.TrackDatabase;
import lyrics.LyricItem;
import app.playback.PlaylistTrackModel;
import app.data.source.PlaylistTable;
import app.lyrics.LyricsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.solnoto.core.model.LyricInfo;
import net.solnoto.core.model.Track;

/**
 * Track repository for database source.
 */
public class SqliteTrackRepository implements TrackStorage {

    /**
     * Used only to insert playlist–track links, so those rows go through the content provider at
     * PlaylistTable.CONTENT_URI rather than through the database handle that holds the batch
     * transaction.
     */
    @NonNull
    private final ContentResolver contentResolver;

    /**
     * Supplies three things: the readable handle for isCached, the writable handle whose
     * transaction spans a whole saveTracks batch, and getIdByTrackId lookups for rows already
     * stored.
     */
    @NonNull
    private final TrackDatabase dbHelper;

    /**
     * Queried by fetchLyricsForTrack with the lyric ids listed on a track.
     */
    @NonNull
    private final LyricsRepository lyricsSource;

    /**
     * Constructor.
     *
     * @param contentResolver {@link ContentResolver}
     * @param dbHelper        {@link TrackDatabase}
     * @param lyricsSource    {@link LyricsRepository}
     */
    public SqliteTrackRepository(@NonNull final ContentResolver contentResolver,
                                 @NonNull final TrackDatabase dbHelper,
                                 @NonNull final LyricsRepository lyricsSource) {
        this.dbHelper = dbHelper;
        this.contentResolver = contentResolver;
        this.lyricsSource = lyricsSource;
    }

    /**
     * Check is track playlist is has download state.
     *
     * @param playlistId playlist id.
     * @return Single with has download state or error.
     */
    @Override
    public mr.t_2<Boolean> isCached(final long playlistId) {
        // The result is true only when a playlist row with this _id exists and its need_download
        // is exactly 1. A missing row, a null cursor or a value such as 0 or 2 all give false.
        return mr.t_2
                .c(emitter -> {
                    try {
                        final SQLiteDatabase db = dbHelper.getReadableDatabase();
                        final Cursor cursor = db.query("playlist",
                                                      new String[] {"need_download"},
                                                      "_id = ? ", new String[] {String.valueOf(playlistId)}, null,
                                                      null, null
                        );
                        boolean result = false;
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                result = cursor.getInt(cursor.getColumnIndexOrThrow("need_download")) == 1;
                            }
                            cursor.close();
                        }
                        emitter.onSuccess(result);
                    } catch (Exception exception) {
                        // The exception is delivered only while isDisposed returns false;
                        // otherwise it is dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onError(exception);
                        }
                    }
                });
    }

    @Override
    public mr.t_2<Boolean> saveTrack(@NonNull final Track track,
                                     final long playlistId) {
        // A single track takes the same batch path as saveTracks, as a one-element list, and that
        // result is then passed to TrackMapper.
        return saveTracks(Collections.singletonList(track), playlistId)
                .d0()
                .q(new TrackMapper());
    }

    @Override
    public mr.m_2<Pair2<Track, Boolean>> saveTracks(@NonNull final List<Track> tracks,
                                                    final long playlistId) {
        // All lyrics for the batch are gathered into one map before insertInTransaction opens the
        // write transaction. The ArrayMap given to s is a separate new map, not the one
        // buildLyricsMap fills.
        return buildLyricsMap(tracks)
                .s(new ArrayMap<>())
                .B()
                .G(lyricsMap -> insertInTransaction(this, tracks, playlistId, lyricsMap))
                .i0(is.a_2.b());
    }

    /**
     * Per-track chain, in this order: saveTrackRecord supplies the row id, LinkTrackLyricsFunction
     * writes the lyrics, and LinkPlaylistFunction adds the playlist link for that id. The final
     * Boolean therefore comes from the insertPlaylistLinkRow step.
     */
    private mr.t_2<Boolean> saveTrackLyrics(@NonNull final Track track,
                                            final long playlistId,
                                            @NonNull final ArrayMap<Track, List<LyricItem>> trackLyricsMaps,
                                            @NonNull final SQLiteDatabase database) {
        return saveTrackRecord(database, track)
                .l(new LinkTrackLyricsFunction(this, database, track, trackLyricsMaps))
                .l(new LinkPlaylistFunction(this, database, playlistId));
    }

    // Insert operators

    private mr.t_2<Long> saveTrackRecord(@NonNull final SQLiteDatabase database,
                                         @NonNull final Track track) {
        // Combines the lookup from createTrackUpsert with the insert from createTrackInsert
        // through w. The lookup emits an existing row id, or completes with no id when
        // getIdByTrackId returns zero or less.
        return createTrackUpsert(database, track)
                .w(createTrackInsert(database, track));
    }

    private mr.h_2<Long> createTrackUpsert(@NonNull final SQLiteDatabase database,
                                           @NonNull final Track track) {
        return mr.h_2.c(new UpsertTrackSource(this, track, database));
    }

    private mr.t_2<Long> createTrackInsert(@NonNull final SQLiteDatabase database,
                                           @NonNull final Track track) {
        // Building this source does not touch the database; the insert happens only when
        // InsertTrackSource.a invokes insertTrackRow.
        return mr.t_2.c(new InsertTrackSource(this, database, track));
    }

    private mr.t_2<Boolean> insertPlaylistLink(final SQLiteDatabase database,
                                               final long trackId,
                                               final long playlistId) {
        // See insertPlaylistLinkRow for how a constraint violation on the link row is handled
        // separately from other failures.
        return mr.t_2.c(new InsertPlaylistLinkSource(this, trackId, playlistId, database));
    }

    // Lyrics insert operators

    private mr.t_2<Long> linkTrackLyrics(@NonNull final SQLiteDatabase database,
                                         final long trackId,
                                         @NonNull final Track track,
                                         @NonNull final ArrayMap<Track, List<LyricItem>> trackLyrics) {
        // The lyric writes come first. The result is typed Long and built from trackId through E,
        // which is why LinkPlaylistFunction receives the row id rather than the track's version.
        return mr.a_2
                .h(linkTrackLyricsIfAny(database, track, trackLyrics))
                .E(trackId);
    }

    private mr.a_2 linkTrackLyricsIfAny(@NonNull final SQLiteDatabase database,
                                        @NonNull final Track track,
                                        @NonNull final ArrayMap<Track, List<LyricItem>> trackLyrics) {
        // The map is keyed by Track instance, so the lookup relies on Track's equals and hashCode.
        // A track with no entry, or with a null list, writes no lyric rows.
        final List<LyricItem> lyrics = trackLyrics.get(track);
        if (lyrics != null) {
            // Lyric links use track.getVersion() as the track id, the same value upsertTrackRow
            // passes to getIdByTrackId, not the row id from saveTrackRecord.
            return linkLyricsCompletable(database, track.getVersion(), lyrics);
        } else {
            return mr.a_2.g();
        }
    }

    private mr.a_2 linkLyricsCompletable(@NonNull final SQLiteDatabase database,
                                         final long trackId,
                                         @NonNull final List<LyricItem> lyrics) {
        return mr.a_2.j(new LinkLyricsSource(this, lyrics, database, trackId));
    }

    private mr.t_2<ArrayMap<Track, List<LyricItem>>> buildLyricsMap(@NonNull final List<Track> tracks) {
        // Each track is passed through TrackConverter, and the results are collected into one new
        // ArrayMap with MapBiConsumer.
        return mr.m_2
                .P(tracks)
                .M(new TrackConverter(this))
                .h(new ArrayMap<>(), new MapBiConsumer());
    }

    // Database operators

    private mr.t_2<SQLiteDatabase> openWritableDatabase() {
        // Despite its name, this also begins a transaction: BeginTransactionCallable calls
        // beginTransactionSafely, which returns a failure to open or begin as a value built with
        // mr.t_2.j instead of throwing it.
        return mr.t_2.d(new BeginTransactionCallable(this));
    }

    private mr.m_2<Track> emitTrackList(final List<Track> tracks,
                                        final SQLiteDatabase database) {
        return mr.m_2.q(new TracksEmitter(tracks, database));
    }

    @Nullable
    private List<Long> collectLyricIds(@NonNull final Track track) {
        final List<LyricInfo> lyricInfoList = track.getLyrics();
        if ((lyricInfoList != null) && !lyricInfoList.isEmpty()) {
            final List<Long> lyricsIds = new ArrayList<>();
            for (LyricInfo lyricInfo : lyricInfoList) {
                lyricsIds.add(lyricInfo.getId());
            }
            return lyricsIds;
        }
        return null;
    }

    private void updateCachedSize(final long version, final long size) {
        // Only the in-memory TrackCache entry found by version is changed. A track absent from the
        // cache is left alone, and nothing is written to the database here.
        final Track cachedTrack = TrackCache.getInstance().findById(version);
        if (cachedTrack != null) {
            cachedTrack.setSize(size);
        }
    }

    public static void signalMaybeError(mr.i_2 emitter, Exception error) {
        emitter.onError(error);
    }

    public static mr.x_2 linkPlaylistAfterTrack(SqliteTrackRepository store, SQLiteDatabase database,
                                                long playlistId, Long trackId) {
        return store.insertPlaylistLink(database, trackId, playlistId);
    }

    public static mr.x_2 linkLyricsAfterTrack(SqliteTrackRepository store, SQLiteDatabase database, Track track,
                                              ArrayMap trackLyrics, Long trackId) {
        return store.linkTrackLyrics(database, trackId, track, trackLyrics);
    }

    /**
     * Throws ClassCastException when the pair's second value is not a Boolean, and returns null
     * when it is null.
     */
    public static Boolean extractFlag(Pair2 pair) {
        return (Boolean) pair.second;
    }

    public static void signalSingleError(mr.u_2 emitter, Exception error) {
        emitter.onError(error);
    }

    /**
     * The inTransaction guard makes a call after the transaction has ended do nothing, where
     * setTransactionSuccessful alone would throw IllegalStateException.
     */
    public static void markTransactionSuccessful(SQLiteDatabase database) {
        if (database.inTransaction()) {
            database.setTransactionSuccessful();
        }
    }

    public static mr.l_2 loadTrackLyrics(SqliteTrackRepository store, Track track) {
        // fetchLyricsForTrack blocks its thread until the lyric lookup finishes, and returns null
        // for a track without lyric ids.
        return mr.h_2.j(new LyricsFetchCallable(store, track)).t(is.a_2.b());
    }

    /**
     * Null pairs, which fetchLyricsForTrack returns for tracks without lyric ids, are skipped. A
     * later pair for an equal track replaces the earlier list.
     */
    public static void putTrackLyrics(ArrayMap map, Pair2 pair) {
        if (pair != null) {
            map.put((Track) pair.first, (List) pair.second);
        }
    }

    /**
     * isDisposed is read again before every call, so disposal partway through affects the
     * remaining tracks and the completion step, although the loop itself still visits every track.
     */
    public static void emitTracks(List tracks, SQLiteDatabase database, mr.n_2 emitter) throws Exception {
        for (Track track : (List<Track>) tracks) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new EmitTrackAction(emitter, track)::run);
        }
        TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new CompleteEmitterAction(emitter)::run);
    }

    /**
     * Each lyric is written to lyrics and then to track_lyric. An exception from either insert
     * stops the loop, so lyrics after the failing one are not written, and the exception is
     * wrapped in ErrorCompletionRunnable.
     */
    public static void insertLyricRows(SqliteTrackRepository store, List lyrics, SQLiteDatabase database,
                                       long trackId, mr.b_2 emitter) throws Exception {
        try {
            for (LyricItem lyric : (List<LyricItem>) lyrics) {
                // 5 is SQLiteDatabase.CONFLICT_REPLACE: a row that clashes on a unique key is
                // deleted and replaced, so writing the same lyric again overwrites it instead of
                // failing.
                database.insertWithOnConflict("lyrics", null, TrackDatabase.lyricToContentValues(lyric), 5);
                database.insertWithOnConflict("track_lyric", null, TrackDatabase.trackLyricValues(trackId, lyric), 5);
            }
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new CompleteLyricsAction(emitter)::run);
        } catch (Exception exception) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new ErrorCompletionRunnable(emitter, exception)::run);
        }
    }

    public static Pair2 pairTrackLyrics(Track track, List lyrics) {
        return new Pair2<>(track, lyrics);
    }

    public static void emitInsertedId(mr.u_2 emitter, long rowId) {
        emitter.onSuccess(rowId);
    }

    /**
     * One transaction covers the whole batch: the handle from openWritableDatabase is given to
     * InsertTracksFunction, so every track in the list is written through that same handle.
     */
    public static mr.p_2 insertInTransaction(SqliteTrackRepository store, List tracks, long playlistId,
                                             ArrayMap trackLyrics) {
        return store.openWritableDatabase().B().G(new InsertTracksFunction(store, tracks, playlistId, trackLyrics));
    }

    public static void emitTrack(mr.n_2 emitter, Track track) {
        emitter.onNext(track);
    }

    public static void emitFalse(mr.u_2 emitter) {
        emitter.onSuccess(Boolean.FALSE);
    }

    public static mr.x_2 beginTransactionSafely(SqliteTrackRepository store) {
        try {
            SQLiteDatabase writableDatabase = store.dbHelper.getWritableDatabase();
            // beginTransactionNonExclusive starts the transaction in IMMEDIATE mode rather than
            // EXCLUSIVE.
            writableDatabase.beginTransactionNonExclusive();
            return mr.t_2.p(writableDatabase);
        } catch (Exception exception) {
            return mr.t_2.j(exception);
        }
    }

    public static void emitFoundId(mr.i_2 emitter, long rowId) {
        emitter.onSuccess(rowId);
    }

    /**
     * endTransaction commits only if setTransactionSuccessful was called after the transaction
     * began, and otherwise rolls back. The inTransaction guard turns a repeated call into a no-op.
     */
    public static void endTransactionIfOpen(SQLiteDatabase database) {
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }

    public static Pair2 pairTrackFlag(Track track, Boolean flag) {
        return new Pair2<>(track, flag);
    }

    public static void signalBoolFailure(mr.u_2 emitter, Exception error) {
        emitter.onError(error);
    }

    public static Pair2 fetchLyricsForTrack(SqliteTrackRepository store, Track track) {
        List lyricIds = store.collectLyricIds(track);
        if (lyricIds != null && lyricIds.size() > 0) {
            // blockingGet holds the calling thread until lyricsByIds finishes; it returns null if
            // the lookup completes empty and throws here if the lookup fails.
            return (Pair2) io.reactivex.Maybe.wrap(store.lyricsSource.lyricsByIds(lyricIds)).map(new PairTrackLyricsFunction(track)).blockingGet();
        }
        return null;
    }

    public static mr.p_2 saveTrackWithLyrics(SqliteTrackRepository store, long playlistId, ArrayMap trackLyrics,
                                             SQLiteDatabase database, Track track) {
        // Turns the per-track Boolean into a Pair2 of the track and its flag, the element type
        // that saveTracks declares.
        return store.saveTrackLyrics(track, playlistId, trackLyrics, database).q(new PairTrackFlagFunction(track)).B();
    }

    public static void signalCompletableError(mr.b_2 emitter, Exception error) {
        emitter.onError(error);
    }

    public static void insertTrackRow(SqliteTrackRepository store, SQLiteDatabase database, Track track,
                                      mr.u_2 emitter) throws Exception {
        try {
            // Inserts with CONFLICT_REPLACE, so a clashing existing row is replaced rather than
            // rejected. The returned row id is the value given to both updateCachedSize and
            // CacheWriteRunnable.
            long rowId = database.insertWithOnConflict("tracks", null, TrackDatabase.toTrackValues(track), 5);
            store.updateCachedSize(track.getVersion(), rowId);
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new CacheWriteRunnable(emitter, rowId)::run);
        } catch (Exception exception) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new FailureEmitAction(emitter, exception)::run);
        }
    }

    // Reuses the row already stored for the track, if any.
    public static void upsertTrackRow(SqliteTrackRepository store, Track track, SQLiteDatabase database,
                                      mr.i_2 emitter) throws Exception {
        try {
            // Existing rows are found by track.getVersion(). Any result of zero or less counts as
            // no row, so 0 and -1 both take the completion path.
            long rowId = store.dbHelper.getIdByTrackId(track.getVersion());
            if (rowId <= 0L) {
                TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new ObserverCompleteRunnable(emitter)::run);
                // Returning here keeps the found-id action from also running for a missing row.
                return;
            }
            store.updateCachedSize(track.getVersion(), rowId);
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new ObserverRunnable(emitter, rowId)::run);
        } catch (Exception exception) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(),
                    new ObserverErrorRunnable(emitter, exception)::run);
        }
    }

    public static mr.p_2 insertTracksWithLyrics(SqliteTrackRepository store, List tracks, long playlistId,
                                                ArrayMap trackLyrics, SQLiteDatabase database) {
        // Each track is saved through InsertTrackFunction. CommitTransactionAction is chained with
        // z and EndTransactionAction with y. The end commits the batch only if the success mark
        // has been set; otherwise every row written in this transaction is rolled back together.
        return store.emitTrackList(tracks, database)
                .G(new InsertTrackFunction(store, playlistId, trackLyrics, database))
                .z(new CommitTransactionAction(database))
                .y(new EndTransactionAction(database));
    }

    public static void insertPlaylistLinkRow(SqliteTrackRepository store, long trackId, long playlistId,
                                             SQLiteDatabase database, mr.u_2 emitter) throws Exception {
        // The ContentValues are built before the try block, so an exception while building them is
        // thrown from this method instead of reaching the emitter.
        ContentValues values = PlaylistTrackContentValues.create(new PlaylistTrackModel(trackId, playlistId));
        try {
            store.contentResolver.insert(PlaylistTable.CONTENT_URI, values);
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new CompletionRunnable(emitter)::run);
        } catch (SQLiteConstraintException exception) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(), new EmitterRunnable(emitter)::run);
        } catch (Exception exception) {
            TrackDatabase.runOrEndTransaction(database, emitter.isDisposed(),
                    new EmitterErrorRunnable(emitter, exception)::run);
        }
    }

    /**
     * Reports success with Boolean.TRUE; emitFalse is the matching helper for a false result.
     */
    public static void emitTrue(mr.u_2 emitter) {
        emitter.onSuccess(Boolean.TRUE);
    }
}
