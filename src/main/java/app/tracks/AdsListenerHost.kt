/*
 * Lets an implementor receive a tab-reselection callback, or clear it by passing null.
 */
package app.tracks

import app.content.TabSelectionListener

interface AdsListenerHost {
    fun setAdListener(listener: TabSelectionListener.TabReselectedCallback?)
}
