package app.adview

/**
 * Base class for [AdViewProvider] implementations.
 */
abstract class NativeAdHolder : AdViewProvider
