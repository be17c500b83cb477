/*
 * Builds a color animation for the title of a menu row that also reacts to clicks through
 * MenuViewHolder; the animation is created on first request and then reused. It fades the title
 * from white to the secondary color and back, and writes each frame's value to the title view.
 * Callers must start it themselves, because nothing here does.
 */
package app.ui2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation_view.NavigationViewController
import free.solnoto.net.R

class AnimatedTitleViewHolder(
    itemView: View,
    onMenuItemCLick: NavigationViewController.OnMenuItemClickListener
) : MenuViewHolder(itemView, onMenuItemCLick) {
    private val titleAnimator: Lazy<ValueAnimator> = lazy {
        createTitleAnimator(itemView)
    }

    fun getTitleAnimator(): ValueAnimator {
        return titleAnimator.value
    }

    companion object {
        @JvmStatic
        fun createTitleAnimator(
            view: View
        ): ValueAnimator {
            val context = view.context
            val titleView = view.findViewById<TextView>(R.id.menurow_title)
            val baseColor = ContextCompat.getColor(context, R.color.white_color_100)
            val highlightColor = ContextCompat.getColor(context, R.color.secondary)
            val animator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                baseColor,
                highlightColor,
                baseColor
            )
            animator.duration = 400L
            animator.repeatMode = ValueAnimator.RESTART
            // Two repeats after the first run, so one start plays the white-to-secondary-to-white
            // cycle three times, 1200 ms in total.
            animator.repeatCount = 2
            animator.addUpdateListener { animationValue ->
                applyAnimatedColor(titleView, animationValue)
            }
            return animator
        }

        @JvmStatic
        fun applyAnimatedColor(
            titleView: TextView,
            titleAnimator: ValueAnimator
        ) {
            titleView.setTextColor(titleAnimator.animatedValue as Int)
        }
    }
}
