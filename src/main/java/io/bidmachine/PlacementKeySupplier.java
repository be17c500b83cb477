/*
 * Supplier that returns PlacementParams.getPlacementKey for the stored key on every get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class PlacementKeySupplier implements ValueSupplier {

    public final String key;

    public PlacementKeySupplier(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return PlacementParams.getPlacementKey(key);
    }
}
