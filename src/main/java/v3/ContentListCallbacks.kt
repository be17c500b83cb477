package v3

/**
 * The lower part of the constraint dialog (its explanation and buttons), which the dialog hands the presenter's
 * state changes on to: the same calls as the dialog's own view.
 */
typealias ContentListCallbacks = app.view.DialogView
