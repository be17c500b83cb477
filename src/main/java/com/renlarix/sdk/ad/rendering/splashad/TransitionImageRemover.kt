/*
 * Shows the splash ad's web view and removes the image view from its parent when invoked as a
 * transition callback, passing any thrown error to a fixed strategy.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import exceptions.UnknownEnumValueException

/**
 * A null imageView is allowed, and only the removal is then skipped.
 */
class TransitionImageRemover(
    private val imageView: ImageView?,
    private val controller: SplashAdController
) : () -> Unit {
    override fun invoke() {
        // Which branch below runs depends only on this constant's ordinal.
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // Done first, so the web view is visible even if the removal throws.
            controller.webView.visibility = View.VISIBLE
            (imageView?.parent as? ViewGroup)?.removeView(imageView)
        } catch (e: Throwable) {
            // First strategy logs the exception, the second one silently ignores it
            when (strategy.ordinal) {
                0 -> StabilityHelper.logException("[Automatically caught]", e)
                1 -> Unit
                else -> throw UnknownEnumValueException()
            }
        }
    }
}
