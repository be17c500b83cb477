<<<<<<< HEAD
// Stand-in for the audio ad SDK's (not served) command type: a named kind of command that hands a command to its callback.
package command;

public abstract class CommandType<A, T extends Command<A, C>, C extends CommandCallback> {
    private final String name;
=======
// Stand-in for the audio ad SDK's command type (command.CommandType; the SDK's core is not in the tree): it hands
// a command to a callback.
package command;

public abstract class CommandType<T extends Enum, E extends Command<T, C>, C extends CommandCallback> {
    public final String name;
>>>>>>> h4

    protected CommandType(String name) {
        this.name = name;
    }

<<<<<<< HEAD
    public String getName() {
        return name;
    }

    public abstract void dispatch(T command, C callback);
=======
    public abstract void dispatch(E command, C callback);
>>>>>>> h4
}
