package app.player

import app.constraints.ConstraintState
import kotlinx.coroutines.flow.Flow

/**
 * Loads the constraint rules of the track the constraint dialog explains, as the dialog's
 * presenter reads them.
 */
interface Player {
    /** The track's rules; fails with "no_internet_connection" or "offline_zaes" when offline. */
    operator fun invoke(): Flow<ConstraintState>

    /** Whether the track plays from its cached file. */
    fun isCached(): Boolean
}
