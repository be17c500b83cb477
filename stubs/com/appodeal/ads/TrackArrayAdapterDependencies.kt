// Stand-in for Appodeal's ad request record as its analytics read it: a post-bid request points at
// the request it follows.
package com.appodeal.ads

import com.appodeal.ads.modules.common.internal.adtype.AdType

interface TrackArrayAdapterDependencies {
    val parent: TrackArrayAdapterDependencies?
    val type: AdType
    val mainId: String?
    val impressionId: String
}
