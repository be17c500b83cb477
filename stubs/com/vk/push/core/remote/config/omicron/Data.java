// Stands in for the VK push SDK's Data (not served): a remote config snapshot with its version, condition
// and segments; nothing fills one here, so it stays empty.
package com.vk.push.core.remote.config.omicron;

import java.util.Collections;
import java.util.List;

public final class Data {
    private final String version;
    private final String condition;
    private final List<String> segments;

    private Data(Builder builder) {
        this.version = builder.version;
        this.condition = builder.condition;
        this.segments = builder.segments;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getVersion() {
        return version;
    }

    public String getCondition() {
        return condition;
    }

    public List<String> getSegments() {
        return segments;
    }

    public static final class Builder {
        private String version = "";
        private String condition = "";
        private List<String> segments = Collections.emptyList();

        public Data build() {
            return new Data(this);
        }
    }
}
