/*
 * Dagger module that builds the feed chain: ApiService feeds FeedElementDataSource, which with the
 * Context feeds FeedElementCoroutineInteractor, which the presenter receives. None of these
 * provider methods is scoped, so Dagger builds a fresh instance for each request.
 */
package app.di3

import android.content.Context
import app.cipher.StatusCheck
import app.feed.interactor.FeedElementCoroutineInteractor
import app.feed.presentation.FeedElementPresenter
import app.feed.presentation.PlaylistTracksPresenter
import app.feed.repository.FeedElementDataSource
import app.flags.mapping.PlayQueueInteractor
import app.network2.ApiService
import app.track.PlayTrackHandler
import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideFeedElementInteractor(applicationContext: Context,  dataSourceCoroutine: FeedElementDataSource): FeedElementCoroutineInteractor{
        return FeedElementCoroutineInteractor(applicationContext, dataSourceCoroutine )
    }

    @Provides
    fun provideFeedElementDataSource(solnotoApi: ApiService): FeedElementDataSource{
        return FeedElementDataSource(solnotoApi)
    }

    /**
     * Binds the PlaylistTracksPresenter type to a FeedElementPresenter; the constructor takes the
     * queue interactor before the play handler, the reverse of this method's parameter order.
     */
    @Provides
    fun providePlaylistTracksPresenter(interactor: FeedElementCoroutineInteractor, netConnectionRepository: StatusCheck, clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler, changePlayQueueUseCase: PlayQueueInteractor): PlaylistTracksPresenter{

        return FeedElementPresenter(interactor, netConnectionRepository, changePlayQueueUseCase, clickOnTrackToPlayOrPauseUseCase)
    }
}
