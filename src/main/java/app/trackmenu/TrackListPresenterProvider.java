/*
 * Provides TrackMenuActions by passing its ten collaborators, in the same order, to
 * TrackMenuModule.provideTrackMenuActions and returning the result, throwing rather than returning
 * null.
 */
package app.trackmenu;

import app.cipher.StatusCheck;
import app.data.track.TrackRepository;
import app.dialog3.DialogHost;
import app.playlist.favorite.AddToFavoriteUseCase;
import app.playlist.favorite.DeleteFromFavoriteUseCase;
import app.playlist.not_suggestion.AddToNotSuggestionUseCase;
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase;
import app.track.DeleteTrackClickHandler;
import app.track.DownloadTrackClickHandler;
import app.track.constraint.TrackConstraints;
import ok.Factory;
import dagger.internal.Preconditions;

public final class TrackListPresenterProvider implements Factory<TrackMenuActions> {
  
  public static TrackMenuActions providePresenter(
    TrackMenuModule module,
    DialogHost dialogHost,
    DownloadTrackClickHandler downloadTrackClickHandler,
    DeleteTrackClickHandler deleteTrackClickHandler,
    StatusCheck statusCheck,
    TrackConstraints trackConstraints,
    TrackRepository trackRepository,
    DeleteFromNotSuggestionUseCase deleteFromNotSuggestionUseCase,
    DeleteFromFavoriteUseCase deleteFromFavoriteUseCase,
    AddToNotSuggestionUseCase addToNotSuggestionUseCase,
    AddToFavoriteUseCase addToFavoriteUseCase
    
  ) {
    // checkNotNullFromProvides throws when the module returns null, so callers always receive a
    // non-null TrackMenuActions. Each argument passes through unchanged: the module alone decides
    // how they combine, and this method only adds the null check on the result.
    return Preconditions.checkNotNullFromProvides(module.provideTrackMenuActions(dialogHost, 
        downloadTrackClickHandler, 
        deleteTrackClickHandler, 
        statusCheck, 
        trackConstraints, 
        trackRepository, 
        deleteFromNotSuggestionUseCase, 
        deleteFromFavoriteUseCase, 
        addToNotSuggestionUseCase, 
        addToFavoriteUseCase
        
      )
      );
  }
}
