package app.di2

import app.authorization.di.ProvideEventsFactory
import app.authorization.binding.AuthorizationActivityBridge
import app.authorization.di.AuthTrackingModule
import app.authorization.di.AuthorizationActivityInjector
import com.app.authorization.ui.AuthorizationActivity

/**
 * The e-mail sign-in screen's injector: AuthTrackingModule's presenter over the auth interactor, and the app's event log.
 */
internal class AuthorizationGraph(private val app: DaggerAppComponent) : AuthorizationActivityInjector {

    override fun inject(activity: AuthorizationActivity?) {
        val screen = activity ?: return
        AuthorizationActivityBridge.bindAnalytics(screen, app.eventLogger)
        AuthorizationActivityBridge.bindView(screen, ProvideEventsFactory.provideEvents(AuthTrackingModule(), app.eventLogger, app.authInteractor))
    }
}
