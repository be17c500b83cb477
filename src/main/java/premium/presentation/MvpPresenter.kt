/*
 * Generic presenter lifecycle: attachView binds a view and detachView releases it.
 */
package premium.presentation

interface MvpPresenter<V> {

    fun attachView(view: V)

    fun detachView()

}
