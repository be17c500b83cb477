package app.di2

import com.app.authorization.personinfo.ui.PersonInfoActivity
import personinfo.PersonInfoBinder
import personinfo.di.PersonInfoComponent
import personinfo.di.PersonInfoModule

/**
 * The person info screen's subcomponent: PersonInfoModule's bindings over the application graph's
 * person info, auth chain, purchases and play queue. Each create() gives a fresh one, unscoped.
 */
internal class PersonInfoGraph(private val app: DaggerAppComponent) : PersonInfoComponent.Factory, PersonInfoComponent {

    private val module = PersonInfoModule()

    override fun create(): PersonInfoComponent = this

    override fun inject(activity: PersonInfoActivity) {
        PersonInfoBinder.bind(
            activity,
            module.providePersonInfoPresenter(
                app.personInfoInteractor,
                module.provideAuthInteractor(app.authInteractor),
                module.provideRemoveAccountUseCase(app.authRepository),
                app.purchaseManager,
                app.playQueueInteractor,
            )
        )
    }
}
