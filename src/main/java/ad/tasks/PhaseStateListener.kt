package ad.tasks

import ads3.Listener

/**
 * Bridges a generic Listener result to a state change; a non-Boolean or null result throws at the
 * cast.
 */
class PhaseStateListener internal constructor(private val controller: DefaultAdPhaseController) : Listener {
    override fun onResult(value: Any?) {
        onStateChanged(value as Boolean)
    }

    // The reported state itself is ignored; any change notifies the current job.
    fun onStateChanged(input: Boolean) {
        // With no current job this does nothing.
        val job = controller.currentJob()
        job?.cancel()
    }
}
