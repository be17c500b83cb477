/*
 * A FrameLayout that reports one of three connection problems (no internet, no server, unknown
 * error) with an icon and a text, and starts hidden. The three flags are mutually exclusive: each
 * show method sets its own flag, clears the other two, swaps icon and text and makes the view
 * visible. reset clears every flag, hides the view and drops the icon drawable. Subclasses may
 * supply another layout through getLayoutId, which must still contain both child ids looked up in
 * init.
 */
package com.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import free.solnoto.net.R

open class ConnectionProblemView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    protected var connectionProblemIcon: ImageView? = null
    protected var connectionProblemTextView: TextView? = null
    /**
     * At most one of these three flags is true at a time; all are false while the view is hidden
     * after reset.
     */
    protected var noInternetMessageShow = false
    protected var noServerMessageShow = false
    protected var unknownErrorShow = false

    protected fun isNoInternetMessageShow(): Boolean = noInternetMessageShow

    protected fun isNoServerMessageShow(): Boolean = noServerMessageShow

    protected fun isUnknownErrorShow(): Boolean = unknownErrorShow
    /**
     * Called from init, so an override runs before the subclass's own properties are initialized
     * and should return a constant resource id.
     */
    protected open fun getLayoutId(): Int {
        return R.layout.connection_problem_wrapper
    }

    /**
     * Clearing the flags lets the next show call pass its early-return check and rebind the icon
     * and text.
     */
    open fun reset() {
        unknownErrorShow = false
        noServerMessageShow = false
        noInternetMessageShow = false
        visibility = GONE
        if (null != connectionProblemIcon) {
            connectionProblemIcon!!.setImageDrawable(null)
        }
    }

    open fun showNoInternetMessage() {
        // Repeated calls for the state already shown do nothing, so the icon and text are not
        // reloaded.
        if (noInternetMessageShow) {
            return
        }
        noInternetMessageShow = true
        noServerMessageShow = false
        unknownErrorShow = false
        // Not clickable in this state only, so the view does not consume touches here; the other
        // two states set it clickable.
        isClickable = false
        connectionProblemIcon?.setImageResource(R.drawable.no_internet_connection)
        connectionProblemTextView?.setText(R.string.no_internet_connection)
        visibility = VISIBLE
    }

    open fun showNoServerMessage() {
        if (noServerMessageShow) {
            return
        }
        noServerMessageShow = true
        noInternetMessageShow = false
        unknownErrorShow = false
        isClickable = true
        connectionProblemIcon?.setImageResource(R.drawable.no_server_connection)
        val text = context.getString(R.string.service_unavailable_description)
        connectionProblemTextView?.setText(text)
        visibility = VISIBLE
    }

    open fun showUnknownError() {
        if (unknownErrorShow) {
            return
        }
        unknownErrorShow = true
        noInternetMessageShow = false
        noServerMessageShow = false
        isClickable = true
        connectionProblemIcon?.setImageResource(R.drawable.image_unknown_error)
        connectionProblemTextView?.setText(R.string.unknown_error_description)
        visibility = VISIBLE
    }

    init {
        inflate(context, getLayoutId(), this)
        visibility = GONE
        // The unsafe casts throw if the inflated layout lacks either id.
        connectionProblemIcon = findViewById<View>(R.id.connection_problem_icon) as ImageView
        connectionProblemTextView =
            findViewById<View>(R.id.connection_problem_desc_tv) as TextView
    }
}
