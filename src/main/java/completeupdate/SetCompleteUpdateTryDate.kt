package completeupdate

/** Stores now as the date of the last try to complete a downloaded update. */
fun interface SetCompleteUpdateTryDate {
    operator fun invoke()
}
