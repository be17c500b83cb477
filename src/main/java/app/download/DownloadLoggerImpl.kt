package app.download

import android.content.ContentResolver
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.download.model.DownloadData
import app.download.model.DownloadEvent
import app.logging3.AppLogger
import com.app.App
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Downloads one track at a time for the download service: fetches its file from the track's
 * stream URL (or by its id when it has none), writes it into the app's music folder through the
 * given file helper and stream opener, and reports progress, completion or failure on
 * [downloadFlow]. The written file's URI becomes the track's local path.
 */
class DownloadLoggerImpl(
    private val logger: AppLogger,
    private val app: App,
    private val dataSource: TrackDataSource,
    private val contentResolver: ContentResolver,
) : DownloadJobRunner {

    private val events = MutableSharedFlow<DownloadEvent>(extraBufferCapacity = 64)

    override val downloadFlow: SharedFlow<DownloadEvent> = events.asSharedFlow()

    override suspend fun runDownloadJob(
        downloadJobData: DownloadData,
        createHelper: DocumentFileCreator,
        streamOpener: DocumentWriterFactory<TransformingOutputStream, DocumentFile>
    ) {
        val track = downloadJobData.track
        try {
            withContext(Dispatchers.IO) {
                val url = track.album
                val call = if (url.isNullOrEmpty()) dataSource.getTrackById(track.id) else dataSource.getTrackByUrl(url)
                val response = checkNotNull(call) { "No download for track ${track.id}" }.execute()
                if (!response.isSuccessful) throw HttpException(response)
                val body = checkNotNull(response.body()) { "Empty download for track ${track.id}" }
                val folder = DocumentFile.fromFile(
                    app.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: app.filesDir
                )
                // A file folder appends the extension of the type it is given to the name, which the file
                // helper already ends with the format's extension: the folder is given no type.
                val format = TrackAudioFormat(TrackDownloadInfo(track))
                val file = createHelper.createFile(folder, object : AudioFormatInfo by format {
                    override fun getMimeType(): String? = null
                })
                val total = body.contentLength()
                var written = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    streamOpener.convert(file).use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            if (total > 0) {
                                val percent = (written * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    events.emit(DownloadEvent.Progress(downloadJobData, percent))
                                }
                            }
                        }
                    }
                }
                track.coverUrl = file.uri.toString()
                logger.debug(TAG, "Track ${track.id} written to ${file.uri}")
            }
            events.emit(DownloadEvent.Completed(downloadJobData))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.debug(TAG, "Track ${track.id} failed: ${e.message}")
            events.emit(DownloadEvent.Failed(downloadJobData, e))
        }
    }

    private companion object {
        const val TAG = "DownloadLoggerImpl"
        const val BUFFER_SIZE = 8192
    }
}
