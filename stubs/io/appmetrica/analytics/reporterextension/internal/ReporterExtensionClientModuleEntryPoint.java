// Stand-in for AppMetrica's reporter extension module entry point (not served), under the renamed static its
// start task calls: it starts nothing and reports nothing.
package io.appmetrica.analytics.reporterextension.internal;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;

public final class ReporterExtensionClientModuleEntryPoint {

    private ReporterExtensionClientModuleEntryPoint() {
    }

    /** Starts the module in the client's context. */
    public static void b(ClientContext clientContext) {
    }
}
