// Stand-in for BidMachine's protobuf message Placement (its protobuf classes aren't served): only the builder members
// its lambda shells call.
package io.bidmachine.protobuf.sdk;

public final class Placement {
    public static final class Builder {
    }
}
