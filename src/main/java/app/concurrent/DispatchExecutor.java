/*
 * Adapts a CommandExecutor to the standard Executor interface by passing every submitted Runnable,
 * with the stored dispatcher, to CommandExecutors.executeRunnable.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
  public final CommandExecutor dispatcher;

  public DispatchExecutor(CommandExecutor dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(Runnable command) {
    CommandExecutors.executeRunnable(dispatcher, command);
  }
}
