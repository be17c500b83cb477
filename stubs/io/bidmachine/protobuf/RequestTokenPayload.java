// Stand-in for BidMachine's protobuf message RequestTokenPayload (its protobuf classes aren't served): only the builder members
// its lambda shells call.
package io.bidmachine.protobuf;

import io.bidmachine.protobuf.sdk.Device;

public final class RequestTokenPayload {
    public static final class Builder {
        private Device.Builder deviceData;

        public Builder setDeviceData(Device.Builder deviceData) {
            this.deviceData = deviceData;
            return this;
        }
    }
}
