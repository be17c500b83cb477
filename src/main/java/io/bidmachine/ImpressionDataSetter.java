/*
 * Executable that passes its argument uncast, together with the wrapped impression-data builder,
 * to ImpressionParams.applyImpressionData, leaving type handling to that method.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ImpressionDataSetter implements Executable {

    public final ContextualData.ImpressionData.Builder builder;

    public ImpressionDataSetter(ContextualData.ImpressionData.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        ImpressionParams.applyImpressionData(builder, o);
    }
}
