// Stand-in for the Moloco SDK's static banner error types.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class StaticBannerAdErrorType {
    STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR,
    STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR,
    STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR,
    STATIC_BANNER_AD_UNKNOWN_ERROR,
}
