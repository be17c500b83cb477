// Stand-in for Appodeal's settings (Appodeal's core isn't served): the token the server hands out, kept in memory.
package com.appodeal.ads

import org.json.JSONObject

object AppodealSettings {
    var token: JSONObject? = null
    val storage = Storage()

    class Storage {
        private var token: String? = null

        fun saveToken(token: String) {
            this.token = token
        }
    }
}
