// Stand-in for BidMachine's ImpressionParams (its core isn't in the tree): only the members its lambda shells call;
// it sets nothing on the request.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ImpressionParams {
    public static void applyImpressionData(ContextualData.ImpressionData.Builder builder, Object value) {
    }

    public static void applyImpressionValue(ContextualData.ImpressionData.Builder builder, Object value) {
    }
}
