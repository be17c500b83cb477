/*
 * Lists what the host app must supply to build the component: network client, context, global id,
 * content settings, time and connectivity checks.
 */
package app.dorvelio.di

import android.content.Context
import app.cipher.StatusCheck
import app.playback.GlobalIdProvider
import app.prefs.ExplicitConstraintSettings
import retrofit2.Retrofit as Streaming
import time.TimeRepository

interface DorveLioDependencies {
    val retrofit: Streaming
    val context: Context
    val globalIdProvider: GlobalIdProvider
    val constraintSettings: ExplicitConstraintSettings
    val timeRepository: TimeRepository
    val networkConnectionRepository: StatusCheck
}
