/*
 * Executable that casts its argument to String and stores it through setHwv on the wrapped device
 * builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class HwvSetter implements Executable {

    public final Context.Device.Builder builder;

    public HwvSetter(Context.Device.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        builder.setHwv((String) o);
    }
}
