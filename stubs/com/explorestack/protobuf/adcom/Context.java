// Stand-in for BidMachine's protobuf message adcom Context (its protobuf classes aren't served): only the builder members
// its lambda shells call.
package com.explorestack.protobuf.adcom;

public final class Context {
    public static final class Device {
        public static final class Builder {
            private String carrier;
            private String hwv;
            private String lang;
            private String mccmnc;

            public Builder setCarrier(String carrier) {
                this.carrier = carrier;
                return this;
            }

            public Builder setHwv(String hwv) {
                this.hwv = hwv;
                return this;
            }

            public Builder setLang(String lang) {
                this.lang = lang;
                return this;
            }

            public Builder setMccmnc(String mccmnc) {
                this.mccmnc = mccmnc;
                return this;
            }
        }
    }
}
