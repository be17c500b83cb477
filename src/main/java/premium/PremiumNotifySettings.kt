/*
 * Read and write contract for the Boolean flag that PremiumNotifyPrefs stores.
 */
package premium

interface PremiumNotifySettings {
    fun isNotifyEnabled(): Boolean
    fun setNotifyEnabled(isNeedNotify: Boolean)
}
