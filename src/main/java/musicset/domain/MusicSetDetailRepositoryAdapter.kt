package musicset.domain

import obrelio.EventRepository
import repository.MusicSetDetailRepositoryApi

/**
 * The music set detail repository as the feature's event repository.
 */
class MusicSetDetailRepositoryAdapter(private val musicSetDetailRepository: MusicSetDetailRepositoryApi) : EventRepository
