package app.di.provider

/** One stats event: an action done with a track. */
class DownloadAnalyticEvent(val trackInfo: TrackDownloadInfo, val action: ActionType)
