package repository

/**
 * Holds the time of the last app start that usecase.RepositoryValueSupplier reads.
 */
interface TrackRepository {
    fun lastAppStartTime(): Long
}
