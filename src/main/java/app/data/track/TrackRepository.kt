package app.data.track

import config.AppConfig
import net.solnoto.core.model.Track
import result.Result2

/**
 * Интерфейс, отвечающий за работу с [Track]ами.
 *
 */
interface TrackRepository {

    /**
     * Удаляет недоступные [Track]и.
     */
    suspend fun removeMissingTracks()

    /**
     * Возвращает [Track]и по состоянию из [Result2.Success], или [Result2.Error]
     *
     * @param state текущий статус
     * @return список [Track]ов
     */
    suspend fun getTracksByState(state: Track.DownloadStatus): Result2<List<Track>>

    /**
     * Обновляет [Track]ы.
     *
     * @param track [Track]ы
     */
    suspend fun updateTrack(track: Track)

    /**
     * Возвращает [Track] по его идентификатору [trackId], или `null`.
     *
     * @param trackId идентификатор [Track]а
     * @return [Track]
     */
    suspend fun getTrack(trackId: Long): Track?

    /**
     * Удаляет [Track].
     *
     * @param trackId идентификатор [Track]а
     */
    suspend fun deleteTrack(trackId: Long): Result2<Int>

    /**
     * Вставляет [Track].
     *
     * @param track [Track]
     */
    suspend fun insertTrack(track: Track): Result2<Int>

    /**
     * Обновляет таблицу треков.
     *
     */
    suspend fun updateDatabaseTrackTable()

    /**
     * Удаляет [Track].
     *
     * @param track [Track]
     */
    suspend fun removeTrack(track: Track)

    /**
     * Сохраняет [Track]
     *
     * @param track [Track]
     */
    suspend fun saveTrack(track: Track)

    /**
     * Перезаписывает [Track]
     *
     * @param track [Track]
     */
    suspend fun replaceTrack(track: Track): Result2<Int>

    /**
     * Отвязывает [Track].
     *
     * @param track [Track]
     */
    suspend fun unlinkTrack(track: Track)

    /**
     * Возвращает данные для скачивания трека [trackId], или `null`.
     *
     * @param trackId идентификатор [Track]а
     * @return данные для скачивания [Track]а
     */
    suspend fun getTrackInfo(trackId: Long): Result2<AppConfig?>
}
