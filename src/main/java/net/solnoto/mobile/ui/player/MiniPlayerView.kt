package net.solnoto.mobile.ui.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The mini player strip shown at the bottom of the player screens.
 */
class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
