// Stand-in for Appodeal's analytics event (Appodeal's core isn't served): the base of the events whose parameters
// EventParamsMapper writes.
package com.appodeal.ads.analytics.models

sealed interface Event
