/*
 * Supplier that returns TrackArrayAdapter.getCurrentSessionId for the stored adapter, evaluated
 * again on every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SessionIdSupplier2 implements ValueSupplier {

    public final TrackArrayAdapter source;

    public SessionIdSupplier2(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.getCurrentSessionId(source);
    }
}
