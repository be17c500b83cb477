/*
 * Screen-side callbacks that a LoginPresenter calls: go to the main screen, and the paused and
 * resumed notices.
 */
package app.authorization.binding

interface LoginView {
    fun navigateToMain()
    fun onPaused()
    fun onResumed()
}
