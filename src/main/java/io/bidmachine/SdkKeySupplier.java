/*
 * Supplier that resolves the stored key through BidMachine.resolveSdkKey on every get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class SdkKeySupplier implements ValueSupplier {

    public final String key;

    public SdkKeySupplier(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return BidMachine.resolveSdkKey(key);
    }
}
