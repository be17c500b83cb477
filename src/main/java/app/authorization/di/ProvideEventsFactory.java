package app.authorization.di;

import analytics2.EventLogger;

import app.authorization.binding.AuthorizationView;

import auth.AuthInteractor;

import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static helper that builds the tracker from the module; the result goes through Preconditions.checkNotNullFromProvides before it
 * is returned.
 */
public final class ProvideEventsFactory implements e_2<AuthorizationView> {
    
    public static AuthorizationView provideEvents(AuthTrackingModule authTrackingModule, EventLogger eventLogger, AuthInteractor authInteractor) {
        return Preconditions.checkNotNullFromProvides(authTrackingModule.provideAuthTracker(eventLogger, authInteractor));
    }
}
