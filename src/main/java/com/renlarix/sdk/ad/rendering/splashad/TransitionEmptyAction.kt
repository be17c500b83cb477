package com.renlarix.sdk.ad.rendering.splashad

/**
 * A no-op action for where a transition callback is required but nothing should change.
 */
internal object TransitionEmptyAction : () -> Unit {
    override fun invoke() {
        // Empty, transition will do nothing
    }
}
