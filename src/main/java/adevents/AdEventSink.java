package adevents;

/**
 * Receives the events of an ad view; app.ads.listener.AdEventListener is handed one.
 */
public interface AdEventSink {
}
