package app.di.provider

/** The stats event consumer under the name the playlist and playback callers log through. */
fun interface AnalyticsLogger : StatsEventConsumer {
    fun log(event: DownloadAnalyticEvent) = consume(event)
}
