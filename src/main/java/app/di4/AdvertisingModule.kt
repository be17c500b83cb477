/*
 * Builds the objects the track list screen needs. Each method only calls a constructor with its
 * parameters and holds no state. ApiService becomes ArtistTracksDataSource, which backs
 * ArtistTracksRepository. The ad bundle is nested inside the track adapter bundle, and that
 * bundle, the list bundle and a NetworkStateManager together form ContentListDependencies. So any
 * container using this module must build them in that order.
 */
package app.di4

import app.artist.ArtistTracksRepository
import app.content.ContentListDependencies
import app.content.ListDependencies
import app.data.source.ArtistTracksDataSource
import app.interactors.DorveLioPrefs
import app.network2.ApiService
import app.playback.MusicServiceConnection
import app.track.constraint.TrackConstraints
import app.tracks.AdvertisingAdapterDependencies
import app.tracks.TrackArrayAdapterDependencies
import app.logging3.AppLogger as EventLogger
import ads.AdPresenter
import network.NetworkStateManager
import settings.RetryPolicy

class AdvertisingModule {

    /**
     * The RetryPolicy parameter is named as adapter preferences. It becomes the second constructor
     * argument, after the presenter.
     */
    fun provideAdvertisingPresenter(
        adPresenter: AdPresenter,
        adAdapterPreferences: RetryPolicy
    ): AdvertisingAdapterDependencies =
        AdvertisingAdapterDependencies(adPresenter, adAdapterPreferences)

    fun provideSolnotoApiDataSource(solnotoApi: ApiService): ArtistTracksDataSource =
        ArtistTracksDataSource(solnotoApi)

    fun provideArtistTracksRepository(
        artistTracksDataSource: ArtistTracksDataSource
    ): ArtistTracksRepository = ArtistTracksRepository(artistTracksDataSource)

    /**
     * Takes NetworkStateManager directly as well as inside ListDependencies, so the container has
     * to supply it to both this method and provideSolnotoListDependencies.
     */
    fun provideTrackArrayAdapter(
        trackArrayAdapterDependencies: TrackArrayAdapterDependencies,
        solnotoListDependencies: ListDependencies,
        networkStateManager: NetworkStateManager,
    ): ContentListDependencies = ContentListDependencies(
        trackArrayAdapterDependencies,
        solnotoListDependencies,
        networkStateManager
    )

    /**
     * Takes the ad bundle from provideAdvertisingPresenter, so the ad setup becomes part of every
     * track adapter built from these dependencies.
     */
    fun provideTrackArrayAdapterDependencies(
        trackConstraintHelper: TrackConstraints,
        isNeedToShowDorveLioInfoUseCase: DorveLioPrefs,
        advertisingAdapterDependencies: AdvertisingAdapterDependencies,
    ): TrackArrayAdapterDependencies = TrackArrayAdapterDependencies(
        trackConstraintHelper,
        isNeedToShowDorveLioInfoUseCase,
        advertisingAdapterDependencies
    )

    fun provideSolnotoListDependencies(
        musicServiceConnection: MusicServiceConnection,
        networkStateManager: NetworkStateManager,
        solnotoLogger: EventLogger
    ): ListDependencies = ListDependencies(musicServiceConnection, networkStateManager, solnotoLogger)
}
