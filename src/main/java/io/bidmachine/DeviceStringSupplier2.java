/*
 * Supplier that returns DeviceParams.getDeviceValue for the stored key, looked up again on every
 * get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class DeviceStringSupplier2 implements ValueSupplier {

    public final String key;

    public DeviceStringSupplier2(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return DeviceParams.getDeviceValue(key);
    }
}
