package app.genres

import genres.GenreListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import result.Result2

/**
 * Asks the use case for the whole genre list (no genre filter) and hands the result to the view
 * on the main thread; a load started while detached is dropped.
 */
class GenresPresenterImpl(private val getGenresUseCase: GenreListUseCase) : GenresPresenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var view: GenresView? = null

    override fun attachView(view: GenresView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        scope.coroutineContext.cancelChildren()
    }

    override fun loadGenres() {
        view?.showLoading(true)
        scope.launch {
            val result = getGenresUseCase(null)
            val view = view ?: return@launch
            view.showLoading(false)
            when (result) {
                is Result2.Success -> view.showGenres(result.value.getLoadedItems())
                is Result2.Error -> view.showError()
            }
        }
    }
}
