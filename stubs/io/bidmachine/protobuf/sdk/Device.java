// Stand-in for BidMachine's protobuf message Device (its protobuf classes aren't served): only the builder members
// its lambda shells call.
package io.bidmachine.protobuf.sdk;

public final class Device {
    public static final class Builder {
    }
}
