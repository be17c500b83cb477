/*
 * Holds one lazily built user-activity component and exposes it as AnalyticsProvider; init uses
 * double-checked locking on a volatile field, and reading analyticsProvider before init throws
 * IllegalArgumentException.
 */
package useractivity.di

import analytics.AnalyticsProvider

object UserActivityComponentHolder {

    @Volatile
    private var component: UserActivityLoggerComponent? = null

    val analyticsProvider: AnalyticsProvider
        get() = requireNotNull(component)

    fun init(
        dependencies: UserActivityDependencies,
    ) {
        // Once a component exists, later init calls are ignored, even if they pass different
        // dependencies.
        if (component == null) {
            synchronized(UserActivityComponentHolder::class.java) {
                if (component == null) {
                    component = UserActivityLoggerComponent.create(
                        dependencies = dependencies,
                    )
                }
            }
        }
    }
}
