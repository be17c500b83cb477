/*
 * Presenter type the fragment gets injected; it adds nothing to ListPresenter.
 */
package app.welmetix

import app.content.ListPresenter

interface DorveLioPresenterContract : ListPresenter<DorveLioView>
