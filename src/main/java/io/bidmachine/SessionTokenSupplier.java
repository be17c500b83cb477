/*
 * Supplier that returns TrackArrayAdapter.getSessionToken for the stored adapter, evaluated again
 * on every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SessionTokenSupplier implements ValueSupplier {

    public final TrackArrayAdapter source;

    public SessionTokenSupplier(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.getSessionToken(source);
    }
}
