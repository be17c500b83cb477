// Stand-in for the Moloco SDK's ad size record, in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model

data class AdSize(val widthDp: Float, val heightDp: Float)
