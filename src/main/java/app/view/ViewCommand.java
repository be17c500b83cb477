/*
 * Command carrying one ViewAction, routed through a single shared CommandType named view whose
 * dispatch hands the command to a ViewCallback's handleCommand. getType always returns that same
 * TYPE instance, so every ViewCommand is dispatched the same way whatever its action.
 */
package app.view;

import command.Command;
import command.CommandCallback;
import command.CommandType;

public class ViewCommand extends Command<ViewCommand.ViewAction, ViewCommand.ViewCallback> {
    /**
     * Anonymous subclass; dispatch does no filtering by action and leaves that choice to the
     * callback.
     */
    public static final CommandType<ViewAction, ViewCommand, ViewCallback> TYPE = new CommandType<ViewAction, ViewCommand, ViewCallback>("view") {
        @Override
        public void dispatch(ViewCommand viewCommand, ViewCallback viewCallback) {
            viewCallback.handleCommand(viewCommand);
        }
    };

    public interface ViewCallback extends CommandCallback {
        void handleCommand(ViewCommand viewCommand);
    }

    public enum ViewAction {
        SHOW,
        CLOSE,
        UPDATE
    }

    public ViewCommand(ViewAction viewAction) {
        super(viewAction);
    }

    @Override
    public CommandType<ViewAction, ViewCommand, ViewCallback> getType() {
        return TYPE;
    }
}
