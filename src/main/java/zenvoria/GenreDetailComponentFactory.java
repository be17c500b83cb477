/*
 * Factory that holds Dagger providers for the genre use case, play-queue interactor, play handler
 * and download handler, and builds a ContentGenreListPresenter for a given string by calling get
 * on each provider. The static create builds the factory, and newGenreDetail builds a presenter
 * directly from instances without providers.
 */
package zenvoria;

import dagger.internal.Provider;

import genres.GenreDetailUseCase;

import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

import app.flags.mapping.PlayQueueInteractor;

import com.app.genre_detail.ContentGenreListPresenter;

public final class GenreDetailComponentFactory {
    /**
     * The four providers hold, in order, the use case, the play-queue interactor, the play handler
     * and the download handler, and build passes them to the presenter in that order.
     */
    private final Provider<GenreDetailUseCase> cacheProvider;
    private final Provider<PlayQueueInteractor> repositoryProvider;
    private final Provider<PlayTrackHandler> mapperProvider;
    private final Provider<DownloadTrackClickHandler> resourceProvider;

    public GenreDetailComponentFactory(Provider<GenreDetailUseCase> cacheProvider, Provider<PlayQueueInteractor> repositoryProvider, Provider<PlayTrackHandler> mapperProvider, Provider<DownloadTrackClickHandler> resourceProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
    }

    public static GenreDetailComponentFactory create(Provider<GenreDetailUseCase> cacheProvider, Provider<PlayQueueInteractor> repositoryProvider, Provider<PlayTrackHandler> mapperProvider, Provider<DownloadTrackClickHandler> resourceProvider) {
        return new GenreDetailComponentFactory(cacheProvider, repositoryProvider, mapperProvider, resourceProvider);
    }

    public static ContentGenreListPresenter newGenreDetail(String str, GenreDetailUseCase genreDetailUseCase, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        return new ContentGenreListPresenter(str, genreDetailUseCase, playQueueInteractor, playTrackHandler, downloadTrackClickHandler);
    }

    /**
     * The providers are read at build time, not at construction, so each presenter gets whatever
     * instance its provider returns at that moment. The string goes first, as the presenter's
     * first constructor argument.
     */
    public ContentGenreListPresenter build(String str) {
        return newGenreDetail(str, this.cacheProvider.get(), this.repositoryProvider.get(), this.mapperProvider.get(), this.resourceProvider.get());
    }
}
