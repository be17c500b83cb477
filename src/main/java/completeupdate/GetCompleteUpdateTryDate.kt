package completeupdate

/** The stored date of the last try to complete a downloaded update (empty when none). */
fun interface GetCompleteUpdateTryDate {
    operator fun invoke(): String
}
