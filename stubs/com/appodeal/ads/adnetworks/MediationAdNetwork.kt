// Stand-in for the Appodeal SDK's list of mediated networks: only the network the app disables by name.
package com.appodeal.ads.adnetworks

enum class MediationAdNetwork(val networkName: String) {
    Admob("admob")
}
