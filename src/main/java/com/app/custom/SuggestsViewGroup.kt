/*
 * Shows a title above a wrapping row of tappable suggestion words held in the FlexibleViewGroup.
 * setSuggests adds one TextView per string and reveals the title. clear hides the title and
 * removes the words.
 */
package com.app.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import free.solnoto.net.R

class SuggestsViewGroup(context: Context) : LinearLayout(context) {

    var suggestTitle: TextView
    var flexibleViewGroup: FlexibleViewGroup

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.suggest_list_layout, this)
        suggestTitle = root.findViewById(R.id.suggest_title)
        flexibleViewGroup = root.findViewById(R.id.suggest_list) as FlexibleViewGroup

    }

    /**
     * Earlier views are not removed, so a second call without clear appends. For example,
     * ["cat","dog"] shows "cat" and ", dog", and a tap reports "cat" or "dog".
     */
    fun setSuggests(suggests: List<String>, onSuggestClickListener: OnSuggestClickListener) {
        suggestTitle.visibility = View.VISIBLE

        for (i in suggests.indices) {

            var suggestText = suggests[i]

            var view = TextView(context, null, android.R.attr.textAppearanceListItem)
            // The raw suggest is kept in the tag; the shown text may carry a separator
            view.setTag(R.string.suggest_text, suggestText)
            if (i > 0) suggestText = ", $suggestText"
            view.setText(suggestText)
            view.setOnClickListener { v ->
                onSuggestClickListener.onSuggestClick(v.getTag(R.string.suggest_text).toString())
            }
            // Views are added in list order, so the comma joins follow the list.
            flexibleViewGroup.addView(view)
        }
    }

    fun clear() {
        suggestTitle.visibility = View.GONE
        flexibleViewGroup.removeAllViews()
    }

    interface OnSuggestClickListener {
        /**
         * Receives the suggest as stored in the tag, without the leading separator.
         */
        fun onSuggestClick(suggest: String)
    }
}
