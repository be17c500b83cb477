/*
 * Supplier that returns DeviceParams.getNetworkConfigData for the stored network config on every
 * get call.
 */
package io.bidmachine;

import supplier.ValueSupplier;

public final class NetworkConfigSupplier implements ValueSupplier {

    public final NetworkConfig config;

    public NetworkConfigSupplier(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return DeviceParams.getNetworkConfigData(config);
    }
}
