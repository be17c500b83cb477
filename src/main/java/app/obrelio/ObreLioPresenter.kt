/*
 * Loads paged music sets for a view by search query, compilation name or the plain listing, and
 * streams loaded items to it. startLoadData launches loadData only while pagedResult is null, and
 * refresh clears it to force a reload. loadNextPage asks the stored pager for more, and those
 * items reach the view through the collector started in loadData. All jobs run in the view's
 * lifecycleScope, so attachView must come first; detachView drops the view and cancels all three
 * jobs.
 */
package app.obrelio

import android.content.Context
import androidx.lifecycle.lifecycleScope
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.solnoto.feature.music_set.api.MusicSet
import result.HttpException
import retrofit2.HttpException as ResponseException
import result.ResultWrapper
import pagination.ListPage
import musicset.api.GetMusicSetsUseCase as GetObreLioUseCase

class ObreLioPresenter(
    private val getObreLioUseCase: GetObreLioUseCase
) : ObreLioContract {

    private var view: ObreLioView? = null
    /**
     * Also acts as the "already loaded" flag: it is kept even when it holds only an error, so
     * startLoadData will not retry until refresh clears it.
     */
    private var pagedResult: ResultWrapper<ListPage<MusicSet>>? = null

    private var loadDataJob: Job? = null
    private var startLoadDataJob: Job? = null
    private var loadNextPageJob: Job? = null


    /**
     * Fetches page 1, stores it, then collects its item flow; a null page value rethrows its error,
     * or without one becomes a 404 and shows the empty state.
     */
    private suspend fun loadData(searchQuery: String?, compilationName: String?) {
        // The view is captured once, and the load is skipped if none is attached.
        val view = view ?: return
        try {
            if (pagedResult == null) {
                view.showLoading()
                view.showProgress()
            }
            val resultWrapper = when {
                // Search asks for page 1 with a size of 20, while the compilation and default
                // calls pass only the page number.
                searchQuery != null -> getObreLioUseCase.searchPage(searchQuery, 1, 20)
                compilationName != null -> getObreLioUseCase.compilationPage(compilationName, 1)
                else -> getObreLioUseCase.page(1)
            }
                .let {
                    ResultWrapper(data = it.value, error = it.exception)
                }
            pagedResult = resultWrapper

            val pagedValue = pagedResult?.data ?:
                throw (pagedResult?.error ?: HttpException(HttpURLConnection.HTTP_NOT_FOUND))
            // Cancelling the previous collector leaves only one pager feeding the view; otherwise
            // a refresh would keep the old pager's items arriving too.
            loadDataJob?.cancel()
            loadDataJob = view.lifecycleScope.launch {
                pagedValue.observeLoadedItems()
                    .flowOn(Dispatchers.IO)
                    .collect { loadedItems ->
                        if (loadedItems.isNotEmpty() && isActive) {
                            view.hideLoading()
                            view.showObreLio(loadedItems)
                        }
                    }
            }
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // Runs as soon as the collector is launched or the error is handled, not after the
            // first items arrive.
            view.hideLoading()
        }
    }

    /**
     * && binds tighter than ||, so either exception type with code 404 counts: HttpException(404)
     * leads to showEmpty, while a 500 leads to showError.
     */
    private fun isNotFound(error: Throwable) = error is HttpException &&
            error.code == HttpURLConnection.HTTP_NOT_FOUND ||
            error is ResponseException && error.code() == HttpURLConnection.HTTP_NOT_FOUND

    private fun handleError(error: Throwable) {
        when (isNotFound(error)) {
            true -> view?.showEmpty()
            else -> view?.showError()
        }
    }

    override fun loadNextPage() {
        // Does nothing until a page with data is stored or when no next page exists.
        pagedResult?.data?.let { pager ->
            if (pager.hasNextPage()) {
                view?.showPageLoading()
                loadNextPageJob?.cancel()
                loadNextPageJob = view?.lifecycleScope?.launch {
                    pager.loadMore()
                }
            }
        }
    }

    override fun detachView() {
        view = null
        loadDataJob?.cancel()
        startLoadDataJob?.cancel()
        loadNextPageJob?.cancel()
    }

    override fun attachView(view: ObreLioView, context: Context) {
        this.view = view
    }

    override fun startLoadData(searchQuery: String?, compilationName: String?) {
        if (pagedResult == null) {
            startLoadDataJob?.cancel()
            startLoadDataJob = view?.lifecycleScope?.launch {
                loadData(searchQuery, compilationName)
            }
        }
    }

    override fun refresh(searchQuery: String?, compilationName: String?) {
        pagedResult = null
        startLoadData(searchQuery, compilationName)
    }

}
