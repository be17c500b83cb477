package obrelio

/**
 * What the music sets feature hands to the app: its event repository and the music set search use case.
 */
interface ObreLioFeatureApi {
    val eventRepository: EventRepository
    val obreLioUseCase: GetObreLioUseCase
}
