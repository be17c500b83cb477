package app.dialog

/**
 * What the constraint dialog's buttons ask of its presenter.
 */
interface ConstraintsDialogPresenter {
    fun onContinue()

    fun onExplanationToggled(isShown: Boolean)

    fun closeView()

    fun onDismiss()
}
