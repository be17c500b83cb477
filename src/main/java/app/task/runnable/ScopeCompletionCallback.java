package app.task.runnable;

import kotlinx.coroutines.CoroutineScope;

/**
 * Completion callback that forwards the stored coroutine scope and the finishing error to c_2.a.
 */
public final class ScopeCompletionCallback implements CompletionCallback {
    public final CoroutineScope scope;

    public ScopeCompletionCallback(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public final void onComplete(Throwable th) {
        ru.rustore.sdk.core.tasks.c_2.a(this.scope, th);
    }
}
