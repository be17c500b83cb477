package nativeads;

/**
 * Renders a native ad into its view; app.ads.listener.NativeAdEventListener is handed one.
 */
public interface NativeAdRenderer {
}
