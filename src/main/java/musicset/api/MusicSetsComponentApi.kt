package musicset.api

import obrelio.EventRepository

/**
 * What the music sets component hands out: the music set detail's event repository and the music set
 * lists' use case.
 */
interface MusicSetsComponentApi {
    fun newEventRepository(): EventRepository

    fun newEventPublisher(): GetMusicSetsUseCase
}
