/*
 * Hosts the novelty track list on the shared content list fragment. onAttach fills both lateinit
 * fields through the app component's fragment injector, and getDependencies and createPresenter
 * just return them, so calling either before onAttach throws an uninitialized-property error.
 * onCreate shows the place dialog for the novelty analytics screen, and prepareContent only sends
 * an analytics event.
 */
package app.novelty.presentation

import analytics.AnalyticsScreen
import android.content.Context
import android.os.Bundle
import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import app.di2.AppComponentProvider
import app.extensions.showPlaceDialog
import app.playback.Analytics
import app.playback.PrepareTracksScreenStrategy

class NoveltyFragment : BaseContentListFragment<ListView, ListPresenter<ListView>>(),
    ListView {

    lateinit var contentFreshPresenter: ContentFreshPresenter

    lateinit var baseContentListDependencies: ContentListDependencies

    override fun prepareContent() {
        Analytics.send(PrepareTracksScreenStrategy)
    }

    override fun getDependencies(): ContentListDependencies {
        return baseContentListDependencies
    }

    override fun createPresenter(): ListPresenter<ListView> {
        return contentFreshPresenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails unless the application object implements AppComponentProvider.
        val component = (context.applicationContext as AppComponentProvider)
            .appComponent
        component.fragmentInjectorFactory.create().injectContentFreshFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPlaceDialog(AnalyticsScreen.NOVELTY)
    }
}
