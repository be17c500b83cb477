package com.moloco.sdk.acm

/**
  * @param postAnalyticsUrl: The URL to submit analytics data.
  * @param requestPeriodSeconds: Request schedule period in seconds.
  */
data class UpdateConfig(
     val postAnalyticsUrl: String? = null,
     val requestPeriodSeconds: Long? = null
)
