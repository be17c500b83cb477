package app.di6

import app.logging3.AppLogger
import retrofit2.Retrofit
import app.model.TrackMapper

/**
 * Supplied from outside the graph; ObreLioModule builds everything else on top of these.
 */
interface ObreLioDependencies {
    val retrofit: Retrofit
    val logger: AppLogger
    val trackMapper: TrackMapper
}
