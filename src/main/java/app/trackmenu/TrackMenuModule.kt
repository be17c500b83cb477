package app.trackmenu

import app.cipher.StatusCheck
import app.data.track.TrackRepository
import app.dialog3.DialogHost
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.track.DeleteTrackClickHandler
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import dagger.Module
import dagger.Provides

/**
 * Provides the track menu's presenter.
 */
@Module
class TrackMenuModule {

  @Provides
  fun provideTrackMenuActions(
      dialogHost: DialogHost,
      downloadTrackClickHandler: DownloadTrackClickHandler,
      deleteTrackClickHandler: DeleteTrackClickHandler,
      statusCheck: StatusCheck,
      trackConstraints: TrackConstraints,
      trackRepository: TrackRepository,
      deleteFromNotSuggestionUseCase: DeleteFromNotSuggestionUseCase,
      deleteFromFavoriteUseCase: DeleteFromFavoriteUseCase,
      addToNotSuggestionUseCase: AddToNotSuggestionUseCase,
      addToFavoriteUseCase: AddToFavoriteUseCase,
  ): TrackMenuActions = TrackMenuPresenter(
      dialogManager = dialogHost,
      trackConstraintHelper = trackConstraints,
      clickDownloadTrackUseCase = downloadTrackClickHandler,
      clickDeleteTrackUseCase = deleteTrackClickHandler,
      networkConnectionRepository = statusCheck,
      trackRepository = trackRepository,
      deleteFromNotSuggestionUseCase = deleteFromNotSuggestionUseCase,
      deleteFromFavoriteUseCase = deleteFromFavoriteUseCase,
      addToNotSuggestionUseCase = addToNotSuggestionUseCase,
      addToFavoriteUseCase = addToFavoriteUseCase,
  )
}
