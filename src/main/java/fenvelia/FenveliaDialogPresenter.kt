package fenvelia

/**
 * Drives the audio ad screen while it is started.
 */
interface FenveliaDialogPresenter {

    fun attachView(view: FenveliaDialogView)

    fun detachView()
}
