// Stand-in for the audio ad SDK's command base (command.Command; the SDK's core is not in the tree): a command
// of one action.
package command;

public abstract class Command<T extends Enum, C extends CommandCallback> {
    private final T action;

    protected Command(T action) {
        this.action = action;
    }

    public abstract CommandType<T, ?, C> getType();
}
