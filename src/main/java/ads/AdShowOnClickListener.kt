package ads

/**
 * Called after a user action that may be followed by an ad (a download that has started).
 */
fun interface AdShowOnClickListener {
    fun onClick()
}
