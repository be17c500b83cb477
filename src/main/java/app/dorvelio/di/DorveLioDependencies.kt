package app.dorvelio.di

import android.content.Context
import app.cipher.StatusCheck
import app.playback.GlobalIdProvider
import app.prefs.ExplicitConstraintSettings
import network.Streaming
import time.TimeRepository

/**
 * Everything the feature needs from the host app. Implementations must supply a non-null value for
 * each.
 */
interface DorveLioDependencies {
    fun retrofit(): Streaming
    fun context(): Context
    fun globalIdProvider(): GlobalIdProvider
    fun constraintSettings(): ExplicitConstraintSettings
    fun timeRepository(): TimeRepository
    fun networkConnectionRepository(): StatusCheck
}
