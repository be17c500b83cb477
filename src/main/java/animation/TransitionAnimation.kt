package animation

import android.view.View
import android.view.ViewPropertyAnimator
import app.ui.style.AdConfig2
import app.ui.style.EventType

/**
 * Moves a view between the start and end values of its transition; a skipped animation sets the
 * end values at once.
 */
class TransitionAnimation(
    private val values: PushTokenApi<AdConfig2>,
    private val alwaysSkip: Boolean = false,
) : ViewAnimation {

    private var animator: ViewPropertyAnimator? = null

    private fun apply(view: View, values: ContentListCallbacks) {
        view.alpha = values.alpha
        view.translationX = values.translationX
        view.translationY = values.translationY
    }

    override fun prepare(view: View, eventType: EventType) {
        apply(view, values.getStartValues(view, eventType))
    }

    override fun animate(view: View, eventType: EventType, onStart: Runnable?, onEnd: Runnable?, skip: Boolean) {
        cancel()
        val end = values.getEndValues(view, eventType)
        onStart?.run()
        if (skip || alwaysSkip) {
            apply(view, end)
            onEnd?.run()
            return
        }
        animator = view.animate()
            .alpha(end.alpha)
            .translationX(end.translationX)
            .translationY(end.translationY)
            .setDuration(DURATION_MS)
            .withEndAction {
                animator = null
                onEnd?.run()
            }
            .also { it.start() }
    }

    override fun isAnimating(): Boolean = animator != null

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    private companion object {
        const val DURATION_MS = 300L
    }
}
