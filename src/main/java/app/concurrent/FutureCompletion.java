package app.concurrent;

import java.util.concurrent.Future;

import app.task.runnable.CompletionCallback;
import kotlin.jvm.functions.Function1;

/**
 * Completion callback that hands the future, executor and result callback on to shared finishing
 * logic, along with any failure.
 */
public final class FutureCompletion implements CompletionCallback {
  public final Future future;
  public final CommandExecutor context;
  public final Function1 callback;

  public FutureCompletion(
          Future future,
          CommandExecutor context,
          Function1 callback) {
    this.future = future;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onComplete(Throwable throwable) {
    // A null throwable is passed on as it is.
    CommandExecutors.finishExecution(future, context, callback, throwable);
  }
}
