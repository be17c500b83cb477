// Stand-in for Appodeal's MobileFuse error mapper (Appodeal's core isn't served): every network error counts as no
// fill.
package com.appodeal.ads.adapters.mobilefuse

import com.appodeal.ads.networking.LoadingError
import com.renlarix.sdk.AdError

object MobileFuseErrorMapper {
    fun map(error: AdError): LoadingError = LoadingError.NoFill
}
