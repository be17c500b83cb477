package ads3

import model.AppearanceParams

/**
 * The observer callback which are to be notified of updated appearance parameters.
 */
interface AppearanceListener {
    /**
     * Called with the new parameters each time the appearance changes.
     */
    fun onAppearanceChanged(appearanceParams: AppearanceParams)
}
