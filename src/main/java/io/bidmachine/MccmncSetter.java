/*
 * Executable that casts its argument to String and writes it through setMccmnc on the wrapped
 * device builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class MccmncSetter implements Executable {

    public final Context.Device.Builder builder;

    public MccmncSetter(Context.Device.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        builder.setMccmnc((String) o);
    }
}
