package app.download.model

/**
 * What a download job reports while it runs; each event carries the job it belongs to.
 */
sealed class DownloadEvent {

    abstract val data: DownloadData

    class Progress(override val data: DownloadData, val progress: Int) : DownloadEvent()

    class Completed(override val data: DownloadData) : DownloadEvent()

    class Failed(override val data: DownloadData, val error: Exception?) : DownloadEvent()
}
