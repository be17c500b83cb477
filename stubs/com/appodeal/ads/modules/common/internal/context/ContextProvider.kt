// Stand-in for Appodeal's context source for adapters.
package com.appodeal.ads.modules.common.internal.context

import android.content.Context

interface ContextProvider {
    val applicationContext: Context
}
