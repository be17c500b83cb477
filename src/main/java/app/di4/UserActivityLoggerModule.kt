/*
 * Sets up the user activity feature and exposes its AnalyticsProvider to the app. The app start
 * time, Retrofit, the logger, the Context and the client info are packed into
 * UserActivityDependencies. That bundle initializes the global UserActivityComponentHolder, and
 * the provider is then read back from it. As with the ObreLio module, the holder must be
 * initialized before the provider is read.
 */
package app.di4

import analytics.AnalyticsProvider
import android.content.Context
import app.model.ClientInfoDataClass as AudioSession
import retrofit2.Retrofit
import useractivity.di.UserActivityComponentHolder
import useractivity.di.UserActivityDependencies
import startup.AppStartTimeRepository
import app.logging3.AppLogger as EventLogger

class UserActivityLoggerModule {

    fun provideAnalyticsProvider(
        userActivityLoggerFeatureDependencies: UserActivityDependencies
    ): AnalyticsProvider {
        // init runs first so the holder has the dependency bundle before analyticsProvider is read
        // on the next line.
        UserActivityComponentHolder.init(userActivityLoggerFeatureDependencies)
        return UserActivityComponentHolder.analyticsProvider
    }

    /**
     * The ClientInfoDataClass value, imported here as AudioSession, comes in as userData and is
     * exposed to the feature under the property name clientInfo.
     */
    fun provideUserActivityLoggerDependencies(
        appStartTimeRepository: AppStartTimeRepository,
        retrofit: Retrofit,
        solnotoLogger: EventLogger,
        context: Context,
        userData: AudioSession
    ): UserActivityDependencies {
        return UserActivityLoggerDependenciesImpl(
            appStartTimeRepository,
            retrofit,
            solnotoLogger,
            context,
            userData
        )
    }

    /**
     * A private class, so the feature receives these five values only through the
     * UserActivityDependencies interface.
     */
    private class UserActivityLoggerDependenciesImpl(
        override val appStartTimeRepository: AppStartTimeRepository,
        override val retrofit: Retrofit,
        override val logger: EventLogger,
        override val context: Context,
        override val clientInfo: AudioSession,
    ) : UserActivityDependencies
}
