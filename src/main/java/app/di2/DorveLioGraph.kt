package app.di2

import app.dorvelio.di.ConfigProvider
import app.dorvelio.di.DorveLioComponent
import app.dorvelio.di.DorveLioModule
import app.dorvelio.di.DorveLioPresentationModule
import app.dorvelio.di.FlowProvider
import app.dorvelio.di.PresenterProvider
import app.dorvelio.di.RepositoryProvider
import app.dorvelio.di.SessionProvider
import app.welmetix.DorveLioFragment
import app.welmetix.FieldAssigner

/**
 * The daily playlist's subcomponent: its page source as DorveLioModule chains it (API, data
 * source, remote and cached repositories, explicit filter) through its generated factories, the
 * presenter over it and the list's dependencies.
 */
internal class DorveLioGraph(private val app: DaggerAppComponent) : DorveLioComponent.Factory, DorveLioComponent {

    override fun create(): DorveLioComponent = this

    override fun inject(fragment: DorveLioFragment) {
        val module = DorveLioModule()
        val remote = PresenterProvider.provide(
            module,
            FlowProvider.provide(module, RepositoryProvider.provide(module, app.mainRetrofit), app.globalIdProvider)
        )
        val source = ConfigProvider.provide(
            module,
            app.explicitConstraintSettings,
            SessionProvider.provide(module, remote, app.timeKeeper, app.networkConnectionRepository, app.context)
        )
        FieldAssigner.assignContentListDependencies(fragment, app.contentListDependencies)
        FieldAssigner.assignPresenter3(
            fragment,
            DorveLioPresentationModule()
                .providePresenter(source, app.playQueueInteractor, app.playTrackHandler, app.downloadTrackClickHandler)
        )
    }
}
