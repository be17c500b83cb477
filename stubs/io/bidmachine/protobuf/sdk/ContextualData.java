// Stand-in for BidMachine's protobuf message ContextualData (its protobuf classes aren't served): only the builder members
// its lambda shells call.
package io.bidmachine.protobuf.sdk;

public final class ContextualData {
    public static final class ImpressionData {
        public static final class Builder {
        }
    }
}
