// Stand-in for the Moloco SDK's ad button record: which button was on screen.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model

data class AdButton(val buttonType: AdButtonType) {
    enum class AdButtonType { NONE, CLOSE, SKIP, SKIP_DEC, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE }
}
