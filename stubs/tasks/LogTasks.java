// Stand-in for an ad SDK class under the renamed name that the lambda classes of `tasks` call (the SDK's core
// isn't in the tree): only the members they call; it logs nothing.
package tasks;

public final class LogTasks {
    public static void runDebug() {
    }

    public static void runWarn() {
    }
}
