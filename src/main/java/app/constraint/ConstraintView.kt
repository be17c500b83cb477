package app.constraint

import app.dialog.DialogClickListener

/**
 * The constraint dialog as the config listener that AppComponent.createConfigListener makes
 * receives it: the listener hands it its presenter and its click router.
 */
interface ConstraintView {
    fun setPresenter(presenter: RejectsPresenter)

    fun setConstraintRouter(constraintRouter: DialogClickListener)
}
