// Stand-in for the audio ad SDK's command callback (command.CommandCallback; the SDK's core is not in the tree).
package command;

public interface CommandCallback {
}
