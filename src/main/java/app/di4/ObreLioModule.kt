/*
 * Connects the ObreLio feature to the app. Retrofit, the logger and the track mapper are packed
 * into ObreLioDependencies and handed to the global ObreLioComponentHolder. The component read
 * back from the holder is returned as MusicSetsComponentApi.
 */
package app.di4

import app.di6.ObreLioComponentHolder
import app.di6.ObreLioDependencies
import app.logging3.AppLogger
import app.model.TrackMapper
import musicset.api.MusicSetsComponentApi
import retrofit2.Retrofit

class ObreLioModule {

    fun provideObreLioFeature(
        obreLioFeatureDependencies: ObreLioDependencies
    ): MusicSetsComponentApi {
        // initialize runs before getComponent, so the holder already has these dependencies when
        // the component is requested. The holder is shared global state, and each call here passes
        // it the given bundle again.
        ObreLioComponentHolder.initialize(obreLioFeatureDependencies)
        return ObreLioComponentHolder.getComponent()
    }

    fun provideObreLioFeatureDependencies(
        retrofit: Retrofit,
        solnotoLogger: AppLogger,
        trackMapper: TrackMapper
    ): ObreLioDependencies {
        // The private implementation keeps the feature from seeing anything beyond the three
        // overridden properties.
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
        override val logger: AppLogger,
        override val trackMapper: TrackMapper
    ) : ObreLioDependencies
}
