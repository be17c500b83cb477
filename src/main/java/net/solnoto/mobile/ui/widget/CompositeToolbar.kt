package net.solnoto.mobile.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar that holds extra layouts (such as the search line) under a tag and shows or hides each
 * of them, optionally with a fade.
 */
class CompositeToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    interface AnimationListener {
        fun onAnimationStart(tag: Int)
        fun onAnimationEnd(tag: Int)
    }

    private val layouts = SparseArray<View>()

    /** Inflates the layout into the toolbar, hidden, under the given tag. */
    fun addLayout(@LayoutRes layout: Int, tag: Int): View {
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        view.visibility = View.GONE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        layouts.put(tag, view)
        return view
    }

    fun showLayout(tag: Int, animated: Boolean, listener: AnimationListener?) {
        switchLayout(tag, true, animated, listener)
    }

    fun hideLayout(tag: Int, animated: Boolean, listener: AnimationListener?) {
        switchLayout(tag, false, animated, listener)
    }

    private fun switchLayout(tag: Int, show: Boolean, animated: Boolean, listener: AnimationListener?) {
        val view = layouts.get(tag) ?: return
        view.animate().cancel()
        listener?.onAnimationStart(tag)
        if (!animated) {
            view.alpha = 1f
            view.visibility = if (show) View.VISIBLE else View.GONE
            listener?.onAnimationEnd(tag)
            return
        }
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(if (show) 1f else 0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.animate().setListener(null)
                if (!show) view.visibility = View.GONE
                view.alpha = 1f
                listener?.onAnimationEnd(tag)
            }
        }).start()
    }
}
