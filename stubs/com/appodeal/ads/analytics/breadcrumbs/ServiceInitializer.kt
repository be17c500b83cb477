// Stand-in for Appodeal's crash-analytics service hook: receives the services once they exist.
package com.appodeal.ads.analytics.breadcrumbs

interface ServiceInitializer {
    fun initialize(services: ArrayList<Any>)
}
