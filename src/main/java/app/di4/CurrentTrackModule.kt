/*
 * A Dagger module for information about the current track. It exposes two in-memory sources and
 * builds CurrentTrackInfoRepository over a CurrentTrackInfoSource. It also stacks use cases:
 * GetCurrentPlayingTrackUseCase is built on GetCurrentPlayingTrackInfoUseCase, which reads
 * CurrentPlayingTrackRepository, while the metadata use case reads
 * CurrentPlayingTrackMetaDataRepository on its own.
 */
package app.di4

import nowplaying.InMemoryCurrentTrackInfoSource
import nowplaying.InMemoryCurrentTrackMetaSource
import nowplaying.CurrentTrackInfoRepository
import nowplaying.CurrentTrackInfoSource
import repository.CurrentPlayingTrackMetaDataRepository
import repository.CurrentPlayingTrackRepository
import app.playback2.GetCurrentPlayingTrackInfoUseCase
import app.playback2.GetCurrentPlayingTrackMetaDataUseCase
import app.playback2.GetCurrentPlayingTrackUseCase
import dagger.Module
import dagger.Provides

@Module
class CurrentTrackModule {

    @Provides
    fun provideCurrentTrackInfoStub(): InMemoryCurrentTrackInfoSource {
        // The source is referenced by name rather than constructed, so every injection receives
        // the same instance and shares its state.
        return InMemoryCurrentTrackInfoSource
    }

    @Provides
    internal fun provideCurrentTrackInfoEmpty(): InMemoryCurrentTrackMetaSource {
        // Uses the same shared-instance pattern as the info source above.
        return InMemoryCurrentTrackMetaSource
    }

    @Provides
    internal fun provideCurrentTrackInfoRepository(
        currentPlayingTrackInfoDataSource: CurrentTrackInfoSource
    ): CurrentTrackInfoRepository {
        // Takes its source through the CurrentTrackInfoSource interface, so the concrete source is
        // whatever the graph binds to that type.
        return CurrentTrackInfoRepository(
            inMemoryCurrentPlayingTrackInfoDataSource = currentPlayingTrackInfoDataSource
        )
    }

    @Provides
    fun provideGetCurrentPlayingTrackInfoUseCase(
        currentPlayingTrackRepository: CurrentPlayingTrackRepository
    ): GetCurrentPlayingTrackInfoUseCase {
        return GetCurrentPlayingTrackInfoUseCase(
            currentPlayingTrackRepository = currentPlayingTrackRepository
        )
    }

    @Provides
    fun provideGetCurrentPlayingTrackMetaDataUseCase(
        currentPlayingTrackMetadataRepository: CurrentPlayingTrackMetaDataRepository
    ): GetCurrentPlayingTrackMetaDataUseCase {
        return GetCurrentPlayingTrackMetaDataUseCase(
            currentPlayingTrackMetaDataRepository = currentPlayingTrackMetadataRepository
        )
    }

    @Provides
    fun provideGetCurrentPlayingTrackUseCase(
        getCurrentPlayingTrackInfoUseCase: GetCurrentPlayingTrackInfoUseCase
    ): GetCurrentPlayingTrackUseCase {
        // Builds on the info use case rather than reading a repository directly.
        return GetCurrentPlayingTrackUseCase(
            getCurrentPlayingTrackInfoUseCase = getCurrentPlayingTrackInfoUseCase
        )
    }

}
