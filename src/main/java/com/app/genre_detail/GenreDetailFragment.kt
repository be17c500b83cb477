/*
 * Fragment that lists a genre's tracks on top of BaseContentListFragment. Dependencies are
 * injected in onAttach from the application's component. The genre comes from the arguments set by
 * newInstance on first creation, or from saved state after recreation, and is saved again in
 * onSaveInstanceState. The presenter is built through the injected factory from the genre's url.
 */
package com.app.genre_detail

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsScreen
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import javax.inject.Inject
import net.solnoto.feature.genres.api.Genre
import app.extensions.showPlaceDialog
import app.playback.Analytics
import app.playback.OnlineGenre as GenreOpenedEvent

class GenreDetailFragment : BaseContentListFragment<ListView, ListPresenter<ListView>>() {

    @Inject
    lateinit var contentGenreListPresenter: ContentGenreListPresenter.Factory

    @Inject
    lateinit var baseContentListDependencies: ContentListDependencies

    override fun getDependencies(): ContentListDependencies = baseContentListDependencies

    /**
     * Stays null until onCreate has run, or when neither the arguments nor the saved state hold a
     * genre; the code that reads it falls back in that case.
     */
    var genre: Genre? = null
        private set

    private fun readArguments() {
        arguments?.let {
            genre = it.getParcelable(GENRE_KEY)
        }
    }

    /**
     * The cast throws ClassCastException if the application does not implement the provider
     * interface.
     */
    private fun injectDependencies(context: Context) {
        (context.applicationContext as IApplicationComponentProvider)
                .appComponent
                .fragmentInjectorFactory
                .create()
                .injectGenreFragment(this)
    }

    private fun restoreGenre(savedInstanceState: Bundle) {
        genre = savedInstanceState.getParcelable(GENRE_KEY)
    }

    override fun prepareContent() {
        // Sends -1 when the genre or its id is missing.
        Analytics.send(GenreOpenedEvent(genre?.id?.toLong() ?: -1L))
    }

    override fun createPresenter(): ListPresenter<ListView> {
        // A missing genre gives the presenter an empty string.
        return contentGenreListPresenter.create(genre?.url ?: "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, after super.onAttach, means the injected fields are set before onCreate.
        injectDependencies(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            readArguments()
        } else {
            restoreGenre(savedInstanceState)
        }

        // The url is passed through a lambda and becomes an empty string when no genre is known.
        showPlaceDialog(AnalyticsScreen.GENRE) { genre?.url.orEmpty() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when null, so a restored fragment sees the same absent genre.
        outState.putParcelable(GENRE_KEY, genre)
    }

    companion object {

        private const val GENRE_KEY = "genre_key"

        fun newInstance(genre: Genre): GenreDetailFragment {
            val fragment = GenreDetailFragment()
            val argument = Bundle()
            argument.putParcelable(GENRE_KEY, genre)
            fragment.arguments = argument
            return fragment
        }
    }
}
