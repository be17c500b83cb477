package com.app.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Base of the app's screens: the content root, system bar insets and the ad place.
 */
abstract class BaseFragmentActivity : AppCompatActivity() {

    /** Container that banner ads are shown in, when the screen has one. */
    var adPlace: ViewGroup? = null
        private set

    fun setAdPlace(place: ViewGroup?) {
        adPlace = place
    }

    /** The view that holds the layout set by setContentView. */
    fun getContentRoot(): View = ActivityCompat.requireViewById<View>(this, android.R.id.content)

    /** Pads the view with the system bar insets whenever they change. */
    fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyWindowInsets(v, insets) }
    }

    companion object {
        /**
         * Replaces the view's padding with the system bar sizes; the insets are returned
         * unconsumed so child views still receive them.
         */
        @JvmStatic
        fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return windowInsets
        }
    }
}
