/*
 * Converts the devkit's interaction model values and the device screen size into the matching
 * UserIntent protobuf messages. Each converter is a stateless extension function that builds a new
 * message from its receiver's fields, so they can be called in any order.
 */
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.UserIntent.UserAdInteractionExt.Button.ButtonType
import com.moloco.sdk.UserIntent.UserAdInteractionExt.Position
import com.moloco.sdk.UserIntent.UserAdInteractionExt.Size
import com.moloco.sdk.internal.services.DeviceScreenSize
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model.AdButton.AdButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model.AdPosition
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.interaction.model.AdSize

/**
 * The `when` has no `else` branch, so adding an `AdButtonType` constant stops compilation until a
 * branch is added here. Note that `SKIP_DEC` maps to the differently named `DEC_SKIP`.
 */
internal fun AdButtonType.toButtonProto(): ButtonType {
    return when (this) {
        AdButtonType.NONE -> ButtonType.NONE
        AdButtonType.CLOSE -> ButtonType.CLOSE
        AdButtonType.SKIP -> ButtonType.SKIP
        AdButtonType.SKIP_DEC -> ButtonType.DEC_SKIP
        AdButtonType.MUTE -> ButtonType.MUTE
        AdButtonType.UNMUTE -> ButtonType.UNMUTE
        AdButtonType.CTA -> ButtonType.CTA
        AdButtonType.REPLAY -> ButtonType.REPLAY
        AdButtonType.AD_BADGE -> ButtonType.AD_BADGE
    }
}

/**
 * Only the top-left corner is copied, in dp as stored. No size goes into the `Position` message.
 */
internal fun AdPosition.toPositionProto(): Position {
    val positionBuilder = Position.newBuilder()

    positionBuilder.setTopLeftX(this.topLeftXDp)
    positionBuilder.setTopLeftY(this.topLeftYDp)

    return positionBuilder.build()
}

/**
 * Screen size and ad size share the same `Size` message. Values are passed in dp without any pixel
 * conversion.
 */
internal fun DeviceScreenSize.toScreenSizeProto(): Size {
    val sizeBuilder = Size.newBuilder()
    sizeBuilder.setWidth(this.screenWidthDp)
    sizeBuilder.setHeight(this.screenHeightDp)
    return sizeBuilder.build()
}

internal fun AdSize.toAdSizeProto(): Size {
    val sizeBuilder = Size.newBuilder()
    sizeBuilder.setWidth(this.widthDp)
    sizeBuilder.setHeight(this.heightDp)

    return sizeBuilder.build()
}
