package action

/** Plays a video ("VideoUrl"). */
data class VideoUrlAction(val url: String) : InAppMessageAction
