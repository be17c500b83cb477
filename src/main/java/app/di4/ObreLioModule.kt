package app.di4

import app.di6.ObreLioComponentHolder
import app.di6.ObreLioDependencies
import obrelio.ObreLioComponent
import logger.EventLogger
import common.TrackMapper
import retrofit2.Retrofit

class ObreLioModule {

    fun provideObreLioFeature(
        obreLioFeatureDependencies: ObreLioDependencies
    ): ObreLioComponent {
        // Initialise first; the component is read from the holder only after its dependencies are
        // set.
        ObreLioComponentHolder.initialize(obreLioFeatureDependencies)
        return ObreLioComponentHolder.component
    }

    fun provideObreLioFeatureDependencies(
        retrofit: Retrofit,
        solnotoLogger: EventLogger,
        trackMapper: TrackMapper
    ): ObreLioDependencies {
        // Passes the logger as the interface's logger property; argument order follows the
        // constructor.
        return ObreLioFeatureDependenciesImpl(
            retrofit,
            solnotoLogger,
            trackMapper
        )
    }

    /**
     * Exposes the three inputs to the feature only through ObreLioDependencies.
     */
    private class ObreLioFeatureDependenciesImpl(
        override val retrofit: Retrofit,
        override val logger: EventLogger,
        override val trackMapper: TrackMapper
    ) : ObreLioDependencies
}
