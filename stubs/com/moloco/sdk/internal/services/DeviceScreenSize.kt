// Stand-in for the Moloco SDK's screen size record, in dp.
package com.moloco.sdk.internal.services

data class DeviceScreenSize(val screenWidthDp: Float, val screenHeightDp: Float)
