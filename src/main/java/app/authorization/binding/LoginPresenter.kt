/*
 * Contract for a login screen's presenter: attaching a view, detaching it, and forwarding pause
 * and resume.
 */
package app.authorization.binding

interface LoginPresenter {
    fun detach()
    fun attach(view: LoginView)
    fun onPause()
    fun onResume()
}
