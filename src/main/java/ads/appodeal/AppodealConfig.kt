/*
 * Holds the Appodeal app key, the app's own ad type keys that should auto-cache, and network names
 * to disable. A Builder collects them, and the initializer reads them before starting the SDK.
 */
package ads.appodeal

class AppodealConfig private constructor(
    val key: String,
    private val autoCacheAdTypes: List<Int>,
    val disabledNetworks: List<String>,
) {

    /**
     * This is a membership test, so adding the same key twice changes nothing.
     */
    fun isAutoCacheEnabled(adType: Int): Boolean {
        return autoCacheAdTypes.contains(adType)
    }

    class Builder(private val key: String) {

        private val adTypes = mutableListOf<Int>()
        private val networks = mutableListOf<String>()

        fun build(): AppodealConfig {
            return AppodealConfig(key, adTypes, networks)
        }

        fun addDisabledNetwork(networkName: String): Builder {
            networks.add(networkName)
            return this
        }

        fun addAutoCacheAdType(adType: Int): Builder {
            adTypes.add(adType)
            return this
        }

    }

    companion object

}
