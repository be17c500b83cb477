/*
 * Supplier that returns DeviceParams.getDeviceInfo for the stored key, looked up again on every
 * get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class DeviceInfoSupplier implements ValueSupplier {

    public final String key;

    public DeviceInfoSupplier(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return DeviceParams.getDeviceInfo(key);
    }
}
