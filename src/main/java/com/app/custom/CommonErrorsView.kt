/*
 * Shows an error state with an optional image, a title, a subtitle and two buttons, all inflated
 * from one layout. The view starts hidden. Subclasses fill it and reveal it through
 * bindDisplayInfo, and hide it again through hide. Any part left null in the display info is
 * hidden rather than left blank.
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

open class CommonErrorsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    protected val image: ImageView
    protected val title: TextView
    protected val subtitle: TextView
    protected val topButton: Button
    protected val bottomButton: Button

    init {
        inflate(context, R.layout.common_errors_view, this)

        // Nothing shows until bindDisplayInfo has set content and made the view visible.
        visibility = GONE

        image = findViewById(R.id.error_image)
        title = findViewById(R.id.error_title)
        subtitle = findViewById(R.id.error_subtitle)
        // The cast throws if the layout's view with this id is not a Button.
        topButton = findViewById<View>(R.id.error_first_button) as Button
        bottomButton = findViewById<View>(R.id.error_second_button) as Button
    }

    protected fun bindDisplayInfo(displayInfo: ErrorDisplayInfo) {
        val imageRes = displayInfo.imageRes
        // -1 marks "no image", so the old drawable is cleared and does not stay behind from an
        // earlier binding.
        if (imageRes != -1) {
            image.setImageResource(imageRes)
            image.visibility = View.VISIBLE
        } else {
            image.setImageDrawable(null)
            image.visibility = GONE
        }
        // If the subtitle is null and the top button is set, only the image, title and top button
        // appear.
        bindText(title, displayInfo.title)
        bindText(subtitle, displayInfo.subtitle)
        bindButton(topButton, displayInfo.topButton)
        bindButton(bottomButton, displayInfo.bottomButton)
        this.visibility = VISIBLE
    }

    private fun bindText(view: TextView, info: ErrorDisplayInfo.TextInfo?) {
        if (info == null) {
            view.visibility = GONE
        } else {
            view.text = info.text
            // textColor is a color resource id, resolved through resources rather than used as a
            // raw color value.
            view.setTextColor(view.resources.getColor(info.textColor))
            view.visibility = VISIBLE
        }
    }

    private fun bindButton(button: Button, info: ErrorDisplayInfo.ButtonInfo?) {
        if (info == null) {
            // Clearing the listener keeps an earlier binding's action from firing on a reused
            // button.
            button.text = null
            button.setOnClickListener(null)
            button.visibility = View.GONE
        } else {
            button.setText(info.text)
            button.setTextColor(button.resources.getColor(info.textColor))
            button.setOnClickListener(info.listener)
            // bg is a drawable resource id that replaces the button's background on every binding.
            button.background = button.resources.getDrawable(info.bg)
            button.visibility = View.VISIBLE
        }
    }

    /**
     * Only visibility changes here, so the bound content and listeners stay in place for the next
     * show.
     */
    open fun hide() {
        this.visibility = GONE
    }

}
