package com.moloco.sdk.acm

import android.content.Context

/**
  * Configuration data class for analytics.
  *
  * @param appId The id of the MSDK instance.
  * @param postAnalyticsUrl The URL to submit analytics data.
  * @param context Application context.
  * @param requestPeriodSeconds Request schedule period in seconds.
  * @param clientOptions optional options that product provides, but MSDK may need
  */
data class InitConfig(
     val appId: String,
     val postAnalyticsUrl: String,
     val context: Context,
     val requestPeriodSeconds: Long,
     val clientOptions: Map<String, String>,
)
