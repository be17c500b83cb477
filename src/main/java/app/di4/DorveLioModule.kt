/*
 * Sets up the DorveLio pagination component. Six graph objects are gathered into a private
 * DorveLioDependencies implementation. That object is passed to DorveLioComponentHolder.init
 * before the component is requested. The component is returned as DorveLioPaginationProvider.
 */
package app.di4

import android.content.Context
import app.cipher.StatusCheck
import app.prefs.ExplicitConstraintSettings
import app.playback.GlobalIdProvider
import app.dorvelio.di.DorveLioComponentHolder
import app.dorvelio.di.DorveLioDependencies
import dagger.Module
import dagger.Provides
import dorvelio.DorveLioPaginationProvider
import retrofit2.Retrofit
import time.TimeRepository

@Module
class DorveLioModule {

    /**
     * Unscoped, so every injection of DorveLioPaginationProvider runs init again with a newly
     * built dependencies object.
     */
    @Provides
    fun provideDorveLioFeatureApi(dorveLioDependencies: DorveLioDependencies): DorveLioPaginationProvider {
        DorveLioComponentHolder.init(dorveLioDependencies)
        return DorveLioComponentHolder.getComponent()
    }

    /**
     * Also unscoped; a new dependencies holder is made each time the feature API provider above
     * runs.
     */
    @Provides
    fun provideDorveLioDependencies(
        retrofit: Retrofit,
        globalIdProvider: GlobalIdProvider,
        timeRepository: TimeRepository,
        networkConnectionRepository: StatusCheck,
        constraintSettings: ExplicitConstraintSettings,
        context: Context
    ):
            DorveLioDependencies = DorveLioFeatureDependencies(
        retrofit,
        globalIdProvider,
        timeRepository,
        networkConnectionRepository,
        constraintSettings,
        context
    )


    /**
     * Each constructor property overrides one member of DorveLioDependencies, so adding a member
     * there requires a new constructor parameter here and at the call above.
     */
    private class DorveLioFeatureDependencies(
        override val retrofit: Retrofit,
        override val globalIdProvider: GlobalIdProvider,
        override val timeRepository: TimeRepository,
        override val networkConnectionRepository: StatusCheck,
        override val constraintSettings: ExplicitConstraintSettings,
        override val context: Context,) : DorveLioDependencies
}
