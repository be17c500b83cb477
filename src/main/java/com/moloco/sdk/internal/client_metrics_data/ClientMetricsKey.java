/*
 * Fixed set of metric label keys, each carrying the lowercase string written for it; RetryAttempt
 * maps to "attempt", not to its own name.
 */
package com.moloco.sdk.internal.client_metrics_data;

import org.jetbrains.annotations.NotNull;

public enum ClientMetricsKey {
    Reason("reason"),
    AdType("ad_type"),
    Result("result"),
    Country("country"),
    RetryAttempt("attempt"),
    Step("step");
    
    @NotNull
    public final String value;

    ClientMetricsKey(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
