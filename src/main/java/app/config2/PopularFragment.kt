package app.config2

import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import app.playback.Analytics
import app.playback.OnlinePopular

/**
 * The home pager's first tab: the popular tracks. Its presenter and dependencies are set from
 * outside (AppFieldSetter) before it is attached.
 */
class PopularFragment : BaseContentListFragment<ListView, ListPresenter<ListView>>(), ListView {

    lateinit var searchListener: PopularPresenter

    @JvmField
    var dependencies: ContentListDependencies? = null

    override fun prepareContent() {
        Analytics.send(OnlinePopular)
    }

    override fun getDependencies(): ContentListDependencies = dependencies!!

    override fun createPresenter(): ListPresenter<ListView> = searchListener
}
