<<<<<<< HEAD
// Stand-in for the audio ad SDK's (not served) command callback marker interface.
=======
// Stand-in for the audio ad SDK's command callback (command.CommandCallback; the SDK's core is not in the tree).
>>>>>>> h4
package command;

public interface CommandCallback {
}
