// Stand-in for Appodeal's context source (Appodeal's core isn't served).
package com.appodeal.ads.context

import android.content.Context

interface ContextProvider {
    val context: Context
}
