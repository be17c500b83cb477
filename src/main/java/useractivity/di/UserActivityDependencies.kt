package useractivity.di

import android.content.Context
import appstart.AppStartTimeRepository
import common.ClientInfoDataClass
import logger.AppLogger
import retrofit2.Retrofit

/**
 * Objects the host app must supply; everything else in the module is built from these.
 */
interface UserActivityDependencies {
    val retrofit: Retrofit
    val logger: AppLogger
    val context: Context
    val clientInfo: ClientInfoDataClass
    val appStartTimeRepository: AppStartTimeRepository
}
