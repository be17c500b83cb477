/*
 * Objects the host must supply to the user-activity graph: Retrofit, the logger, an Android
 * context, client info and the app start time source.
 */
package useractivity.di

import android.content.Context
import startup.AppStartTimeRepository
import app.model.ClientInfoDataClass
import app.logging3.AppLogger
import retrofit2.Retrofit

interface UserActivityDependencies {
    val retrofit: Retrofit
    val logger: AppLogger
    val context: Context
    val clientInfo: ClientInfoDataClass
    val appStartTimeRepository: AppStartTimeRepository
}
