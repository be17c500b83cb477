package action

/** Opens a link inside the app ("AppUrl"). */
data class AppUrlAction(val url: String) : InAppMessageAction
