// Stand-in for Appodeal's store of ad placements (Appodeal's core isn't served): kept in memory.
package com.appodeal.ads.segments

object PlacementStore {
    val placementsByKey: MutableMap<String, Placement2> = HashMap()
    val placements: Collection<Placement2> get() = placementsByKey.values

    fun notifyChanged() {
    }
}
