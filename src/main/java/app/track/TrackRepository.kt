package app.track

/**
 * The repository that actions.RepositoryAction runs and actions.RepositoryStringProvider reads.
 */
interface TrackRepository {
    fun execute()

    fun getString(): String
}
