package ad.tasks

import ads3.AdElement
import ads3.ErrorLogger
import base.BaseDisposable

/**
 * Disposable wrapper that hides one AdElement when disposed; it holds no other state.
 */
class AdElementReleaser : BaseDisposable {
    private val adElement: AdElement

    constructor(adElement: AdElement) {
        this.adElement = adElement
    }

    // Hides the ad element; any failure is only reported, never rethrown.
    override fun dispose() {
        // Catches Throwable, not just Exception, so dispose never propagates an error from hide.
        try {
            adElement.hide()
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }
}
