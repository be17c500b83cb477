// Stands in for the VK push SDK's DataQuery (not served): what a config fetch asks for.
package com.vk.push.core.remote.config.omicron.retriever;

import java.util.List;

public final class DataQuery {
    public final String version;
    public final String condition;
    public final List<String> segments;
    public final String environment;
    public final String userId;
    public final List<String> fingerprints;

    private DataQuery(Builder builder) {
        version = builder.version;
        condition = builder.condition;
        segments = builder.segments;
        environment = builder.environment;
        userId = builder.userId;
        fingerprints = builder.fingerprints;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String version;
        private String condition;
        private List<String> segments;
        private String environment;
        private String userId;
        private List<String> fingerprints;

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder condition(String condition) {
            this.condition = condition;
            return this;
        }

        public Builder segments(List<String> segments) {
            this.segments = segments;
            return this;
        }

        public Builder environment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder fingerprints(List<String> fingerprints) {
            this.fingerprints = fingerprints;
            return this;
        }

        public DataQuery build() {
            return new DataQuery(this);
        }
    }
}
