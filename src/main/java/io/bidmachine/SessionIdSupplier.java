/*
 * Supplier that returns TrackArrayAdapter.getSessionId for the stored adapter, evaluated again on
 * every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SessionIdSupplier implements ValueSupplier {

    public final TrackArrayAdapter source;

    public SessionIdSupplier(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.getSessionId(source);
    }
}
