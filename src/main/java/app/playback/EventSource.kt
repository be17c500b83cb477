package app.playback

/** What a playback command came from: the app's screens, the notification or the app widget. */
enum class EventSource {
    APPLICATION,
    NOTIFICATION,
    APP_WIDGET
}
