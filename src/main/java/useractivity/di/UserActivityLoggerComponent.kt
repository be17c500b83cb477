/*
 * Dagger component for user-activity logging, built from UserActivityModule and the host's
 * UserActivityDependencies and exposed as AnalyticsProvider; create builds it through
 * UserActivityComponentFactory's builder.
 */
package useractivity.di

import analytics.AnalyticsProvider
import dagger.Component

@Component(
    modules = [UserActivityModule::class],
    dependencies = [
        UserActivityDependencies::class,
    ]
)
abstract class UserActivityLoggerComponent : AnalyticsProvider {
    companion object {

        internal fun create(
            dependencies: UserActivityDependencies,
        ): UserActivityLoggerComponent = UserActivityComponentFactory
            .builder()
            .setDependencies(dependencies)
            .build()
    }
}
