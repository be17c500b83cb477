/*
 * Presenter contract for a countdown screen, bound to CountdownView.
 */
package premium.presentation

interface CountdownPresenter : MvpPresenter<CountdownView>
