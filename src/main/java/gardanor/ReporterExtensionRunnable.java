/*
 * Holds the ClientContext given at construction so that the static call
 * ReporterExtensionClientModuleEntryPoint.b can be scheduled as a Runnable; run() passes that
 * stored context to it.
 */
package gardanor;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint;

public final class ReporterExtensionRunnable implements Runnable {
    public final ClientContext clientContext;

    public ReporterExtensionRunnable(ClientContext clientContext) {
        this.clientContext = clientContext;
    }

    @Override
    public final void run() {
        ReporterExtensionClientModuleEntryPoint.b(clientContext);
    }
}
