package app.prefs

/** Whether the user lets tracks with explicit content be shown and played. */
interface ExplicitConstraintSettings {
    fun isExplicitAllowed(): Boolean
}
