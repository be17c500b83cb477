// Stand-in for the audio ad SDK's (not served) command callback marker interface.
package command;

public interface CommandCallback {
}
