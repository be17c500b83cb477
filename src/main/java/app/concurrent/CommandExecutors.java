package app.concurrent;

import kotlin.Unit;

/**
 * Static helpers over a CommandExecutor for the Java callers.
 */
public final class CommandExecutors {
  private CommandExecutors() {
  }

  /** Submits the runnable to the executor; its Future is not kept. */
  public static void executeRunnable(CommandExecutor dispatcher, Runnable command) {
    dispatcher.submit2(() -> {
      command.run();
      return Unit.INSTANCE;
    });
  }
}
