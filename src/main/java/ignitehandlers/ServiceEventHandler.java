package ignitehandlers;

import ignite.session.IgniteSession;

/**
 * Handles the service events of the ignite.session.IgniteSession it is made for.
 */
public final class ServiceEventHandler {

    public final IgniteSession session;

    public ServiceEventHandler(IgniteSession session) {
        this.session = session;
    }
}
