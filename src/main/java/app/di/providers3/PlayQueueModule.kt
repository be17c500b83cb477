/*
 * Builds the play-queue objects: one factory makes a PlayQueueRepository from a metadata data
 * source and track constraints, and the other two wrap such a repository in an interactor or a
 * place provider, so the repository has to be built first.
 */
package app.di.providers3

import app.flags.mapping.PlaceProvider
import app.flags.mapping.PlayQueueInteractor
import app.flags.mapping.PlayQueueInteractorImpl
import app.flags.mapping.PlayQueueRepository
import app.flags.mapping.RepositoryPlaceProvider
import app.playback.MetadataDataSource
import app.playqueue.data.PlayQueueRepositoryImpl
import app.track.constraint.TrackConstraints

class PlayQueueModule {

    /**
     * Returns an interactor, not a repository; the interactor wraps the given repository.
     */
    fun providePlayQueueRepository(playQueueRepository: PlayQueueRepository): PlayQueueInteractor =
        PlayQueueInteractorImpl(playQueueRepository)

    fun providePlayQueueStore(playQueueRepository: PlayQueueRepository): PlaceProvider =
        RepositoryPlaceProvider(playQueueRepository)

    fun provideMetadataRepository(
        metadataDataSource: MetadataDataSource,
        trackConstraintHelper: TrackConstraints
    ): PlayQueueRepository = PlayQueueRepositoryImpl(
        metadataDataSource = metadataDataSource,
        trackConstraintHelper = trackConstraintHelper
    )
}
