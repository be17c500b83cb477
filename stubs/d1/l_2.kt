// Stand-in for androidx.transition.Transition under its renamed name d1.l_2 (g_2 = TransitionListener,
// u = excludeTarget, c0 = setDuration, a = addListener): drives the served Transition it holds.
package d1

import android.view.View
import androidx.transition.Transition

open class l_2(internal val transition: Transition) {

    interface g_2 {
        fun a(transition: l_2)

        fun b(transition: l_2)

        fun c(transition: l_2)

        fun d(transition: l_2)

        fun e(transition: l_2)
    }

    fun u(target: View, exclude: Boolean): l_2 = apply { transition.excludeTarget(target, exclude) }

    fun c0(duration: Long): l_2 = apply { transition.setDuration(duration) }

    fun a(listener: g_2): l_2 = apply {
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) = listener.a(this@l_2)

            override fun onTransitionEnd(transition: Transition) = listener.b(this@l_2)

            override fun onTransitionCancel(transition: Transition) = listener.c(this@l_2)

            override fun onTransitionPause(transition: Transition) = listener.d(this@l_2)

            override fun onTransitionResume(transition: Transition) = listener.e(this@l_2)
        })
    }
}
