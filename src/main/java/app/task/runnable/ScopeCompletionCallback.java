package app.task.runnable;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Completion callback that cancels the stored coroutine scope once the task finishes.
 */
public final class ScopeCompletionCallback implements CompletionCallback {
    public final CoroutineScope scope;

    public ScopeCompletionCallback(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public final void onComplete(Throwable th) {
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
