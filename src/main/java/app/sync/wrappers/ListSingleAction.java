package app.sync.wrappers;

import java.util.List;

import mr.u_2;
import mr.w_2;

/**
 * Clears the captured sessions on the server with the captured token
 * (SessionRemoteSource.fetchSessionsRemote) once an emitter arrives.
 */
public final class ListSingleAction implements w_2 {
    public final SessionRemoteSource api;
    public final String key;
    public final List items;

    public ListSingleAction(SessionRemoteSource api, String key, List items) {
        this.api = api;
        this.key = key;
        this.items = items;
    }

    @Override
    public final void a(u_2 emitter) {
        this.api.fetchSessionsRemote(this.items, this.key).u(emitter::onSuccess, error -> emitter.onError((Throwable) error));
    }
}
