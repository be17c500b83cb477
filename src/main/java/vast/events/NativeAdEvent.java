package vast.events;

/**
 * An event of a native ad, as its view's listener is told of it.
 */
public final class NativeAdEvent {
}
