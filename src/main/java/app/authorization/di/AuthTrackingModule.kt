/*
 * Builds AuthorizationPresenter from an event logger and the auth interactor, exposing it only as
 * AuthorizationView.
 */
package app.authorization.di

import analytics2.EventLogger
import app.authorization.binding.AuthorizationPresenter
import app.authorization.binding.AuthorizationView
import auth.AuthInteractor

class AuthTrackingModule {
    fun provideAuthTracker(
        eventLogger: EventLogger,
        authInteractor: AuthInteractor
    ): AuthorizationView = AuthorizationPresenter(eventLogger, authInteractor)
}
