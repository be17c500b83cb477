package app.di2

import app.authorization.di.ProvideConfigFactory
import app.authorization.di.ProvideSessionFactory
import app.authorization.binding.PhoneActivityBridge
import app.authorization.di.PhoneBindingModule
import app.authorization.di.PhoneNumberBindingActivityInjector
import app.network.ApiFactory
import com.app.authorization.ui.PhoneNumberBindingActivity

/**
 * The phone binding screen's injector: PhoneBindingModule's session service over the stored person
 * and the auth API's phone binding.
 */
internal class PhoneNumberBindingGraph(private val app: DaggerAppComponent) : PhoneNumberBindingActivityInjector {

    private val module = PhoneBindingModule()

    override fun inject(activity: PhoneNumberBindingActivity?) {
        val screen = activity ?: return
        PhoneActivityBridge.bindSessionService(
            screen,
            ProvideSessionFactory.provideSession(
                module, app.personInfoRepository, ProvideConfigFactory.provideConfig(module, ApiFactory.getCachedAuthApi())
            )
        )
    }
}
