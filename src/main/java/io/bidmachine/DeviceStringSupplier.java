/*
 * Supplier that returns DeviceParams.getDeviceString for the stored key, looked up again on every
 * get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class DeviceStringSupplier implements ValueSupplier {

    public final String key;

    public DeviceStringSupplier(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return DeviceParams.getDeviceString(key);
    }
}
