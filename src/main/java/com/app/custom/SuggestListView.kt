/*
 * A LinearLayout holding a title and a FlexibleViewGroup of clickable suggestion texts.
 * showSuggests shows the title and appends one TextView per suggestion; hideSuggests hides the
 * title and removes every suggestion view.
 */
package com.app.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import free.solnoto.net.R

class SuggestListView(context: Context) : LinearLayout(context) {
    var suggestTitle: TextView
    var flexibleViewGroup: FlexibleViewGroup

    fun interface OnSuggestClickListener {
        fun onSuggestClick(suggestName: String)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.suggest_list_layout, this)
        suggestTitle = view.findViewById(R.id.suggest_title)
        flexibleViewGroup = view.findViewById(R.id.suggest_list)
    }

    /**
     * Existing suggestion views are not removed, so calling this twice without hideSuggests
     * appends a second set.
     */
    fun showSuggests(
        suggests: List<String>,
        onSuggestClickListener: OnSuggestClickListener
    ) {
        suggestTitle.visibility = View.VISIBLE
        var i = 0
        val size = suggests.size
        while (i < size) {
            var suggest = suggests[i]
            val view = TextView(context, null, android.R.attr.textAppearanceListItem)
            // The tag keeps the raw suggestion, so clicks report it without the separator; for
            // ["a", "b"] the views show "a" and ", b" but clicks pass "a" and "b".
            view.setTag(R.string.suggest_text, suggest)
            if (i > 0) {
                suggest = ", $suggest"
            }
            view.text = suggest
            view.setOnClickListener { v ->
                onSuggestClickListener.onSuggestClick(v.getTag(R.string.suggest_text).toString())
            }
            flexibleViewGroup.addView(view)
            i++
        }
    }

    fun hideSuggests() {
        suggestTitle.visibility = View.GONE
        flexibleViewGroup.removeAllViews()
    }
}
