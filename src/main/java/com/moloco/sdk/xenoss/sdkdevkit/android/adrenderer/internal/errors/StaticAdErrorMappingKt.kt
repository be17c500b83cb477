package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/**
 * Extension function to convert a StaticAdErrorType to a StaticBannerAdErrorType.
 */
fun StaticAdErrorType.toStaticBannerError(): StaticBannerAdErrorType = when (this) {
    // Each static ad error has a banner counterpart
    StaticAdErrorType.STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR ->
        StaticBannerAdErrorType.STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR
    // The when covers every StaticAdErrorType value with no else branch, so adding a value forces
    // a mapping here at compile time.
    StaticAdErrorType.STATIC_AD_WEBVIEW_RECEIVED_ERROR ->
        StaticBannerAdErrorType.STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR
    StaticAdErrorType.STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR ->
        StaticBannerAdErrorType.STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
    // The unknown error still gets a banner type, so callers always receive a
    // StaticBannerAdErrorType and never a null.
    StaticAdErrorType.STATIC_AD_UNKNOWN_ERROR ->
        StaticBannerAdErrorType.STATIC_BANNER_AD_UNKNOWN_ERROR
}

/**
 * Extension function to convert a StaticAdErrorType to a StaticFullscreenAdErrorType.
 */
fun StaticAdErrorType.toStaticFullscreenError(): StaticFullscreenAdErrorType = when (this) {
    // Each static ad error has a fullscreen counterpart
    StaticAdErrorType.STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR ->
        StaticFullscreenAdErrorType.STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR
    // The result type is the separate fullscreen enum, so a banner value can never be returned
    // here by mistake.
    StaticAdErrorType.STATIC_AD_WEBVIEW_RECEIVED_ERROR ->
        StaticFullscreenAdErrorType.STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR
    StaticAdErrorType.STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR ->
        StaticFullscreenAdErrorType.STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
    // Keep the unknown case mapped so the result stays non-null when the cause was not classified.
    StaticAdErrorType.STATIC_AD_UNKNOWN_ERROR ->
        StaticFullscreenAdErrorType.STATIC_FULLSCREEN_AD_UNKNOWN_ERROR
}
