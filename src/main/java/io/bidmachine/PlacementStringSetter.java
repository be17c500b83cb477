/*
 * Executable that casts its argument to String and applies it to the wrapped placement builder
 * through PlacementParams.setPlacementString.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementStringSetter implements Executable {

    public final Placement.Builder builder;

    public PlacementStringSetter(Placement.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        PlacementParams.setPlacementString(builder, (String) o);
    }
}
