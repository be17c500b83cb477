package com.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A warning line: an icon beside a message, both set by the screen that shows it.
 */
class WarningMessageCompoundViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val message = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(message, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun showIcon(@DrawableRes iconRes: Int): WarningMessageCompoundViewGroup {
        icon.setImageResource(iconRes)
        icon.visibility = VISIBLE
        return this
    }

    fun setMessageResource(@StringRes messageRes: Int): WarningMessageCompoundViewGroup {
        message.setText(messageRes)
        return this
    }
}
