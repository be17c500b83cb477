package app.di.provider

/** Takes the app's stats events. */
fun interface StatsEventConsumer {
    fun consume(event: DownloadAnalyticEvent)
}
