// Stand-in for the Moloco SDK's ad position record, in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model

data class AdPosition(val topLeftXDp: Float, val topLeftYDp: Float)
