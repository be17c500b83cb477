/*
 * Executable that casts its argument to String and writes it as the carrier on the wrapped device
 * builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class CarrierSetter implements Executable {

    public final Context.Device.Builder builder;

    public CarrierSetter(Context.Device.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        builder.setCarrier((String) o);
    }
}
