/*
 * Stores the premium-menu state as a Boolean in SharedPreferences under isPremiumMenuEnabled. It
 * reads that flag and isRadioAdsEnabled back as negated "disabled" checks. A missing key reads as
 * false, so both checks report disabled by default.
 */
package navigation

import android.content.SharedPreferences
import androidx.core.content.edit

class PremiumMenuPreferences(private val sharedPreferences: SharedPreferences){

    private fun savePremiumMenuFlag(isEnable: Boolean){
        sharedPreferences.edit {this.putBoolean("isPremiumMenuEnabled", isEnable)}
    }

    fun disablePremiumMenu() {
        savePremiumMenuFlag(false)
    }

    fun enablePremiumMenu() {
        savePremiumMenuFlag(true)
    }

    fun isPremiumMenuDisabled() = !sharedPreferences.getBoolean("isPremiumMenuEnabled", false)
    fun isRadioAdsDisabled() = !sharedPreferences.getBoolean("isRadioAdsEnabled", false)

    companion object {
    }

}
