package analytics

/**
 * The app's places (screens) that user activity events and place dialogs are recorded for.
 * Stored by ordinal in work data: add new places at the end only.
 */
enum class AnalyticsScreen {
    PLAYER,
    PLAYLISTS,
    PLAY_HISTORY,
    DOWNLOADS,
    FOLDERS,
    FEED,
    NOVELTY,
    GENRE,
    MUSIC_SETS,
    ARTIST_TRACKS,
    SEARCH_ONLINE,
    WELMETIX,
    LOGIN_EMAIL,
    LOGIN_PHONE,
    LOGIN_PHONE_PASSWORD,
    PHONE_BIND_ACCOUNT,
    REGISTER_BY_EMAIL,
    REGISTER_BY_EMAIL_NAME_PASSWORD,
    REGISTER_PHONE,
    REGISTER_PHONE_NAME_PASSWORD,
    RESET_PASSWORD_BY_PHONE_PHONE_INPUT,
    SUBSCRIPTION_NO_PURCHASE,
    SUBSCRIPTION_PURCHASED,
}
