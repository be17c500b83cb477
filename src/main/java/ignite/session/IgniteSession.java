/*
 * Groups the Ignite service binder, the caller's callback and a ServiceEventHandler built around
 * this same session, so the handler can reach the service and the callback through one object.
 */
package ignite.session;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import ignitehandlers.ServiceEventHandler;

import ignitecallbacks.ServiceCallback;

public final class IgniteSession {
    public ServiceCallback callback;
    public ServiceEventHandler handler;
    public IIgniteServiceAPI service;

    public IgniteSession(IIgniteServiceAPI service, ServiceCallback callback) {
        super();
        this.callback = callback;
        this.handler = new ServiceEventHandler(this);
        this.service = service;
    }
}
