// Stand-in for the audio ad SDK's command type (command.CommandType; the SDK's core is not in the tree): it hands
// a command to a callback.
package command;

public abstract class CommandType<T extends Enum, E extends Command<T, C>, C extends CommandCallback> {
    public final String name;

    protected CommandType(String name) {
        this.name = name;
    }

    public abstract void dispatch(E command, C callback);
}
