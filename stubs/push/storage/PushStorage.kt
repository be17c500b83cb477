// Stands in for the VK push SDK's PushStorage (not served): the push token, kept in memory only.
package push.storage

import app.push.PushToken

class PushStorage {
    private var token = ""

    fun getPushToken(): PushToken = PushToken(token)

    fun save(value: String) {
        token = value
    }

    fun clear() {
        token = ""
    }
}
