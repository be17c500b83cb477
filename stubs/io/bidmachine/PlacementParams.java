// Stand-in for BidMachine's PlacementParams (its core isn't in the tree): only the members its lambda shells call;
// it sets nothing on the request.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementParams {
    public static void setCustomParams(Placement.Builder builder, CustomParams params) {
    }

    public static String getPlacementKey(String key) {
        return null;
    }

    public static String getPlacementValue(String key) {
        return null;
    }

    public static void setPlacementString(Placement.Builder builder, String value) {
    }
}
