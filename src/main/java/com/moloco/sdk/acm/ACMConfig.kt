/*
 * Analytics settings whose URL and request period can change after creation.
 */
package com.moloco.sdk.acm

data class ACMConfig(
     val appId: String,
     var postAnalyticsUrl: String,
     var requestPeriodSeconds: Long,
     val clientOptions: Map<String, String>
)
