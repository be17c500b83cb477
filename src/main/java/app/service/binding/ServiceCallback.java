package app.service.binding;

/**
 * Told when the timer behind a connection reports its result (the timer ended).
 */
public interface ServiceCallback {

    void onResult();
}
