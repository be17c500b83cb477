/*
 * Contract for one download job: runDownloadJob takes the job data, a file creator and a stream
 * factory, while downloadFlow publishes DownloadEvent updates to collectors.
 */
package app.download

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.SharedFlow
import app.download.model.DownloadData
import app.download.model.DownloadEvent

interface DownloadJobRunner {
    suspend fun runDownloadJob(
        downloadJobData: DownloadData,
        createHelper: DocumentFileCreator,
        streamOpener: DocumentWriterFactory<TransformingOutputStream, DocumentFile>
    )
    val downloadFlow: SharedFlow<DownloadEvent>
}
