/*
 * Defers a finish callback onto the CommandExecutor held in context. onComplete does no work
 * itself: it submits a task there, and that task calls the callback with the throwable it was
 * given.
 */
package app.concurrent;

import java.util.concurrent.Future;

import app.task.runnable.CompletionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion callback that runs the finish callback on the executor, with the failure or null.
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
    // The null check sits inside the task, so a task is submitted even when no callback is set;
    // the task returns Unit.INSTANCE as its value.
    context.submit2(() -> {
      if (callback != null) {
        callback.invoke(throwable);
      }
      return Unit.INSTANCE;
    });
  }
}
