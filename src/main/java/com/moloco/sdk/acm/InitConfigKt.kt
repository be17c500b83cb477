/*
 * Converts init settings to ACMConfig, dropping the Android context.
 */
package com.moloco.sdk.acm

internal fun InitConfig.toAcmConfig(): ACMConfig {
    return ACMConfig(appId, postAnalyticsUrl, requestPeriodSeconds, clientOptions)
}
