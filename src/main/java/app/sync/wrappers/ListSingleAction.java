package app.sync.wrappers;

import java.util.List;

import mr.u_2;
import mr.w_2;

/**
 * Captures api, key and items so PushTokenApi.handleListSingle runs with them once an emitter
 * arrives.
 */
public final class ListSingleAction implements w_2 {
    public final PushTokenApi api;
    public final String key;
    public final List items;

    public ListSingleAction(PushTokenApi api, String key, List items) {
        this.api = api;
        this.key = key;
        this.items = items;
    }

    @Override
    public final void a(u_2 emitter) {
        PushTokenApi.handleListSingle(this.api, this.key, this.items, emitter);
    }
}
