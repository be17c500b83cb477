/*
 * Supplier that reads the session state for the stored adapter through
 * TrackArrayAdapter.Sessions.getSessionState on every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SessionStateSupplier implements ValueSupplier {

    public final TrackArrayAdapter source;

    public SessionStateSupplier(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.Sessions.getSessionState(source);
    }
}
