// Stand-in for Appodeal's store of the user data the server sends (Appodeal's core isn't served): keeps the last one in memory.
package com.appodeal.ads

import org.json.JSONObject

object UserDataStore {
    private var userData: JSONObject? = null

    fun update(userData: JSONObject?) {
        this.userData = userData
    }
}
