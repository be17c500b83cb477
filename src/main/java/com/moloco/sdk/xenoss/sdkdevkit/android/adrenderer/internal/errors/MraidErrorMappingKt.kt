package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/**
 * Maps a base MRAID error type to a banner-specific error type.
 *
 * @return The corresponding banner-specific error type.
 */
fun MraidErrorType.toBannerError(): MraidErrorType = when (this) {
    // Error types that need remapping
    MraidErrorType.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    // Each generic WebView error maps to its banner variant by name, so callers can tell which
    // surface failed.
    MraidErrorType.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
    // The timeout error has no banner variant, so it is returned as is; it is the one generic type
    // that stays generic after mapping.
    MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR

    // Error types that need remapping from fullscreen to banner
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    // Fullscreen variants are converted to banner too, so an error raised by shared code ends up
    // tagged as banner whatever its origin.
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR

    // Error types that are returned unchanged
    MraidErrorType.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
    -> this
}

/**
 * Maps a base MRAID error type to a fullscreen-specific error type.
 *
 * @return The corresponding fullscreen-specific error type.
 */
fun MraidErrorType.toFullscreenError(): MraidErrorType = when (this) {
    // Error types that need remapping
    MraidErrorType.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    // The when has no else branch, so a new MraidErrorType value will not compile until it is
    // mapped here and in toBannerError.
    MraidErrorType.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
    // The timeout stays generic here as well, so both mappings leave it unchanged.
    MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR

    // Error types that are returned unchanged
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
    -> this

    // Error types that need remapping from banner to fullscreen
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    // Banner variants become fullscreen ones, so applying this after toBannerError restores the
    // fullscreen tag, except for the timeout.
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
}
