/*
 * Supplier that reads a config value from the stored adapter through
 * TrackArrayAdapter.getConfigValue on every get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class ConfigValueSupplier implements ValueSupplier {

    public final TrackArrayAdapter source;

    public ConfigValueSupplier(TrackArrayAdapter source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.getConfigValue(source);
    }
}
