// Stand-in for the Smaato SDK's VAST model MediaFile (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class MediaFile {
    public static final class Builder {
        public Builder setApiFramework(String apiFramework) {
            return this;
        }

        public Builder setBitrate(Integer bitrate) {
            return this;
        }

        public Builder setCodec(String codec) {
            return this;
        }

        public Builder setDelivery(Delivery delivery) {
            return this;
        }

        public Builder setFileSize(Integer fileSize) {
            return this;
        }

        public Builder setHeight(Float height) {
            return this;
        }

        public Builder setId(String id) {
            return this;
        }

        public Builder setMaintainAspectRatio(Boolean maintainAspectRatio) {
            return this;
        }

        public Builder setMaxBitrate(Integer maxBitrate) {
            return this;
        }

        public Builder setMediaType(String mediaType) {
            return this;
        }

        public Builder setMinBitrate(Integer minBitrate) {
            return this;
        }

        public Builder setScalable(Boolean scalable) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setWidth(Float width) {
            return this;
        }
    }
}
