/*
 * Shows this screen's track list and remembers whether its playlist is cold or hot. The presenter
 * and dependencies are lateinit and filled from the application's component in onAttach, so they
 * must be injected before createPresenter or getDependencies is called. The presenter sends the
 * list through showTracks and the type through updatePlaylistType, which stores it for the place
 * dialog and redraws the adapter's section.
 */
package app.welmetix

import analytics.AnalyticsScreen
import android.content.Context
import android.os.Bundle
import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.extensions.showPlaceDialog
import app.playback.Analytics
import app.playback.OnlineDorveLio
import app.di2.AppComponentProvider as IApplicationComponentProvider
import net.solnoto.core.model.Track

class DorveLioFragment : BaseContentListFragment<DorveLioView, ListPresenter<DorveLioView>>(), DorveLioView
{
	// Null until the first updatePlaylistType call, and getPlaylistType turns null into an empty
	// label.
	private var coldPlaylist: Boolean? = null
	lateinit var presenter: DorveLioPresenterContract
	lateinit var baseContentListDependencies: ContentListDependencies
	
	override fun getDependencies(): ContentListDependencies = baseContentListDependencies
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		injectDependencies(context)
	}
	
	private fun injectDependencies(context: Context)
	{
		
		val component = (context.applicationContext as IApplicationComponentProvider).appComponent
		val fragmentComponent = component.dorveLioFactory.create()
		fragmentComponent.inject(this)
	}
	
	override fun prepareContent()
	{
		Analytics.track(OnlineDorveLio(0))
	}
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		showPlaceDialog(
			AnalyticsScreen.WELMETIX
		) { getPlaylistType() }
	}

	// Place label read lazily: empty while the type is unknown, else cold or hot.
	fun getPlaylistType(): String = if (coldPlaylist == null) "" else if (coldPlaylist == true) "cold" else "hot"
	
	override fun onResume()
	{
		super.onResume()
		// Runs on every resume, not only the first, so coming back to the screen reloads the list.
		presenter.reload()
	}
	
	override fun createPresenter(): ListPresenter<DorveLioView> = presenter
	override fun showTracks(tracks: List<Track>)
	{
		adapter?.replaceItems(tracks)
	}
	override fun updatePlaylistType(isColdPlaylist: Boolean)
	{
		coldPlaylist = isColdPlaylist
		adapter?.clearDorveLioSection()
		adapter?.showDorveLioSection(isColdPlaylist)
	}
}
