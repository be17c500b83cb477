/*
 * Supplier that returns DeviceParams.getDeviceProperty for the stored key, looked up again on
 * every get.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class DeviceStringSupplier3 implements ValueSupplier {

    public final String key;

    public DeviceStringSupplier3(String key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return DeviceParams.getDeviceProperty(key);
    }
}
