// Stand-in for AppMetrica's client context of its modules API (not served): what a module's entry point is
// started with.
package io.appmetrica.analytics.modulesapi.internal.client;

public interface ClientContext {
}
