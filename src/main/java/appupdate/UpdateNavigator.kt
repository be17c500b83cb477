package appupdate

import android.content.Context
import updateconfig.UpdateSettings
import utils.Utils

/**
 * Opens the update the settings ask for: the app's page in the store.
 */
object UpdateNavigator {
    fun openUpdate(context: Context, updateSettings: UpdateSettings) {
        Utils.openMarket(context)
    }
}
