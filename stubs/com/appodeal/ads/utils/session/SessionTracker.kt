// Stand-in for Appodeal's session tracker (Appodeal's core isn't served): its store of past sessions, kept in memory.
package com.appodeal.ads.utils.session

class SessionTracker {
    val sessionStore: MutableList<Any> = ArrayList()

    companion object {
        val instance = SessionTracker()
    }
}
