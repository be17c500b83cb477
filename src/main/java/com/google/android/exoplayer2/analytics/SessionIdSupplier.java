/*
 * Adapts DefaultPlaybackSessionManager.a to Guava's Supplier interface, returning its result from
 * every get call.
 */
package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

public final class SessionIdSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
