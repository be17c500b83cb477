package app.config2

import android.content.Context
import app.content.BaseContentListFragment
import app.di2.AppComponentProvider
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import app.playback.Analytics
import app.playback.OnlinePopular

/**
 * The home pager's first tab: the popular tracks. Its presenter and dependencies are set by the
 * graph's fragment injector (through AppFieldSetter) when it is attached.
 */
class PopularFragment : BaseContentListFragment<ListView, ListPresenter<ListView>>(), ListView {

    lateinit var searchListener: PopularPresenter

    @JvmField
    var dependencies: ContentListDependencies? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent
            .fragmentInjectorFactory.create().injectPopularFragment(this)
    }

    override fun prepareContent() {
        Analytics.send(OnlinePopular)
    }

    override fun getDependencies(): ContentListDependencies = dependencies!!

    override fun createPresenter(): ListPresenter<ListView> = searchListener
}
