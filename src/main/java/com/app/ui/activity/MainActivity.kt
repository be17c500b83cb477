/*
 * Runs the app's main screen: a pager whose adapter and tabs change with the current mode (home,
 * my music, play history, feed), a toolbar that can switch to a search line, a navigation drawer
 * and a mini player. Every mode change goes through applyMode, which pops the fragment back stack,
 * installs a new adapter, saves the mode to AppPreferences and rebuilds the tabs.
 * onResumeFragments calls restoreScreen, which uses those saved preferences and startId to pick
 * the screen to show. The shared screenState decides whether search is open; it drives the options
 * menu, the keyboard after toolbar animations and the SearchModeListener callbacks. The companion
 * builds the intents that other screens use to open this activity.
 */
package com.app.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import about.AboutScreenLauncher
import account.AccountHeader
import app.tracks.MainSectionsPagerAdapter as HomePagerAdapter
import pager.FragmentPagerBase as MainPagerAdapter
import app.tracks.MainTabsAdapter as MyMusicPagerAdapter
import app.tracks.SearchPagerAdapter as OnlineSearchPagerAdapter
import analytics.Analytics
import badge.BadgeHelper
import com.app.App
import app.playhistory.PlayHistoryPagerAdapter as PlayHistoryPageAdapter
import com.app.authorization.personinfo.ui.PersonInfoActivity
import com.app.authorization.ui.AuthorizationMethodsActivity
import com.app.data.work.MusicScanWorker
import net.solnoto.feature.music_set.api.MusicSet
import com.app.model.DelayAutoCompleteTextView
import com.app.services.DeviceMessagingService
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.custom.PaginableViewPager
import com.app.ui.fragments.ZNPlayerFragmentActivity
import com.app.ui.fragments.SolnotoListFragment
import com.google.android.material.tabs.TabLayout
import config.ConfigData
import consent.ConsentDialogProvider
import app.navigation.ScreenFactory as DeepLinksInteractor
import di.MainActivityModule
import dialogs.DialogFactory
import dialogs.DialogProvider
import downloads.DownloadQueueManager
import app.navigation_view.NavigationViewController
import events.EventExtras
import app.news.ui.FeedPagerAdapter
import free.solnoto.net.R
import indexing.IndexingService
import infodialog.InfoDialogProvider
import inappmessage.InAppMessageUiElement
import app.sharing.ShareIntentHandler as IntentHandler
import invite.InviteFriendsLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location.LocationPermissionCallback
import app.dialog2.LocationPermissionDialog
import navigation2.NavigationMenuInteractor as NavigationDisabledItemIndexInteractor
import navigation2.BooleanCondition as NeedShowHamburgerBadgeIconUseCase
import net.solnoto.mobile.ui.player.MiniPlayerView
import net.solnoto.mobile.ui.widget.CompositeToolbar
import notice.NoticeDialogFragment
import app.monitoring.MonitoringReader as PerformanceMonitoringReadableSettings
import app.monitoring.NoOpMonitoringToggle as PerformanceMonitoringService
import app.permissions.MediaStoragePermissions as RequiredPermissionsChecker
import app.authorization.personinfo.PersonInfoInteractor
import app.premium.domain.PremiumNotifyCheck as NeedPremiumNotifyUseCase
import provider.AppProvider
import remoteconfig.RemoteConfig
import resumedialog.ResumeDialogProvider
import search.SearchInfo
import sections.HomeTab
import sections.HomeSection
import sections.Section
import settings.AppPreferences
import settings.UserSettings
import startupdialog.StartupDialogProvider
import app.content.TabSelectionListener as TabSelectedCallbacks
import timing.TimeSource
import update.UpdateDialogProvider
import utils.Logger
import utils.Utils
import app.main.listeners.MainClickListener
import app.main.listeners.MainContentInsetsHandler
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.playhistory.PlayHistoryClearer
import model.PersonInfo
import pager.PagerAdapterFactory
import useractivity.PlaybackService
import app.main.listeners.MainDismissListener
import app.main.listeners.MainItemClickListener
import app.main.listeners.MainSelectionListener
import java.util.Timer
import java.util.TimerTask

/**
 * Also serves as the listener for remote config and for shared intents; onConfigReady is the
 * remote config callback, and handleIntent passes this activity to IntentHandler as the
 * ShareListener.
 */
class MainActivity : ZNPlayerFragmentActivity(), RemoteConfig.Listener, IntentHandler.ShareListener {

	/**
	 * Each intent builder puts a start id extra and, except for searchTextIntent, a mode extra.
	 * Some also add a section extra. The extra keys are built from a package string joined with
	 * the words below.
	 */
	companion object Launcher {

		private const val TAG = "MainActivity"
		private const val EXTRA_SEARCH_TEXT = "EXTRA_SEARCH_TEXT"
		private const val mainActivityMode = "free.solnoto.net" + "main" + "ActivityMode"
		private const val mainActivitySection = "free.solnoto.net" + "main" + "ActivitySection"
		/**
		 * applyMode saves these values through AppPreferences, and restoreLastMode and
		 * selectNavigationItem read them back, so changing a value changes how a saved mode is
		 * read. No mode uses the value 2.
		 */
		private const val MODE_HOME = 0
		private const val MODE_PLAYLIST = 1
		private const val MODE_PLAY_HISTORY = 3
		private const val MODE_FEED = 4
		private const val MODE_SEARCH = 5
		/**
		 * screenState only ever holds one of these two values: SC_SEARCH while the toolbar shows
		 * the search line and SC_NORMAL otherwise.
		 */
		private const val SC_SEARCH = 6590
		private const val SC_NORMAL = 6591
		/**
		 * openMusicSet sets startId to PERFORM_ACTION_START_MUSIC_SET, and restoreScreen and
		 * restoreLastMode compare startId against both values.
		 */
		private const val PERFORM_ACTION_START_MUSIC_SET = 101
		private const val PERFORM_ACTION_OPEN_PLAYLISTS = 102

		fun feedIntent(context: Context): Intent {
			val intent = Intent(context, MainActivity::class.java)
			intent.putExtra("com.app.EXTRA_START_ID", 104)
			intent.putExtra(mainActivityMode, MODE_FEED)
			return intent
		}

		fun searchIntent(context: Context): Intent {
			val intent = Intent(context, MainActivity::class.java)
			intent.putExtra("com.app.EXTRA_START_ID", 104)
			intent.putExtra(mainActivityMode, MODE_SEARCH)
			return intent
		}

		/**
		 * Unlike the other builders, this one carries the query text and a different start id, and
		 * it sets no mode extra.
		 */
		fun searchTextIntent(context: Context, searchText: String?): Intent {
			val intent = Intent(context, MainActivity::class.java)
			intent.putExtra(EXTRA_SEARCH_TEXT, searchText)
			intent.putExtra("com.app.EXTRA_START_ID", 103)
			return intent
		}

		fun playlistSectionIntent(context: Context, section: Int): Intent {
			val intent = Intent(context, MainActivity::class.java)
			intent.putExtra("com.app.EXTRA_START_ID", 104)
			intent.putExtra(mainActivityMode, MODE_PLAYLIST)
			intent.putExtra(mainActivitySection, section)
			return intent
		}

		/**
		 * The section extra is the Section's position, meaning the page index in the home pager.
		 */
		fun homeSectionIntent(context: Context, section: Section): Intent {
			val intent = Intent(context, MainActivity::class.java)
			intent.putExtra("com.app.EXTRA_START_ID", 104)
			intent.putExtra(mainActivityMode, MODE_HOME)
			intent.putExtra(mainActivitySection, section.position)
			return intent
		}

		/** Pads the view's bottom with the navigation bar; the insets go on to the other views. */
		@JvmStatic
		fun applyNavigationBarPaddingStatic(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
			// Left, top and right padding stay as they are, and only the bottom padding is
			// replaced, so calling this again sets the same bottom value instead of adding to it.
			view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight,
				insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
			return insets
		}

		/** The signed-in person's info, read anew on each call. */
		@JvmStatic
		fun getUserSession(activity: MainActivity): PersonInfo = activity.personInfoInteractor.getPersonInfo()

		/**
		 * Goes through searchTextIntent, so the query travels with the intent but no mode is set.
		 */
		fun startSearch(context: Context, searchText: String?) {
			context.startActivity(searchTextIntent(context, searchText))
		}

		/** The intents under the names the other screens and the deep links call them by. */
		val intentFactory: Launcher get() = this

		/**
		 * Works like the other builders but takes the mode from the caller. For example,
		 * createIntent(ctx, 3) puts mode 3, which applyMode treats as play history.
		 */
		fun createIntent(context: Context, mode: Int): Intent =
			Intent(context, MainActivity::class.java).putExtra("com.app.EXTRA_START_ID", 104).putExtra(mainActivityMode, mode)

		/**
		 * This function and the next are both aliases of homeSectionIntent and produce the same
		 * extras.
		 */
		fun createHomeSectionIntent(context: Context, section: Section): Intent = homeSectionIntent(context, section)

		fun createSectionIntent(context: Context, section: Section): Intent = homeSectionIntent(context, section)

		/** The home pager at the page of that position. */
		fun createTabIntent(context: Context, position: Int): Intent = createIntent(context, MODE_HOME).putExtra(mainActivitySection, position)

		fun createPlaylistSectionIntent(context: Context, section: Int): Intent = playlistSectionIntent(context, section)

		/** My music on its first page, the player's list of downloaded tracks. */
		fun createPlayerIntent(context: Context): Intent = playlistSectionIntent(context, 0)

		/** My music on its playlists page. */
		fun createQueueIntent(context: Context): Intent = playlistSectionIntent(context, 1)
	}

	/**
	 * finishOpenSearch calls onSearchOpened and closeSearch calls onSearchClosed.
	 * addSearchModeListener also calls one of the two at once, to match the current state.
	 */
	interface SearchModeListener {
		fun onSearchOpened()
		fun onSearchClosed()
	}

	/**
	 * setupNavigationDrawer registers this callback, and onDestroy removes it.
	 */
	inner class DrawerCallback : DrawerLayout.DrawerListener {
		override fun onDrawerOpened(drawerView: View) {
			handleDrawerOpened()
			// After the premium notice is marked shown, the hamburger icon and app badge are
			// worked out again, so they can change as soon as the drawer opens.
			if (isPremiumRequired) {
				navigationViewController.markPremiumNotifyShown()
				applyHamburgerIcon()
			}
		}

		override fun onDrawerClosed(drawerView: View) {
			handleDrawerClosed()
		}

		override fun onDrawerStateChanged(newState: Int) {}
		override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

		}
	}

	/**
	 * Only openMusicSet assigns this field, and only openStartMusicSet reads it. openStartMusicSet
	 * runs only when startId equals PERFORM_ACTION_START_MUSIC_SET, which openMusicSet sets
	 * together with this field, so the field is assigned before it is read.
	 */
	private lateinit var startActivityMusicSetBean: MusicSet
	private lateinit var indexingService: IndexingService
	/**
	 * This class never assigns the non-view lateinit services declared here and further down. The
	 * inject call in setupServices is what fills them, so it has to run at the start of onCreate,
	 * before anything reads them.
	 */
	lateinit var performanceMonitoringService: PerformanceMonitoringService
	lateinit var performanceMonitoringSettings: PerformanceMonitoringReadableSettings
	private lateinit var inAppMessageUiElement: InAppMessageUiElement
	private lateinit var toolbar: CompositeToolbar
	private lateinit var tabLayoutGroup: View
	private lateinit var drawerLayout: DrawerLayout
	lateinit var remoteConfig: RemoteConfig
	private lateinit var tabLayout: TabLayout
	/**
	 * onCreate creates this adapter once. openSearch puts it into the pager in home and feed
	 * modes, and closeSearch later swaps it out by calling applyMode again.
	 */
	private lateinit var solnotoSearchPagerAdapter: OnlineSearchPagerAdapter
	lateinit var atvSearch: DelayAutoCompleteTextView
	private lateinit var pager: PaginableViewPager
	private var supportBar: ActionBar? = null
	private var screenState = SC_NORMAL
	/**
	 * exitTimer works with exitPending to make back need two presses within 3000 ms before the
	 * activity closes.
	 */
	private var exitTimer: Timer? = null
	private var startId = 0
	/**
	 * applyMode writes this field and the saved preference together. search() may set it to
	 * MODE_HOME directly without changing the adapter.
	 */
	private var mode = MODE_HOME

	private lateinit var navigationViewController: NavigationViewController
	private var exitPending = false
	/**
	 * Makes showDialogs show only one dialog at a time. It is set before show() and cleared here
	 * only when showing throws.
	 */
	var dialogShowing = false
	/**
	 * Holds the latest value collected from the feed view model flow in onCreate. The resume
	 * dialog lambda reads it when called, not when the dialog provider is built.
	 */
	private var currentSearchInfo: SearchInfo? = null
	/**
	 * A plain list with no duplicate check, so a listener added twice is notified twice until it
	 * is removed.
	 */
	private val searchModeListeners: MutableList<SearchModeListener> = ArrayList()
	private val tabSelectedCallbacks = TabSelectedCallbacks()
	private val drawerListener: DrawerCallback = DrawerCallback()
	/**
	 * Besides the pager, resetToHome and handlePageSetting call this listener directly for page 0,
	 * which the pager may not report as a new selection. Each call sends analytics, saves the page
	 * and tells the page change handler.
	 */
	private val pageChangeListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
		override fun onPageSelected(position: Int) {
			trackSectionClick(position)
			AppPreferences.setCurrentPage(this@MainActivity, position)
			getPageChangeHandler()?.onPageChanged(isPageSwitch = true)
		}
	}
	/**
	 * The toolbar animation listener sets this to true while an animation runs in play-history
	 * mode, so isMainScreenActive is false and the clear-history menu item is hidden.
	 */
	private var toolbarBusy = false
	/**
	 * Passed to LocationPermissionDialog and to the permission helper's result handling, so both
	 * routes lead back to the check and request methods below.
	 */
	private val permissionCallback = object : LocationPermissionCallback {
		override fun onLocationCheckRequested() {
			checkLocationPermission()
		}

		override fun onLocationPermissionRequested() {
			requestLocationPermission()
		}
	}

	lateinit var needShowHamburgerBadgeIconUseCase: NeedShowHamburgerBadgeIconUseCase
	lateinit var needPremiumNotifyUseCase: NeedPremiumNotifyUseCase
	lateinit var navigationDisabledItemIndexInteractor: NavigationDisabledItemIndexInteractor
	lateinit var personInfoInteractor: PersonInfoInteractor
	lateinit var deepLinksInteractor: DeepLinksInteractor
	lateinit var clearHistoryUseCase: PlayHistoryClearer
	lateinit var faqRoute: PagerAdapterFactory
	lateinit var launchUserActivityEventSendPeriodicWorkerUseCase: PlaybackService
	override lateinit var miniPlayerView: MiniPlayerView
	/**
	 * Clear-history is offered only in play-history mode with search closed and no toolbar
	 * animation running. For example, it is hidden while the search line animates in.
	 */
	private val canClearHistory: Boolean
		get() = mode == MODE_PLAY_HISTORY && isMainScreenActive

	private val isPlaylistMode: Boolean
		get() = mode == MODE_PLAYLIST

	val isSearchTextEmpty: Boolean
		get() = TextUtils.isEmpty(atvSearch.text)

	private val isPremiumRequired: Boolean
		get() = needPremiumNotifyUseCase.invoke()

	/**
	 * True when the pager has no adapter and the search field is empty. onCreate sets no adapter,
	 * so the first restoreScreen after onCreate goes to restoreLastMode.
	 */
	private val isPagerEmpty: Boolean
		get() = pager.adapter == null && isSearchTextEmpty

	private val isMainScreenActive: Boolean
		get() = screenState == SC_NORMAL && !toolbarBusy

	/**
	 * Calls resetToHome after applyMode, so a drawer switch always starts at page 0 and saves page
	 * 0, even if applyMode returned early because state was saved.
	 */
	private fun switchMode(mode: Int) {
		applyMode(mode)
		resetToHome()
	}

	/**
	 * Only page 0 is reported by hand, because selecting the page the pager already shows may not
	 * raise a selection event.
	 */
	private fun handlePageSetting(currentPageSetting: Int) {
		if (currentPageSetting == 0) {
			pageChangeListener.onPageSelected(0)
		}
	}

	/**
	 * The first tap opens search. Once search is open, taps only bring the keyboard back.
	 */
	fun onSearchFieldClicked(view: View) {
		if (!isSearchActive) {
			openSearch()
		} else {
			Utils.showKeyboard(atvSearch)
		}
	}

	private fun requestLocationPermission() {
		AppProvider.get(this).permissionHelper.requestLocationPermission(this)
	}

	private fun checkLocationPermission() {
		AppProvider.get(this).permissionHelper.checkLocationPermission(this)
	}

	/**
	 * The component is extended with a module that holds this activity and then injects this
	 * activity's fields. Every injected field read in onCreate depends on this running first.
	 */
	private fun setupServices() {
		AppProvider.get(this).appComponent
			.plus(MainActivityModule(this))
			.inject(this)
	}

	/**
	 * The stored period is multiplied by 3,600,000 ms; for example, 24 becomes 86,400,000 ms. A
	 * value of -1 turns the feature off. When the period has passed since the last recorded time,
	 * the time is reset, home mode is applied and the popular page is selected, and restoreScreen
	 * then stops.
	 */
	private fun shouldShowPopularSection(): Boolean {
		val showPopularPeriodInMin = AppPreferences.getShowPopularPeriod(this)
		if (showPopularPeriodInMin != -1L) {
			val showPopularPeriod = showPopularPeriodInMin * 60L * 60L * 1000L
			val currentTime = System.currentTimeMillis()
			val lastShowPopularTime = AppPreferences.getLastShowPopularTime(this)
			// On the first run with a period set, only the current time is recorded, so popular is
			// not forced until a full period has passed.
			if (lastShowPopularTime == -1L) {
				AppPreferences.setLastShowPopularTime(this, currentTime)
			} else {
				if (currentTime - lastShowPopularTime >= showPopularPeriod) {
					AppPreferences.setLastShowPopularTime(this, currentTime)
					applyMode(MODE_HOME)
					pager.currentItem = HomeSection.SECTION_POPULAR.position
					return true
				}
			}
		}
		return false
	}

	/**
	 * The order matters: the popular check wins first, then the playlists start action, then
	 * rebuilding the last mode if the pager is empty. If the pager already has content, only the
	 * drawer highlight is synced.
	 */
	private fun restoreScreen() {
		if (shouldShowPopularSection()) {
			return
		}
		if (startId == PERFORM_ACTION_OPEN_PLAYLISTS) {
			restorePlaylistSection()
		} else if (isPagerEmpty) {
			restoreLastMode()
		} else {
			selectNavigationItem()
		}
	}

	private fun resetToHome() {
		AppPreferences.setCurrentPage(this, 0)
		pageChangeListener.onPageSelected(0)
	}

	/**
	 * Maps a saved mode to a drawer index that matches onDrawerItemSelected. MODE_FEED (4) maps to
	 * 2 and MODE_PLAY_HISTORY (3) maps to 3; any other value highlights 0.
	 */
	private fun selectNavigationItem() {
		when (AppPreferences.getMode(this)) {
			MODE_HOME -> navigationViewController.setSelectedIndex(0)
			MODE_PLAYLIST -> navigationViewController.setSelectedIndex(1)
			MODE_FEED -> navigationViewController.setSelectedIndex(2)
			MODE_PLAY_HISTORY -> navigationViewController.setSelectedIndex(3)
			else -> navigationViewController.setSelectedIndex(0)
		}
	}

	/**
	 * Depends only on whether the location usability dialog settings are enabled; if they are, the
	 * location service is initialised.
	 */
	private fun initializeAdsIfEnabled() {
		if (AppProvider.get(this).locationUsabilityDialogSettings.isEnabled) {
			AppProvider.get(this).locationService
				.initialize()
		}
	}

	/**
	 * Does nothing while the pager has no adapter. MODE_SEARCH sends no event.
	 */
	private fun trackSectionClick(position: Int) {
		if (pager.adapter == null) {
			return
		}
		when (mode) {
			MODE_HOME -> trackHomeSectionClick(position)
			MODE_PLAYLIST -> trackDownloadSectionClick(position)
			MODE_PLAY_HISTORY -> getAnalytics()?.sendEvent("on_play_history_screen_click")
			MODE_FEED -> getAnalytics()?.sendEvent("on_feed_screen_click")
		}
	}

	/**
	 * The first matching position wins, so if two sections share a position, only the event of the
	 * earlier branch is sent.
	 */
	private fun trackHomeSectionClick(position: Int) {
		if (position == HomeSection.SECTION_POPULAR.position) {
			getAnalytics()?.sendEvent("on_popular_screen_click")
		} else if (position == HomeTab.instance.dorveLioTab().position) {
			getAnalytics()?.sendEvent("on_welmetix_screen_click")
		} else if (position == HomeSection.SECTION_OBRELIO_LIST.position) {
			getAnalytics()?.sendEvent("on_obrelio_screen_click")
		} else if (position == HomeSection.SECTION_GENRES.position) {
			getAnalytics()?.sendEvent("on_genres_screen_click")
		} else if (position == HomeSection.SECTION_FRESH.position) {
			getAnalytics()?.sendEvent("on_new_screen_click")
		} else if (position == HomeTab.instance.womanTab().position) {
			getAnalytics()?.sendEvent("on_woman_obrelio_screen_click")
		}
	}

	/**
	 * Positions 0, 1 and 2 of the my-music pager each have a fixed event; other positions send
	 * nothing.
	 */
	private fun trackDownloadSectionClick(position: Int) {
		when (position) {
			0 -> getAnalytics()?.sendEvent("on_downloads_screen_click")
			1 -> getAnalytics()?.sendEvent("on_playlists_screen_click")
			2 -> getAnalytics()?.sendEvent("on_folders_screen_click")
		}
	}

	/**
	 * Only playlist and play-history modes set the list fragments' force-refresh flag before their
	 * adapter is rebuilt.
	 */
	private fun updateSolnotoListForMode(appMode: Int) {
		if (appMode == MODE_PLAYLIST || appMode == MODE_PLAY_HISTORY) {
			SolnotoListFragment.setForceRefresh(true)
		}
	}

	private fun startPerformanceMonitoring() {
		performanceMonitoringService.setPerformanceMonitoringEnabled(performanceMonitoringSettings.isPerformanceMonitoringEnabled())
	}

	private fun showStartupDialogs() {
		showDialogs(
			createStartupDialogProviders()
		)
	}

	private fun showResumeDialogs() {
		showDialogs(
			createResumeDialogProviders()
		)
	}

	/**
	 * Any in-app message in the fetched config is shown; with no message, one that is already
	 * showing is hidden.
	 */
	private fun showInAppMessage(data: ConfigData) {
		if (data.getInAppMessage() != null) {
			inAppMessageUiElement.show(data.getInAppMessage())
		} else {
			inAppMessageUiElement.hide()
		}
	}

	/**
	 * Opening search without scale animation if animatedSearchLine is false
	 * @param animatedSearchLine is scale animation needed
	 */
	private fun openSearch(animatedSearchLine: Boolean = true) {
		// popBackStackImmediate is not allowed once the fragment manager has saved its state. In
		// that case, popping and the per-mode setup are skipped and only finishOpenSearch runs.
		// Playlist and play-history modes keep their own adapter and return early. Home and feed
		// install the search adapter and then fall through to finishOpenSearch.
		if (!supportFragmentManager.isStateSaved) {
			supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			when (mode) {
				MODE_PLAYLIST -> {
					run {
						getAnalytics()?.sendEvent("on_offline_search_screen_click")
						Logger.debug(TAG, "Search PLAYLIST_MODE")
						finishOpenSearch(animatedSearchLine)
						return
					}
				}

				MODE_HOME, MODE_FEED -> {
					run {
						getAnalytics()?.sendEvent("on_online_search_screen_click")
						Logger.debug(TAG, "Search TUNEBOX_MODE, " + "NEWS_MODE, WELMETIX_MODE")
						// The tabs are hidden because the search adapter replaces the mode's
						// adapter. closeSearch brings both back by calling applyMode again.
						pager.adapter = solnotoSearchPagerAdapter
						tabLayout.visibility = View.GONE
					}
				}

				MODE_PLAY_HISTORY -> {
					run {
						getAnalytics()?.sendEvent("on_play_history_search_screen_click")
						Logger.debug(TAG, "Search PLAY_HISTORY_MODE")
						val pagerAdapter = pager.adapter
						// The search field is passed to the adapter only when the pager really
						// holds the play-history adapter.
						if (pagerAdapter is PlayHistoryPageAdapter) {
							pagerAdapter.applySearch(atvSearch)
						}
						finishOpenSearch(animatedSearchLine)
						return
					}
				}
			}
		}
		finishOpenSearch(animatedSearchLine)
	}

	/**
	 * screenState is set before invalidateOptionsMenu so the menu shows the close item. It is also
	 * set before the toolbar animation, so the animation listener finds SC_SEARCH and shows the
	 * keyboard. Layout tag 1 is the search field that onCreate adds.
	 */
	private fun finishOpenSearch(animatedSearchLine: Boolean) {
		screenState = SC_SEARCH
		invalidateOptionsMenu()
		toolbar.showLayout(1, animatedSearchLine, toolbarActionListener)
		for (searchModeListener in searchModeListeners) {
			searchModeListener.onSearchOpened()
		}
	}

	/**
	 * Sets the title, installs the adapter and highlights the drawer entry. It does not touch the
	 * tabs; applyMode rebuilds them afterwards.
	 */
	private fun setPagerAdapter(@StringRes title: Int, fragmentPagerAdapter: MainPagerAdapter, index: Int) {
		setTitle(title)
		pager.adapter = fragmentPagerAdapter
		navigationViewController.setSelectedIndex(index)
	}

	/**
	 * onResume and onConfigReady both call this, so a flagged install may send the event more than
	 * once on each return to the screen.
	 */
	private fun reportFakeCertificate() {
		if (AppPreferences.isFakeCertificate(this)) {
			val eventExtras = EventExtras()
			eventExtras.add("package_name", Utils.getPackageName(this))
			getAnalytics()?.sendEvent("fake_certificate_fingerprint_detected", eventExtras)
		}
	}

	private fun openSettings() {
		startActivity(
			Intent(
				this,
				SettingsActivity::class.java
			)
		)
	}

	// Shows or hides the keyboard once the search line animation ends
	private val toolbarActionListener = object : CompositeToolbar.AnimationListener {
		override fun onAnimationEnd(tag: Int) {
			if (mode == MODE_PLAY_HISTORY) {
				toolbarBusy = false
				invalidateOptionsMenu()
			}
			if (screenState == SC_SEARCH) {
				Utils.showKeyboard(atvSearch)
			} else {

				Utils.hideKeyboard(atvSearch)
			}
		}

		override fun onAnimationStart(tag: Int) {
			if (mode == MODE_PLAY_HISTORY) {
				toolbarBusy = true
				invalidateOptionsMenu()
			}
		}
	}

	/**
	 * A null argument falls back to the activity's own intent. The created handler is not stored.
	 */
	private fun handleIntent(sendIntent: Intent?) {
		val intent = sendIntent ?: intent
		IntentHandler(applicationContext, intent, this, deepLinksInteractor)
	}

	/**
	 * The five providers are passed to DialogFactory in this order, and the factory returns at
	 * most one dialog for the current time.
	 */
	private fun createStartupDialogProviders(): List<DialogProvider> {
		return listOf(
			StartupDialogProvider(
				AppProvider.get(this).startupDialogConfig
			),
			InfoDialogProvider(
				AppProvider.get(this).infoDialogConfig
			),
			ConsentDialogProvider(
				AppProvider.get(this).policyDialogRepository,
				AppProvider.get(this).policyDialogSettings
			),

			UpdateDialogProvider(),
			LocationPermissionDialog(
				permissionCallback,
				AppProvider.get(this).locationUsabilityDialogAdConfig,
				AppProvider.get(this).locationUsabilityDialogSettings,
				AppProvider.get(this).permissionHelper
			)
		)
	}

	private fun createResumeDialogProviders(): List<DialogProvider> {
		return listOf(
			ResumeDialogProvider { currentSearchInfo }
		)
	}

	/**
	 * Nothing is shown when dialogsConfig is null, when the factory returns no dialog, when the
	 * activity is finishing or when another dialog is marked as showing. The dismiss listener is
	 * attached after show().
	 */
	private fun showDialogs(dialogProviderList: List<DialogProvider>) {
		val dialogsConfig = AppProvider.get(this).dialogsConfig
		if (dialogsConfig != null) {
			val dialogFactory = DialogFactory(dialogProviderList)
			val dialog: Dialog? = dialogFactory.createDialog(this, TimeSource().now())
			if (dialog != null) {
				if (!isFinishing && !dialogShowing) {
					try {
						dialogShowing = true
						dialog.show()
						dialog.setOnDismissListener(MainDismissListener(this))
					} catch (e: Exception) {
						dialogShowing = false
						Logger.error(TAG, e)
					}
				}
			}
		}
	}

	/**
	 * Runs in lifecycleScope. The mode is checked again once clearing finishes, so the list is
	 * reloaded only if play history is still on screen. onOptionsItemSelected shows its toast
	 * right away, before the clear completes.
	 */
	private fun clearHistory() {
		lifecycleScope.launch {
			clearHistoryUseCase.clear()
			if (mode == MODE_PLAY_HISTORY) {
				val pagerAdapter = pager.adapter
				if (pagerAdapter is PlayHistoryPageAdapter) {
					pagerAdapter.reloadHistory()
				}
			}
		}
	}

	/**
	 * Back and the close item take two steps: the first clears the text and the second closes
	 * search. Clearing fires afterTextChanged, which re-runs openSearch(false) while search is
	 * still active.
	 */
	private fun clearSearchText() {
		if (!isSearchTextEmpty) {
			atvSearch.setText("")
		} else {
			closeSearch()
		}
	}

	private fun showAboutScreen() {
		AboutScreenLauncher.open(this)
	}

	private fun openTechSupport() {
		startActivity(TechSupportActivity.createIntent(this))
	}

	/**
	 * The fetched config may switch drawer entries on or off, so the drawer is filled again.
	 */
	private fun applyRemoteConfig() {
		navigationViewController.refreshItems()
	}

	/**
	 * Runs each time a remote config fetch finishes, and onResume starts a fetch. Startup dialogs
	 * are offered first; the drawer, badge, monitoring, location service and in-app message are
	 * then updated from the same config.
	 */
	override fun onConfigReady(data: ConfigData) {
		showStartupDialogs()
		applyRemoteConfig()
		reportFakeCertificate()
		applyHamburgerIcon()
		startPerformanceMonitoring()
		initializeAdsIfEnabled()
		showInAppMessage(data)
	}

	private fun setupSearchField() {
		atvSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
				try {
					val mActionKeyPressed =
						keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
					// An IME search, next or done action, or a hardware Enter key, runs the search
					// and consumes the event. Any exception is logged and the event is not
					// consumed.
					if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT ||
							actionId == EditorInfo.IME_ACTION_DONE || mActionKeyPressed
					) {
						performSearch()
						return true
					}
				} catch (e: Exception) {
					Logger.exception(this, e)
				}
				return false
			}
		})
		atvSearch.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				charSequence: CharSequence,
				i: Int,
				i1: Int,
				i2: Int
			) {

			}

			override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

			}

			// Emptying the field while search is open re-runs openSearch without animation, which
			// resets the search pages. For example, in home mode the search adapter is installed
			// again.
			override fun afterTextChanged(editable: Editable) {
				if (editable.isEmpty()) {
					if (isSearchActive) {
						openSearch(false)
					}
				}
			}
		})
		atvSearch.onItemClickListener = MainItemClickListener(this)
	}

	/**
	 * Built with the activity's fragment manager and kept for the activity's whole life.
	 */
	private fun createSearchPagerAdapter() {
		solnotoSearchPagerAdapter = OnlineSearchPagerAdapter(supportFragmentManager)
	}

	/** The drawer's item callback: closes the drawer and opens the item's screen. */
	fun onDrawerItemSelected(itemIndex: Int) {
		// The drawer closes before any action. Indexes 0 to 3 switch the pager mode, indexes 4 to
		// 9 and 12 open other screens or actions, and any index without a branch, such as 10, only
		// closes the drawer.
		navigationViewController.closeDrawer()
		when (itemIndex) {
			0 -> {
				switchMode(MODE_HOME)
				Logger.debug(TAG, "DrawerList select TUNEBOX_MODE")
			}
			1 -> {
				switchMode(MODE_PLAYLIST)
				Logger.debug(TAG, "DrawerList select PLAYLIST_MODE")
			}
			2 -> {
				switchMode(MODE_FEED)
				Logger.debug(TAG, "DrawerList select NEWS")
			}
			3 -> {
				switchMode(MODE_PLAY_HISTORY)
				Logger.debug(TAG, "DrawerList select PLAY_HISTORY_MODE")
			}
			4 -> {
				Utils.openRadio(this)
				Logger.debug(TAG, "DrawerList select Tunebox radio")
			}
			5 -> {
				InviteFriendsLauncher.open(
					this
				)
			}
			6 -> {
				showAboutScreen()
			}
			7 -> {
				openSettings()
				Logger.debug(TAG, "DrawerList select Settings")
			}
			8 -> {
				openMarketForRate()
				getAnalytics()?.sendEvent("open_market_for_rate_from_drawer_list")
			}
			9 -> {
				openTechSupport()
				Logger.debug(TAG, "DrawerList select Support")
			}
			12 -> {
				// Chooses MODE_NIGHT_NO when the configuration's uiMode masked with 48 equals 32,
				// and MODE_NIGHT_YES otherwise. The choice is stored through the cipher package's
				// AppPreferences and then set as AppCompat's default night mode.
				val mode = if ((resources.configuration.uiMode and 48) == 32) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
				app.cipher.AppPreferences.setNightMode(this, mode)
				AppCompatDelegate.setDefaultNightMode(mode)
			}
		}
	}

	/**
	 * Needs drawerLayout and the injected person info and navigation interactors, so onCreate
	 * calls it after setupServices and after the view lookups.
	 */
	private fun setupNavigationDrawer() {
		val authCallback = object : AccountHeader.Callback {
			override fun onLoginClick() {
				getAnalytics()?.sendEvent("login_main_click")
				navigationViewController.closeDrawer()
				val intent = Intent(
					this@MainActivity, AuthorizationMethodsActivity::class.java
				)
				startActivity(intent)
			}

			override fun onProfileClick() {
				navigationViewController.closeDrawer()
				val intent = Intent(
					this@MainActivity, PersonInfoActivity::class.java
				)
				startActivity(intent)
			}
		}
		navigationViewController = NavigationViewController(
			drawerLayout, MainSelectionListener(this),
			authCallback, personInfoInteractor, navigationDisabledItemIndexInteractor
		)
		navigationViewController.addDrawerListener(drawerListener)
	}

	/**
	 * Replaces the field text and searches at once. An empty or null suggestion makes
	 * performSearch close search instead.
	 */
	fun setSearchSuggestion(suggest: String?) {
		atvSearch.setText(suggest)
		performSearch()
	}

	val isSearchActive: Boolean
		get() = screenState == SC_SEARCH

	override fun openSection(mode: Int, section: Int) {
		applyModeAndSection(mode, section)
	}

	fun removeSearchModeListener(listener: SearchModeListener) {
		searchModeListeners.remove(listener)
	}

	/**
	 * Only records the music set. It opens only when restoreScreen later reaches restoreLastMode,
	 * which requires an empty pager and no search text.
	 */
	override fun openMusicSet(musicSetBean: MusicSet) {
		startId = PERFORM_ACTION_START_MUSIC_SET
		startActivityMusicSetBean = musicSetBean
	}

	override fun onCoreReady() {
		super.onCoreReady()
		AppProvider.get(this).initializeCore()
	}

	/**
	 * Empty text closes search. Otherwise the query is saved and the online search page is
	 * refreshed in home, feed and search modes. The analytics event is sent in every mode and
	 * carries a section name only for those three.
	 */
	fun performSearch() {
		if (isSearchTextEmpty) {
			closeSearch()
			return
		}
		Utils.hideKeyboard(atvSearch)
		atvSearch.dismissDropDown()
		val text = atvSearch.text.toString()
		UserSettings.getInstance().setLastSearchQuery(text)
		val extras = EventExtras()
		extras.add("query_text", text)
		if (mode == MODE_HOME || mode == MODE_FEED || mode == MODE_SEARCH) {
			solnotoSearchPagerAdapter.refreshSearchFragment()
			extras.add("query_section_name", "Tunebox")
		}
		val analytic: Analytics? = getAnalytics()
		analytic?.sendEvent("search", extras)
		Logger.debug(
			TAG,
			"search with query: $text"
		)
	}

	/**
	 * Null or empty text is ignored. For an online search, only the mode field becomes home, not
	 * the adapter, so openSearch takes the home branch. For example, searching from my music puts
	 * in the online search adapter.
	 */
	override fun search(searchText: String?, isOnlineSearch: Boolean) {
		if (searchText == null || searchText.isEmpty()) {
			return
		}
		if (isOnlineSearch) {
			mode = MODE_HOME
		}
		enablePaging()
		atvSearch.setText(searchText)
		openSearch(true)
		performSearch()
	}

	fun addTabSelectedListener(listener: TabSelectedCallbacks.TabReselectedCallback?) {
		tabSelectedCallbacks.setReselectedCallback(listener)
	}

	/**
	 * The new listener is told the current state at once, so one that registers after search
	 * opened still gets onSearchOpened.
	 */
	fun addSearchModeListener(listener: SearchModeListener) {
		searchModeListeners.add(listener)
		if (screenState == SC_SEARCH) {
			listener.onSearchOpened()
		} else if (screenState == SC_NORMAL) {
			listener.onSearchClosed()
		}
	}

	/**
	 * While the search field has focus and the keyboard is up, a touch-down outside the field's
	 * screen box hides the keyboard. For example, with the field at x 0 to 500 and y 100 to 160, a
	 * touch at y 300 hides it. The event is still passed on.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		val field: EditText = atvSearch
		if (field.hasFocus() && Utils.isKeyboardVisible && ev.action == MotionEvent.ACTION_DOWN) {
			val xy = IntArray(2)
			field.getLocationOnScreen(xy)
			val fieldBottom = xy[1] + field.height.toFloat()
			val fieldRight = xy[0] + field.width.toFloat()
			if (ev.rawX < xy[0] || ev.rawX > fieldRight || ev.rawY < xy[1] || ev.rawY > fieldBottom) {
				Utils.hideKeyboard(field)
			}
		}
		return super.dispatchTouchEvent(ev)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// The keyboard is kept hidden when returning from another activity's result.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		super.onActivityResult(requestCode, resultCode, data)
	}

	/**
	 * Back first closes the drawer, then clears or closes search, then pops a fragment. Only when
	 * nothing is left to pop does it start the double-press exit.
	 */
	override fun onBackPressed() {
		if (navigationViewController.isDrawerOpen()) {
			navigationViewController.closeDrawer()
			return
		}
		if (isSearchActive) {
			clearSearchText()
			return
		}
		try {
			if (!supportFragmentManager.isStateSaved) {
				if (!supportFragmentManager.popBackStackImmediate()) {
					// The first press shows a toast and starts a timer that clears exitPending
					// after 3000 ms. A second press within that time finishes through the
					// superclass and cancels the timer.
					if (!exitPending) {
						exitPending = true
						Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show()
						exitTimer = Timer()
						exitTimer!!.schedule(object : TimerTask() {
							override fun run() {
								exitPending = false
							}
						}, 3000)
					} else {
						super.onBackPressed()
						exitTimer?.cancel()
					}
				}
			}
		} catch (e: Exception) {
			Logger.exception(this, e)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Injection runs before setContentView and before any injected field is read below.
		setupServices()
		setContentView(R.layout.main)
		toolbar = findViewById(R.id.toolbar)
		setSupportActionBar(toolbar)
		// The search line is added as toolbar layout 1, the tag that finishOpenSearch and
		// closeSearch show and hide.
		toolbar.addLayout(R.layout.search_field, 1)
		supportBar = supportActionBar
		supportBar?.setDisplayHomeAsUpEnabled(true)
		supportBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger)
		setTitle(R.string.app_name)
		drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
		BadgeHelper.removeBadge(
			this
		)
		atvSearch = findViewById(R.id.atvSearch)

		setAdPlace(findViewById<RelativeLayout>(R.id.adPlace))
		pager = findViewById(R.id.pager)
		tabLayoutGroup = findViewById(R.id.tab_layout_group)
		applyWindowInsets(getContentRoot())
		applyWindowInsets(toolbar)
		applyWindowInsets(tabLayoutGroup)
		tabLayout =
			tabLayoutGroup.findViewById(R.id.tab_layout)
		// The two listeners keep pager and tabs in sync in both directions: swiping selects a tab
		// and tapping a tab moves the pager.
		pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
		tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
		tabLayout.addOnTabSelectedListener(tabSelectedCallbacks)
		miniPlayerView = findViewById(R.id.mini_player)
		ViewCompat.setOnApplyWindowInsetsListener(miniPlayerView, MainContentInsetsHandler())
		atvSearch.setOnClickListener(MainClickListener(this))
		// Keeps three pages on each side of the current one alive, so switching between nearby
		// tabs does not recreate their fragments.
		pager.offscreenPageLimit = 3
		pager.addOnPageChangeListener(pageChangeListener)
		setupSearchField()
		createSearchPagerAdapter()
		setupNavigationDrawer()

		val _analytic: Analytics? = getAnalytics()
		val _deepLinksInteractor = deepLinksInteractor
		inAppMessageUiElement =
			InAppMessageUiElement(
				this,
				findViewById(R.id.in_app_message),
				_analytic!!,
				_deepLinksInteractor
			)
		indexingService = IndexingService(this)
		launchUserActivityEventSendPeriodicWorkerUseCase()
		AppProvider.get(this).onMainScreenCreated()
		scheduleMusicScan()
		handleIntent(intent)

		// Registration runs again each time the activity reaches STARTED.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				DeviceMessagingService.registerDevice(this@MainActivity)
			}
		}

		// Only the latest emitted search info is kept, and collection stops while the activity is
		// below STARTED.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				getFeedViewModel()?.getSearchInfoFlow()?.collectLatest {
					currentSearchInfo = it
				}
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		return true
	}

	override fun onDestroy() {
		// The drawer listener is removed and the adapter dropped before the superclass tears down
		// the views.
		navigationViewController.removeDrawerListener(drawerListener)
		pager.adapter = null
		super.onDestroy()
	}

	public override fun onLowMemory() {
		super.onLowMemory()
		System.gc()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// New intents, such as share or deep-link intents delivered to this instance, go through
		// the same handler as the launch intent.
		handleIntent(intent)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		return when (item.itemId) {

			R.id.search -> {
				openSearch(true)
				true
			}
			R.id.search_close -> {
				clearSearchText()
				true
			}
			R.id.download_queue -> {
				// A new DownloadQueueManager is built on each access of the property.
				val queueManager = downloadQueueManager
				queueManager.showQueue()
				true
			}
			R.id.clear_listen_history -> {
				// Clearing runs asynchronously, so the toast appears before the history is
				// actually gone.
				clearHistory()
				Toast.makeText(this, R.string.listening_was_cleared, Toast.LENGTH_SHORT).show()
				true
			}
			android.R.id.home -> {
				// The home-as-up button, shown as the hamburger icon, opens the drawer.
				navigationViewController.openDrawer()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	/**
	 * invalidateOptionsMenu triggers this method. Clear-history depends on mode and animation
	 * state, the download queue appears only in my music, and search and close swap with
	 * screenState.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {

		val historyItem = menu.findItem(
			R.id.clear_listen_history
		)
		val searchClose = menu.findItem(R.id.search_close)
		val searchItem = menu.findItem(R.id.search)
		val downloadingItem = menu.findItem(
			R.id.download_queue
		)
		historyItem.isVisible = canClearHistory
		downloadingItem.isVisible = isPlaylistMode
		when (screenState) {
			SC_SEARCH -> {
				searchClose.isVisible = true
				searchItem.isVisible = false
			}

			SC_NORMAL -> {
				searchClose.isVisible = false
				searchItem.isVisible = true
			}
		}
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only results for request code 1001 go to the permission helper, together with the shared
		// permissionCallback.
		if (requestCode == 1001) {
			AppProvider.get(this)
				.permissionHelper
				.onRequestPermissionsResult(grantResults, this, permissionCallback)
		}
	}

	/**
	 * On every resume, the feed is refreshed, the permission screen opens if required permissions
	 * are missing, a fresh remote config fetch starts (its result arrives in onConfigReady), and
	 * resume dialogs are offered.
	 */
	override fun onResume() {
		super.onResume()
		getFeedViewModel()?.refresh()

		// show permissions if needed
		if (!RequiredPermissionsChecker().hasPermissions(
				this
			)
		) {
			PermissionDescriptionActivity.start(this)
		}

		// log internet type and operator name
		Logger.debug(
			TAG,
			"getInternetType - " +
					Utils.getInternetType() +
					" getOperatorName - " +
					Utils.getOperatorName()
		)
		remoteConfig.setListener(this)
		remoteConfig.fetch()
		reportFakeCertificate()
		NoticeDialogFragment.showIfNeeded(
			supportFragmentManager,
			AppProvider.get(this)
		)
		showResumeDialogs()
	}

	override fun onResumeFragments() {
		super.onResumeFragments()
		// restoreScreen runs here on every return to the screen. With an empty pager this rebuilds
		// the last saved mode.
		restoreScreen()
		getFeedViewModel()?.refresh()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		val clearOutState = outState
		// The bundle is emptied after the superclass fills it, so a recreated activity restores
		// nothing from it. The screen comes back only from AppPreferences through restoreScreen.
		clearOutState.clear()
	}

	override fun onStart() {
		super.onStart()
		// Started here and stopped in onStop, so indexing runs only while the activity is visible.
		indexingService.start()
	}

	override fun onStop() {
		indexingService.stop()
		super.onStop()
	}

	private fun restorePlaylistSection() {
		// Opens page 3 of my music and resets startId, so this happens once for each request.
		applyModeAndSection(MODE_PLAYLIST, 3)
		startId = 0
	}

	private val downloadQueueManager: DownloadQueueManager
		private get() = DownloadQueueManager(
			this,
			this
		)

	/**
	 * If a music set is waiting, it wins. Otherwise the saved mode and page are applied, and page
	 * 0 is reported by hand because the pager may not raise a selection event for it.
	 */
	private fun restoreLastMode() {
		if (startId == PERFORM_ACTION_START_MUSIC_SET) {
			openStartMusicSet()
		} else {
			val save_mode = AppPreferences.getMode(this)
			val savePage = AppPreferences.getCurrentPage(this)
			updateSolnotoListForMode(save_mode)
			applyModeAndSection(save_mode, savePage)
			handlePageSetting(savePage)
		}
	}

	private fun applyMode(mode: Int) {
		// Nothing changes once the fragment manager has saved its state. The mode field, the
		// adapter and the preference all stay as they were.
		if (supportFragmentManager.isStateSaved) {
			return
		}
		if (isSearchActive) {
			closeSearch()
		}
		supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		tabLayoutGroup.visibility = View.VISIBLE
		tabLayout.visibility = View.VISIBLE
		// savedMode is what gets stored. MODE_SEARCH and unknown values are saved as MODE_HOME, so
		// applyMode(5) opens home with search showing, and the next restore opens plain home.
		var savedMode = mode
		if (savedMode == MODE_HOME) {
			setPagerAdapter(R.string.hamburger_menu_home, HomePagerAdapter(supportFragmentManager), 0)
			savedMode = MODE_HOME
		} else if (savedMode == MODE_PLAYLIST) {
			setPagerAdapter(R.string.hamburger_menu_my_music, MyMusicPagerAdapter(supportFragmentManager), 1)
		} else if (savedMode == MODE_PLAY_HISTORY) {
			tabLayoutGroup.visibility = View.GONE
			setPagerAdapter(
				R.string.hamburger_menu_listened_to,
				PlayHistoryPageAdapter(supportFragmentManager), 3
			)
		} else if (savedMode == MODE_FEED) {
			tabLayoutGroup.visibility = View.GONE
			setPagerAdapter(R.string.hamburger_menu_feed, FeedPagerAdapter(supportFragmentManager), 2)
			savedMode = MODE_FEED
		} else if (savedMode == MODE_SEARCH) {
			setPagerAdapter(R.string.hamburger_menu_home, HomePagerAdapter(supportFragmentManager), 0)
			// The mode field becomes home before openSearch, so openSearch takes the home branch
			// and installs the online search adapter.
			this.mode = MODE_HOME
			openSearch(false)
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
			savedMode = MODE_HOME
		} else {
			setPagerAdapter(R.string.hamburger_menu_home, HomePagerAdapter(supportFragmentManager), 0)
			savedMode = MODE_HOME
		}
		// Saving, the mode field, the tabs and the menu all follow whichever adapter was installed
		// above, which may be the search adapter.
		enablePaging()
		AppPreferences.setMode(this, savedMode)
		this.mode = savedMode
		rebuildTabs()
		invalidateOptionsMenu()
	}

	private fun applyModeAndSection(mode: Int, section: Int) {
		// The page is set even if applyMode returned early, in which case it applies to the
		// adapter that was already there.
		applyMode(mode)
		pager.currentItem = section
	}

	private fun openStartMusicSet() {
		getAnalytics()?.sendEvent("start_notification_musicset")
		// Home mode opens on the section list page before the stored music set is handed to the
		// app.
		applyModeAndSection(MODE_HOME, HomeSection.SECTION_OBRELIO_LIST.position)
		AppProvider.get(this).openMusicSet(startActivityMusicSetBean)
	}

	private fun enablePaging() {
		pager.setPagingEnabled(true)
	}

	private fun openMarketForRate() {
		Utils.openMarket(applicationContext)
		AppPreferences.setRateShowTime(this, -1L)
	}

	private fun scheduleMusicScan() {
		try {
			val saveMediaWork =
				OneTimeWorkRequest.Builder(
					MusicScanWorker::class.java
				)
					.build()
			// Unique work with KEEP: while a scan with this name is queued or running, later calls
			// from onCreate add nothing.
			WorkManager.getInstance(this)
				.beginUniqueWork(
					"music_scan_worker_work_name",
					ExistingWorkPolicy.KEEP, saveMediaWork
				)
				.enqueue()
		} catch (e: Exception) {
			Logger.error(
				TAG, "Failed to start worker",
				e
			)
		}
	}

	/**
	 * The icon and the app badge count (1 or 0) follow the same use case result. The drawer badge
	 * is updated only when an action bar exists, and badge failures are logged, not thrown.
	 */
	private fun applyHamburgerIcon() {
		var needShowBadge = 0
		val hamburgerIconId: Int
		if (needShowHamburgerBadgeIconUseCase.invoke()) {
			needShowBadge = 1
			hamburgerIconId = R.drawable.ic_hamburger_upgrade
		} else {
			hamburgerIconId = R.drawable.ic_hamburger
		}
		val actionBar = supportBar
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(hamburgerIconId)
			navigationViewController.updateBadge()
		}
		try {
			BadgeHelper.applyCount(
				App.getInstance(),
				needShowBadge
			)
		} catch (e: Exception) {
			Logger.exception(this, e)
		}
	}

	private fun rebuildTabs() {
		// Rebuilt from scratch with one tab per adapter page, using the adapter's page titles.
		// With no adapter, no tabs are added.
		tabLayout.removeAllTabs()
		val size = pager.adapter?.count ?: 0
		for (i in 0 until size) {
			val tab = tabLayout.newTab()
			tabLayout.addTab(tab.setText(pager.adapter?.getPageTitle(i)))
		}
	}

	private fun closeSearch() {
		// The early return makes a second call harmless. screenState is set back before the field
		// is cleared, so afterTextChanged finds search closed and does not reopen it.
		if (!supportFragmentManager.isStateSaved) {
			if (!isSearchActive) {
				return
			}
			screenState = SC_NORMAL
			invalidateOptionsMenu()
			atvSearch.setText("")
			supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			// My music kept its own adapter while searching, so only other modes re-apply their
			// adapter and go back to the saved page.
			if (mode != MODE_PLAYLIST) {
				applyMode(mode)
				val page = AppPreferences.getCurrentPage(this)
				pager.currentItem = page
			}
			toolbar.hideLayout(1, true, toolbarActionListener)
			for (searchModeListener in searchModeListeners) {
				searchModeListener.onSearchClosed()
			}
		}
	}
}
