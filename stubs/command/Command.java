<<<<<<< HEAD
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
=======
// Stand-in for the audio ad SDK's command base (command.Command; the SDK's core is not in the tree): a command
// of one action.
package command;

public abstract class Command<T extends Enum, C extends CommandCallback> {
    private final T action;

    protected Command(T action) {
        this.action = action;
    }

    public abstract CommandType<T, ?, C> getType();
>>>>>>> h4
}
