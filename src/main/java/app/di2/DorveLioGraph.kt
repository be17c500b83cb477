package app.di2

import app.dorvelio.di.DorveLioComponent
import app.dorvelio.di.DorveLioModule
import app.dorvelio.di.DorveLioPresentationModule
import app.welmetix.DorveLioFragment
import app.welmetix.FieldAssigner

/**
 * The daily playlist's subcomponent: its page source as DorveLioModule chains it (API, data
 * source, remote and cached repositories, explicit filter), the presenter over it and the list's
 * dependencies.
 */
internal class DorveLioGraph(private val app: DaggerAppComponent) : DorveLioComponent.Factory, DorveLioComponent {

    override fun create(): DorveLioComponent = this

    override fun inject(fragment: DorveLioFragment) {
        val module = DorveLioModule()
        val remote = module.provideDorveLioRepository(
            module.provideDorveLioDataSource(module.provideDorveLioApi(app.mainRetrofit), app.globalIdProvider)
        )
        val source = module.provideGetDorveLioUseCase(
            app.explicitConstraintSettings,
            module.provideNetworkAwareRepository(remote, app.timeKeeper, app.networkConnectionRepository, app.context)
        )
        FieldAssigner.assignContentListDependencies(fragment, app.contentListDependencies)
        FieldAssigner.assignPresenter3(
            fragment,
            DorveLioPresentationModule()
                .providePresenter(source, app.playQueueInteractor, app.playTrackHandler, app.downloadTrackClickHandler)
        )
    }
}
