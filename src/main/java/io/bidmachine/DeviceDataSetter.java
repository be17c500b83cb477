/*
 * Executable that casts its argument to Device.Builder and sets it as device data on the wrapped
 * payload builder. An argument of any other type throws ClassCastException.
 */
package io.bidmachine;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.Device;

public final class DeviceDataSetter implements Executable {

    public final RequestTokenPayload.Builder builder;

    public DeviceDataSetter(RequestTokenPayload.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        builder.setDeviceData((Device.Builder) o);
    }
}
