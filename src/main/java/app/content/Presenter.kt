/*
 * Binds a presenter to a view with attach and releases it with detach.
 */
package app.content

interface Presenter<V : BaseView> {
  fun attach(view: V)
  fun detach()
}
