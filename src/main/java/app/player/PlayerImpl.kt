package app.player

import app.cipher.StatusCheck
import app.constraints.ConstraintState
import app.error4.ConstraintRulesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import track.cache.TrackCache

/**
 * Asks the repository for the track's rules when a connection is up. Offline, a cached track
 * fails with "offline_zaes" (its cached file is what can be offered) and any other track with
 * "no_internet_connection". The track known to the cache takes the loaded rules.
 */
class PlayerImpl(
    private val repository: ConstraintRulesRepository,
    private val statusCheck: StatusCheck,
    private val store: TrackCache,
) : Player {

    override fun invoke(): Flow<ConstraintState> = flow {
        if (!statusCheck.isAvailable) {
            throw IllegalStateException(if (repository.isCached()) "offline_zaes" else "no_internet_connection")
        }
        repository.constraintRules().collect { state ->
            store.findById(repository.trackId())?.rules = state.constraintRules
            emit(state)
        }
    }.flowOn(Dispatchers.IO)

    override fun isCached(): Boolean = repository.isCached()
}
