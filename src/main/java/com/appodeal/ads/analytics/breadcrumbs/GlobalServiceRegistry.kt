package com.appodeal.ads.analytics.breadcrumbs

/**
 * Singleton implementation of [ServiceInitializer]. This class is holding only one private instance of [ServiceRegistry]
 * to give the ability to register and initializing the same list of services.
 *
 * This behaviour is needed if several different components are needed the same list of services,
 * so in this case single instance of [GlobalServiceRegistry] will hold only single copy of [ServiceRegistry]
 * and all other components could use it for getting list of services
 */
object GlobalServiceRegistry : ServiceInitializer {
    /**
     * One shared registry, so services initialized by one component reach providers registered by
     * another.
     */
    private val registry = ServiceRegistry()

    override fun initialize(services: ArrayList<Any>) {
        registry.initialize(services)
    }

    /**
     * Returns at once; the provider runs later on a background thread, not the caller's.
     */
    fun registerProvider(provider: () -> Unit) {
        registry.registerProvider(provider)
    }
}
