package app.data.track

import android.database.Cursor
import app.cipher.TrackDatabase
import app.network2.ApiService
import app.playback.GlobalIdProvider
import config.AppConfig
import result.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import retrofit2.HttpException
import result.Result2

class SolnotoTrackDataSource(private val api: ApiService, private val globalIdProvider: GlobalIdProvider, private val sqLiteHelper: TrackDatabase) {



    /**
     * Получение трека из базы данных по track_id вместе с id его плейлиста (столбец play_list)
     *
     * @param id - значение track_id в таблице tracks
     * @return объект Result2, содержащий курсор, если операция прошла успешно, или ошибку при сбое
     */
    suspend fun getTrackForDelete(id: Long): Result2<Cursor> = withContext(Dispatchers.IO) {
        try {
            val db = sqLiteHelper.readableDatabase
            // The subquery yields one playlist_id per track; with no row in track_playlist,
            // play_list is NULL, and with several rows SQLite takes the first one.
            val sql = """SELECT tracks.*,
                ( SELECT playlist_id FROM track_playlist WHERE track_id = tracks._id ) AS play_list
                FROM tracks
                WHERE tracks.track_id = $id"""
            sqLiteHelper.rawQueryResult(db, sql)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }


    suspend fun getUpdatedTrack(track: Track): ResultWrapper<Track> = withContext(Dispatchers.IO) {
        try {
            val trackResponse = api.getTrackInfo(track.id.toLong())
            track.applyResponse(trackResponse!!.track)
            // Source 1 marks a track whose fields were just refreshed from the server; it is set
            // only after applyResponse has finished without throwing.
            track.source = 1
            ResultWrapper(data = track)
        } catch (ex: Exception) {
            // A 404 is treated as a result, not a failure: the track comes back marked with source
            // 4 instead of carrying an error.
            if (isNotFound(ex)) {
                track.source = 4
                ResultWrapper(data = track)
            } else {
                ResultWrapper(error = ex)
            }
        }
    }

    /**
     * Only an HTTP 404 counts as "not found"; other HTTP codes and network exceptions stay errors.
     */
    private fun isNotFound(ex: Exception): Boolean {
        return ex is HttpException && ex.code() == 404
    }



    suspend fun getTracksByDownloadState(state: Track.DownloadStatus): Result2<List<Track>> = withContext(Dispatchers.IO) {
        try {
            val db = sqLiteHelper.readableDatabase
            val selection = "download_status = ?"
            // The status is matched by enum ordinal, so reordering Track.DownloadStatus changes
            // which stored rows match each state.
            val selectionArgs = arrayOf(state.ordinal.toString())
            val cursor = TrackDatabase.TrackCursor(
                db.query(
                    "tracks", null, selection, selectionArgs, null, null, null
                )
            )
            // The inner try closes the cursor even when reading rows throws; the outer try covers
            // failures while opening the database or running the query.
            try {
                val tracks = cursor.getRemainingTracks()

                Result2.Success(tracks)
            } catch (e: Exception) {
                Result2.Error(e)
            } finally {
                cursor.close()
            }
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }


    suspend fun getDataForDownloadTrack(id: Long): Result2<AppConfig> = withContext(Dispatchers.IO) {
        try {
            // Every download request carries the global id from globalIdProvider along with the
            // track id.
            val data = api.downloadTrack(id, globalIdProvider.getGlobalId())
            Result2.Success(data!!)

        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    /**
     * Обновление информации о скачанном треке по его id
     * @param track - объект Track с обновлёнными данными
     * @return объект Result2, содержащий количество обновлённых строк в таблице или ошибку при сбое
     */
    suspend fun updateDownloadedTrackById(track: Track): Result2<Int> = withContext(Dispatchers.IO) {
        try {
            val db = sqLiteHelper.writableDatabase
            // Only rows with delete_label = 0 are updated, so a row already marked deleted stays
            // unchanged and is not counted.
            val whereClause = "track_id = ${track.id} AND delete_label = 0"
            val values = TrackDatabase.toTrackValuesWithTimestamp(track)
            sqLiteHelper.updateRowsResult(db, "tracks", values, whereClause, null)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }


    /**
     * Обновление статуса скачивания трека по его id
     * @param track - объект Track с обновлёнными данными
     * @return объект Result2, содержащий количество обновлённых строк в таблице или ошибку при сбое
     */
    suspend fun updateTrackDownloadStatusById(track: Track): Result2<Int> = withContext(Dispatchers.IO) {
        try {
            val db = sqLiteHelper.writableDatabase
            val whereClause = "track_id = ${track.id} AND delete_label = 0"
            val values = TrackDatabase.toTrackValues(track)
            sqLiteHelper.updateRowsResult(db, "tracks", values, whereClause, null)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    /**
     * Удаление трека по track_id в базе данных
     * @param id - id трека, по которому будет осуществляться поиск и удаление
     * @return объект Result2, содержащий количество удалённых строк в таблице или ошибку при сбое
     */
    suspend fun deleteTrackById(id: Long): Result2<Int> = withContext(Dispatchers.IO) {
        try {
            val db = sqLiteHelper.writableDatabase
            // Rows with a non-zero delete_label are left in place, so the count covers only rows
            // not already marked deleted.
            val whereClause = """track_id = $id 
                AND delete_label = 0"""
            sqLiteHelper.deleteRowsResult(db, "tracks", whereClause, null)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    companion object {

    }
}
