package app.prefs

/** Changes whether tracks with explicit content are allowed. */
interface WriteableExplicitConstraintSettings {
    fun setExplicit(allowed: Boolean)
}
