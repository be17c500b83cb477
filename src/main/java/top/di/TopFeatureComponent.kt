package top.di

import app.topfeature.TopFeature
import app.toptracks.TopTracksDataSource
import app.toptracks.TopTracksRepository
import app.toptracks.TrackPageApi

/**
 * The top feature's component over the dependencies the app hands it: the popular tracks, the API's
 * "top" pages through their data source and repository.
 */
internal class TopFeatureComponent(
    private val dependencies: TopFeatureComponentDependencies
) : TopFeature {

    override val topTracksRepository: TopTracksRepository by lazy {
        TopTracksRepository(
            TopTracksDataSource(
                dependencies.retrofit.create(TrackPageApi::class.java),
                dependencies.trackMapper,
                dependencies.solnotoLogger
            )
        )
    }
}
