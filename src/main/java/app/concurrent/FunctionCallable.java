package app.concurrent;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin function to a Callable, as the thread pool executor submits it.
 */
public final class FunctionCallable implements Callable {
  public final Function0 function;

  public FunctionCallable(Function0 function) {
    this.function = function;
  }

  @Override
  public Object call() {
    return function.invoke();
  }
}
