package app.di2

import app.di4.DorveLioModule
import app.di4.DownloadServiceFactory
import app.di4.RequestFactory2
import app.dorvelio.di.DorveLioComponent
import app.dorvelio.di.DorveLioPresentationModule
import app.dorvelio.di.PresenterContractProvider
import app.welmetix.DorveLioFragment
import app.welmetix.FieldAssigner

/**
 * The daily playlist's subcomponent: its page source from the daily playlist feature's component
 * (app.di4.DorveLioModule over the app's network, time, id, content settings and context), the
 * presenter over it and the list's dependencies.
 */
internal class DorveLioGraph(private val app: DaggerAppComponent) : DorveLioComponent.Factory, DorveLioComponent {

    override fun create(): DorveLioComponent = this

    override fun inject(fragment: DorveLioFragment) {
        val module = DorveLioModule()
        val dependencies = DownloadServiceFactory.provideTrackPlaylistFeatureDependencies(
            module, app.mainRetrofit, app.globalIdProvider, app.timeKeeper, app.networkConnectionRepository,
            app.explicitConstraintSettings, app.context
        )
        val source = RequestFactory2.provideDorveLioPaginationProvider(module, dependencies).paginationSource
        FieldAssigner.assignContentListDependencies(fragment, app.contentListDependencies)
        FieldAssigner.assignPresenter3(
            fragment,
            PresenterContractProvider.provide(
                DorveLioPresentationModule(), source, app.playQueueInteractor, app.playTrackHandler, app.downloadTrackClickHandler
            )
        )
    }
}
