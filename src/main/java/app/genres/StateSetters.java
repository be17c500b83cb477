/*
 * Injects dependencies by writing straight into a GenresFragment's fields: setRouter stores the
 * network state manager, and setHandler stores the presenter.
 */
package app.genres;

import network.NetworkStateManager;

public final class StateSetters {
    public static void setRouter(GenresFragment target, NetworkStateManager manager) {
        target.networkStateManager = manager;
    }
    public static void setHandler(GenresFragment target, GenresPresenter handler) {
        target.handler = handler;
    }
}
