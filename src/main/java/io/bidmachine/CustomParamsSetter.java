/*
 * Executable that casts its argument to CustomParams and applies it to the wrapped placement
 * builder through PlacementParams.setCustomParams.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Placement;

public final class CustomParamsSetter implements Executable {

    public final Placement.Builder builder;

    public CustomParamsSetter(Placement.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        PlacementParams.setCustomParams(builder, (CustomParams) o);
    }
}
