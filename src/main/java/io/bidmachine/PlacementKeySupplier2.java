/*
 * Supplier that returns PlacementParams.getPlacementValue for the stored key on every get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class PlacementKeySupplier2 implements ValueSupplier {

    public final String key;

    public PlacementKeySupplier2(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return PlacementParams.getPlacementValue(key);
    }
}
