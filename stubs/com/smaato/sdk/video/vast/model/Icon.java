// Stand-in for the Smaato SDK's VAST model Icon (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Icon {
    public static final class Builder {
        public Builder setApiFramework(String apiFramework) {
            return this;
        }

        public Builder setDuration(String duration) {
            return this;
        }

        public Builder setHeight(Float height) {
            return this;
        }

        public Builder setOffset(String offset) {
            return this;
        }

        public Builder setProgram(String program) {
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            return this;
        }

        public Builder setWidth(Float width) {
            return this;
        }

        public Builder setXPosition(String xPosition) {
            return this;
        }

        public Builder setYPosition(String yPosition) {
            return this;
        }
    }
}
