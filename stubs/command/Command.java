// Stand-in for the audio ad SDK's (not served) command base, which app/view's ViewCommand extends: it only carries its action.
package command;

public abstract class Command<A, C extends CommandCallback> {
    private final A action;

    protected Command(A action) {
        this.action = action;
    }

    public A getAction() {
        return action;
    }

    public abstract CommandType<A, ? extends Command<A, C>, C> getType();
}
