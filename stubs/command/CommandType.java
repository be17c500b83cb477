// Stand-in for the audio ad SDK's (not served) command type: a named kind of command that hands a command to its callback.
package command;

public abstract class CommandType<A, T extends Command<A, C>, C extends CommandCallback> {
    private final String name;

    protected CommandType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void dispatch(T command, C callback);
}
