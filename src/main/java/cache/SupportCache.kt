package cache

import app.support2.SupportPresenter

/** Keeps the support screen's presenter while a send runs, so a recreated screen gets the same one back. */
class SupportCache {

    var presenter: SupportPresenter? = null

    fun clear() {
        presenter = null
    }
}
