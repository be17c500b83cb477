package app.genres

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di2.AppComponentProvider
import com.app.custom.ConnectionProblemView
import free.solnoto.net.R
import genres.ui.GenresAdapter
import genres.ui.GridSpacingDecoration
import network.NetworkStateManager
import net.solnoto.feature.genres.api.Genre

/**
 * The genres tab of the home screen: a grid of genres that opens a genre's tracks on click and
 * reloads on a swipe down and when the connection comes back.
 */
class GenresFragment : Fragment(), GenresView {

    /** Set by injection (StateSetters). */
    @JvmField
    var handler: GenresPresenter? = null

    /** Set by injection (StateSetters). */
    @JvmField
    var networkStateManager: NetworkStateManager? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var problemView: ConnectionProblemView? = null
    private val adapter = GenresAdapter(GenreSelectListener(this))

    private val networkListener = object : NetworkStateManager.NetworkStateListener {
        override fun onNetworkRestored() {
            handler?.loadGenres()
        }

        override fun onConnectionChanged() {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent
            .fragmentInjectorFactory.create().injectGenresFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_genres, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spanCount = 2
        view.findViewById<RecyclerView>(R.id.genres_list).apply {
            layoutManager = GridLayoutManager(context, spanCount)
            addItemDecoration(GridSpacingDecoration(spanCount, resources.getDimensionPixelSize(R.dimen.genres_grid_spacing)))
            adapter = this@GenresFragment.adapter
        }
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.genres_refresh).apply {
            setOnRefreshListener(RefreshListener(this@GenresFragment))
        }
        problemView = view.findViewById(R.id.genres_problem)
        networkStateManager?.register(networkListener)
        handler?.attachView(this)
        handler?.loadGenres()
    }

    override fun onDestroyView() {
        networkStateManager?.unregister(networkListener)
        handler?.detachView()
        refreshLayout = null
        problemView = null
        super.onDestroyView()
    }

    override fun showGenres(genres: List<Genre>) {
        problemView?.reset()
        adapter.setGenres(genres)
    }

    override fun showLoading(isLoading: Boolean) {
        refreshLayout?.isRefreshing = isLoading
    }

    override fun showError() {
        problemView?.showUnknownError()
    }

    companion object {
        private const val GENRE_DETAIL_ACTIVITY = "com.app.genre_detail.GenreDetailActivity"
        private const val EXTRA_GENRE = "extra_genre"

        /** Opens the tracks of the chosen genre. */
        @JvmStatic
        fun onGenreSelected(fragment: GenresFragment, genre: Genre) {
            val context = fragment.context ?: return
            fragment.startActivity(
                Intent().setClassName(context, GENRE_DETAIL_ACTIVITY).putExtra(EXTRA_GENRE, genre)
            )
        }

        /** Loads the list again after a swipe down. */
        @JvmStatic
        fun refresh(fragment: GenresFragment) {
            fragment.handler?.loadGenres()
        }
    }
}
