package app.constraint;

import app.dialog.ConstraintRouter;

/**
 * Static setters that wire a router or presenter into a ConstraintsView.
 */
public final class EventDispatcher {
    public static void sendEvent(ConstraintsView view, ConstraintRouter router) {
        view.setConstraintRouter(router);
    }
    public static void sendCommand(ConstraintsView view, RejectsPresenter presenter) {
        view.setPresenter(presenter);
    }
}
