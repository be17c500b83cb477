// Stand-in for Appodeal's marker for an adapter's ad unit parameters.
package com.appodeal.ads

interface AdUnitParams {
    /** Whether the unit is loaded ahead of need (precache); plain units are not. */
    val isPrecache: Boolean get() = false
}
