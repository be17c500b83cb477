/*
 * Supplier that passes the stored ad and key to BidMachineAd.resolveValue on every get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class BidMachineAdSupplier implements ValueSupplier {

    public final BidMachineAd ad;

    public final String key;

    public BidMachineAdSupplier(BidMachineAd ad, String key) {
        this.ad = ad;
        this.key = key;
    }

    @Override
    public final Object get() {
        return BidMachineAd.resolveValue(ad, key);
    }
}
