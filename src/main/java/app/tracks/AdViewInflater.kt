/*
 * Inflates an ad layout with the parent's context and layout params, but leaves attaching it to
 * the caller.
 */
package app.tracks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object AdViewInflater {

    fun inflateAdView(group: ViewGroup, adViewId: Int): View = inflateView(group, adViewId)

    private fun inflateView(group: ViewGroup, viewId: Int): View {
        return LayoutInflater.from(group.context).inflate(viewId, group, false)
    }
}
