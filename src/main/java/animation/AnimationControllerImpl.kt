/*
 * Keeps one ViewAnimation per view id and drives prepare, animate and cancel for ad elements and
 * phases. Each public method launches on the main dispatcher, reads the element's view or the
 * phase's container through mainImmediate, and passes it to a suspend helper; all helpers share
 * the animations map. A view must first be registered by addViewAndPrepare, or animateView and
 * prepareAndAnimateView find no animation and just run the callbacks. Layout is awaited before
 * prepare or animate when the caller asks for it.
 */
package animation

import android.view.View
import ads3.AdElement
import ads3.AdPhase
import ads3.AppDispatchers
import startup.awaitLayout
import app.ui.style.EventType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnimationControllerImpl(
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: AppDispatchers
) : AnimationController {

    // Animations keyed by the id of the view they belong to.
    private val animations = ConcurrentHashMap<Int, ViewAnimation>()

    /**
     * Uses mainImmediate so a coroutine already on the main thread continues without being
     * re-dispatched, then suspends in awaitLayout.
     */
    private suspend fun awaitLayoutImmediate(view: View) = withContext(coroutineDispatchers.mainImmediate) {
        view.awaitLayout()
    }

    private suspend fun getElementViewImmediate(adElement: AdElement) =
        withContext(coroutineDispatchers.mainImmediate) { adElement.view }

    private suspend fun getPhaseViewImmediate(adPhase: AdPhase) =
        withContext(coroutineDispatchers.mainImmediate) { adPhase.container }

    /**
     * Cancels each animation before clearing, so none keeps running after it leaves the map.
     */
    override fun removeAll() {
        coroutineScope.launch(coroutineDispatchers.main) {
            animations.forEach { (_, animation) -> animation.cancel() }
            animations.clear()
        }
    }

    override fun removeElement(adElement: AdElement) {
        // A null view means there is nothing to remove, and the call does nothing.
        coroutineScope.launch(coroutineDispatchers.main) { getElementViewImmediate(adElement)?.let { removeView(it) } }
    }

    /**
     * Reads the map directly on the caller's thread; an id with no entry reports false.
     */
    override fun isAnimating(id: Int) = animations[id]?.isAnimating() ?: false

    override fun removePhase(adPhase: AdPhase) {
        coroutineScope.launch(coroutineDispatchers.main) { getPhaseViewImmediate(adPhase)?.let { removeView(it) } }
    }

    /**
     * Phases pass true for requiresLaidOut, so a phase is always prepared only after its container
     * is laid out.
     */
    override fun addPhaseAndPrepare(adPhase: AdPhase, eventType: EventType) {
        coroutineScope.launch(coroutineDispatchers.main) {
            getPhaseViewImmediate(adPhase)?.let {
                addViewAndPrepare(
                    it,
                    AnimationFactory.createPhase(adPhase.adPhaseParams),
                    eventType,
                    true
                )
            }
        }
    }

    override fun prepareAndAnimateElement(
        adElement: AdElement,
        eventType: EventType,
        skip: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.main) {
            getElementViewImmediate(adElement)?.let {
                prepareAndAnimateView(it, eventType, skip, adElement.isVisible, onStart, onEnd)
            }
        }
    }

    override fun animateElement(
        adElement: AdElement,
        eventType: EventType,
        skip: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.main) {
            getElementViewImmediate(adElement)?.let {
                animateView(it, eventType, skip, adElement.isVisible, onStart, onEnd)
            }
        }
    }

    /**
     * The element's isVisible decides whether layout is awaited, so an invisible element is
     * prepared without waiting.
     */
    override fun addElementAndPrepare(adElement: AdElement, skip: Boolean, eventType: EventType) {
        coroutineScope.launch(coroutineDispatchers.main) {
            getElementViewImmediate(adElement)?.let {
                addViewAndPrepare(
                    it,
                    AnimationFactory.createElement(adElement.appearance, skip),
                    eventType,
                    adElement.isVisible
                )
            }
        }
    }

    override fun animatePhase(
        adPhase: AdPhase,
        eventType: EventType,
        skip: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.main) {
            getPhaseViewImmediate(adPhase)?.let {
                animateView(it, eventType, skip, true, onStart, onEnd)
            }
        }
    }

    /**
     * The animation is stored before the layout wait, so a later call for the same id already
     * finds it while prepare is still pending; adding again for that id replaces the stored entry.
     */
    suspend fun addViewAndPrepare(
        view: View,
        animation: ViewAnimation,
        eventType: EventType,
        requiresLaidOut: Boolean
    ) {
        animations[view.id] = animation
        if (requiresLaidOut) awaitLayoutImmediate(view)
        animation.prepare(view, eventType)
    }

    suspend fun animateView(
        view: View,
        eventType: EventType,
        skip: Boolean,
        requiresLaidOut: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        // With no animation stored for the view's id, onStart and then onEnd run at once, so
        // callers still receive both callbacks.
        animations[view.id]?.let {
            if (requiresLaidOut) awaitLayoutImmediate(view)
            it.animate(view, eventType, onStart, onEnd, skip)
        } ?: run {
            onStart?.run()
            onEnd?.run()
        }
    }

    /**
     * Removes and cancels in one step; an id that is not stored does nothing.
     */
    suspend fun removeView(view: View) {
        animations.remove(view.id)?.cancel()
    }

    suspend fun prepareAndAnimateView(
        view: View,
        eventType: EventType,
        skip: Boolean,
        requiresLaidOut: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        // Prepares and then animates the same stored instance, after the optional layout wait.
        animations[view.id]?.let {
            if (requiresLaidOut) awaitLayoutImmediate(view)
            it.prepare(view, eventType)
            it.animate(view, eventType, onStart, onEnd, skip)
        } ?: run {
            onStart?.run()
            onEnd?.run()
        }
    }
}
