package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.ext.logInternal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implementation of [ServiceInitializer]. Save passed list of services to internal queue [servicesFlow].
 * With this approach other classes can start initializing [servicesFlow].
 */
class ServiceRegistry : ServiceInitializer {

    /**
     * Holds the union of every service passed to initialize; a set, so passing the same service
     * twice keeps one copy.
     */
    private val servicesFlow = MutableStateFlow<Set<Any>>(emptySet())

    /**
     * SupervisorJob keeps one failing provider from cancelling the scope, so later providers still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun initialize(services: ArrayList<Any>) {
        runCatching {
            // update retries the lambda on concurrent writes, so calls from several threads all
            // add their services.
            servicesFlow.update {
                it + services
            }
        }.onFailure {
            logInternal("SDK", "Error during crash analytics initialization: ${it.message}")
        }
    }

    fun registerProvider(provider: () -> Unit) {
        // Runs the provider once services have been registered
        scope.launch {
            // Suspends until at least one service is present; if initialize is never called with a
            // non-empty list, the provider never runs.
            servicesFlow.first { it.isNotEmpty() }
            provider()
        }
    }
}
