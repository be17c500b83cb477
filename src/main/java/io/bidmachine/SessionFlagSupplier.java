/*
 * Supplier that reads the session flag for the stored adapter through
 * TrackArrayAdapter.Sessions.getSessionFlag on every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SessionFlagSupplier implements ValueSupplier {

    public final TrackArrayAdapter source;

    public SessionFlagSupplier(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.Sessions.getSessionFlag(source);
    }
}
