package app.data.track

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.cipher.TrackDatabase
import app.logging3.StringUtils
import config.AppConfig
import net.solnoto.core.model.Track
import result.Result2
import track.cache.TrackCache

/**
 * Реализация [TrackRepository], отвечающая за работу с [Track]ами.
 *
 * @property sqLiteHelper Хелпер для работы с БД
 */
class TrackRepositoryImpl(
    private val trackDataSource: SolnotoTrackDataSource,
    private val sqLiteHelper: TrackDatabase,
) : TrackRepository {

    /**
     * Удаляет недоступные [Track]и.
     */
    override suspend fun removeMissingTracks() {
        // Each row is checked against the file system, and only rows whose file is gone are
        // removed.
        val cursor = sqLiteHelper.queryTracksByPlaylist(-1)
        if (cursor.moveToFirst()) {
            do {
                val track = cursor.currentTrack
                if (track != null) {
                    // The path comes from getCoverUrl; rows with no decodable track are left
                    // untouched.
                    val file = StringUtils.toFile(track.getCoverUrl())
                    if (!file.exists()) {
                        sqLiteHelper.removeTrack(track)
                    }
                }
            } while (cursor.moveToNext())
        }
        // The cursor is closed once, after the whole scan; it is also closed when the cursor has
        // no rows.
        cursor.close()
    }

    /**
     * Возвращает [Track]и по состоянию из [Result2.Success], или [Result2.Error]
     *
     * @param state текущий статус
     * @return список [Track]ов
     */
    override suspend fun getTracksByState(state: Track.DownloadStatus): Result2<List<Track>> {
        return trackDataSource.getTracksByDownloadState(state)
    }

    /**
     * Обновляет [Track]ы.
     *
     * @param track [Track]ы
     */
    override suspend fun updateTrack(track: Track) {
        // Only sources 1 and 4 are refreshed remotely, the same where_from values that
        // updateDatabaseTrackTable selects.
        if (track.source == 1 || track.source == 4) {
            val result = trackDataSource.getUpdatedTrack(track)
            val value = result.data
            if (value != null) {
                sqLiteHelper.updateTrackFields(value)
            } else {
                // A failed refresh is only logged; the stored row stays as it was and nothing is
                // thrown.
                Log.d("TrackRepository", "Update track error : " + result.error)
            }
        }
    }

    /**
     * Возвращает [Track] по его идентификатору [trackId], или `null`.
     *
     * @param trackId идентификатор [Track]а
     * @return [Track]
     */
    override suspend fun getTrack(trackId: Long): Track? {
        val writableDatabase: SQLiteDatabase = sqLiteHelper.writableDatabase
        // trackId is a Long, so the interpolated text is always a plain number.
        val str = "SELECT * FROM tracks WHERE track_id IS $trackId"
        // No matching row yields null rather than an exception.
        return TrackDatabase.TrackCursor(sqLiteHelper.safeRawQuery(writableDatabase, str)).tracks
            .firstOrNull()
    }

    /**
     * Удаляет [Track].
     *
     * @param trackId идентификатор [Track]а
     */
    override suspend fun deleteTrack(trackId: Long): Result2<Int> {
        val result = trackDataSource.getTrackForDelete(trackId)
        val cursor = result.value
        if (cursor != null && cursor.moveToFirst()) {
            // Both column indexes are read before the cursor is closed.
            val isPlaylistNull = cursor.isNull(cursor.getColumnIndexOrThrow("play_list"))
            val isHistoryPositionNull = cursor.isNull(cursor.getColumnIndexOrThrow("play_history_position"))
            cursor.close()
            // A track is deleted only when it has no playlist and no history position, so rows
            // still in use survive. Otherwise the call still succeeds, with -1 as the count.
            return if (isPlaylistNull && isHistoryPositionNull) {
                trackDataSource.deleteTrackById(trackId)
            } else {
                Result2.Success(-1)
            }
        }

        // This handles both a failed lookup (null cursor) and an empty result, each reported as
        // success with -1.
        cursor?.close()
        return Result2.Success(-1)
    }

    /**
     * Вставляет [Track].
     *
     * @param track [Track]
     */
    override suspend fun insertTrack(track: Track): Result2<Int> {
        return trackDataSource.updateTrackDownloadStatusById(track)
    }

    /**
     * Обновляет таблицу треков.
     *
     */
    override suspend fun updateDatabaseTrackTable() {
        val writableDatabase = sqLiteHelper.writableDatabase
        val remainingTracks = TrackDatabase.TrackCursor(
            sqLiteHelper.safeRawQuery(
                writableDatabase,
                "SELECT * FROM tracks WHERE where_from IS 1 OR where_from IS 4"
            )
        ).remainingTracks
        val listIterator = remainingTracks.iterator()
        while (listIterator.hasNext()) {
            // Tracks are refreshed one at a time, and a failure skips only that track.
            val result = trackDataSource.getUpdatedTrack(listIterator.next())
            val value = result.data
            if (value != null) {
                sqLiteHelper.updateTrackFields(value)
            } else {
                result.error.toString()
            }
        }
    }

    /**
     * Удаляет [Track].
     *
     * @param track [Track]
     */
    override suspend fun removeTrack(track: Track) {
        sqLiteHelper.saveTrack(track)
    }

    /**
     * Сохраняет [Track]
     *
     * @param track [Track]
     */
    override suspend fun saveTrack(track: Track) {
        sqLiteHelper.restoreTrack(track)
        // The cached copy, found by version, gets the same cover and status so it matches the
        // stored row.
        TrackCache.getInstance().findById(track.version)?.run {
            this.coverUrl = track.coverUrl
            this.status = track.status
        }
    }

    /**
     * Перезаписывает [Track]
     *
     * @param track [Track]
     */
    override suspend fun replaceTrack(track: Track): Result2<Int> {
        return trackDataSource.updateDownloadedTrackById(track)
    }

    /**
     * Отвязывает [Track].
     *
     * @param track [Track]
     */
    override suspend fun unlinkTrack(track: Track) {
        sqLiteHelper.updateDownloadedDate(track)
    }

    /**
     * Возвращает данные для скачивания трека [trackId], или `null`.
     *
     * @param trackId идентификатор [Track]а
     * @return данные для скачивания [Track]а
     */
    override suspend fun getTrackInfo(trackId: Long): Result2<AppConfig?> {
        return trackDataSource.getDataForDownloadTrack(trackId)
    }

    companion object
}
