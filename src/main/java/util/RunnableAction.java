package util;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin function to Runnable. Running it invokes the function.
 */
public final class RunnableAction implements Runnable {
    public final Function0 action;

    public RunnableAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
