/*
 * A FrameLayout that renders an ErrorDisplayInfo and stays hidden until display is called. display
 * binds the image, both texts and both buttons, hiding each part whose value is absent, then shows
 * the whole view; hide only hides it again. Subclasses call display and can reach the child views
 * directly.
 */
package com.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import free.solnoto.net.R

open class ErrorView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * This init block must stay above the property declarations: Kotlin runs them in order, so the
     * layout is inflated before findViewById fills the non-null fields, which would otherwise
     * throw.
     */
    init {
        inflate(context, R.layout.common_errors_view, this)
        visibility = View.GONE
    }

    protected val image: ImageView = findViewById(R.id.errorImage)
    protected val title: TextView = findViewById(R.id.errorTitle)
    protected val subtitle: TextView = findViewById(R.id.errorSubtitle)
    protected val topButton: Button = findViewById(R.id.errorFirstButton)
    protected val bottomButton: Button = findViewById(R.id.errorSecondButton)

    /**
     * Clearing the text and listener when there is no config stops a button from keeping the
     * action of an earlier display.
     */
    private fun bindButton(buttonView: Button, config: ErrorDisplayInfo.ButtonConfig?) {
        if (config != null) {
            buttonView.text = config.title
            buttonView.setOnClickListener(config.onClickListener)
            buttonView.visibility = View.VISIBLE
        } else {
            buttonView.text = null
            buttonView.setOnClickListener(null)
            buttonView.visibility = View.GONE
        }
    }

    /**
     * With no config only the visibility changes; the old text stays but is hidden.
     */
    private fun bindText(textView: TextView, config: ErrorDisplayInfo.TextConfig?) {
        if (config != null) {
            textView.text = config.text
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    open fun hide() {
        visibility = View.GONE
    }

    protected fun display(displayInfo: ErrorDisplayInfo) {
        // Uses -1 as no image, clearing the drawable so a previous image is not kept.
        if (displayInfo.imageResId != -1) {
            image.setImageResource(displayInfo.imageResId)
            image.visibility = View.VISIBLE
        } else {
            image.setImageDrawable(null)
            image.visibility = View.GONE
        }
        bindText(title, displayInfo.title)
        bindText(subtitle, displayInfo.subtitle)
        bindButton(topButton, displayInfo.topButtonConfig)
        bindButton(bottomButton, displayInfo.bottomButtonConfig)

        visibility = View.VISIBLE
    }
}
