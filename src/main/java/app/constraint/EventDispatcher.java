/*
 * Static helpers that each assign one dependency, a router or a presenter, onto a ConstraintView
 * through a single setter.
 */
package app.constraint;

import app.dialog.DialogClickListener;

public final class EventDispatcher {
    public static void sendEvent(ConstraintView view, DialogClickListener router) {
        view.setConstraintRouter(router);
    }
    public static void sendCommand(ConstraintView view, RejectsPresenter presenter) {
        view.setPresenter(presenter);
    }
}
