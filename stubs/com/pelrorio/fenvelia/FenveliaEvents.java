// Stand-in for the audio ad SDK's event bus (what com.pelrorio.fenvelia.d_2.F() returns, not served):
// the app's events.EventDispatcher under the SDK's short names.
package com.pelrorio.fenvelia;

import command.Command;
import events.ActionListener;
import events.BaseEvent;
import events.EventDispatcher;
import events.EventKind;

public class FenveliaEvents extends EventDispatcher {

    /** Registers a listener for one kind of event. */
    public <T extends Enum, E extends BaseEvent<T, L>, L extends ActionListener> void a(EventKind<T, E, L> kind, L listener) {
        register(kind, listener);
    }

    /** Takes a view command; no view of the SDK's handles one, so it goes nowhere. */
    public void c(Command<?, ?> command) {
    }

    /** Sends an event to the listeners of its kind. */
    public void c(BaseEvent event) {
        dispatch(event);
    }
}
