package animation

import ads3.AdElement
import ads3.AdPhase
import app.ui.style.EventType

/**
 * Animates the appearing and disappearing of an ad's phases and elements.
 */
interface AnimationController {
    fun removeAll()

    fun removeElement(adElement: AdElement)

    fun isAnimating(id: Int): Boolean

    fun removePhase(adPhase: AdPhase)

    fun addPhaseAndPrepare(adPhase: AdPhase, eventType: EventType)

    fun prepareAndAnimateElement(adElement: AdElement, eventType: EventType, skip: Boolean, onStart: Runnable?, onEnd: Runnable?)

    fun animateElement(adElement: AdElement, eventType: EventType, skip: Boolean, onStart: Runnable?, onEnd: Runnable?)

    fun addElementAndPrepare(adElement: AdElement, skip: Boolean, eventType: EventType)

    fun animatePhase(adPhase: AdPhase, eventType: EventType, skip: Boolean, onStart: Runnable?, onEnd: Runnable?)
}
