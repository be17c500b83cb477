/*
 * Declares a suspend-style fetch: the caller passes a datasource name and a Continuation resumed
 * with a Result wrapping a PushRegisterResult.
 */
package app.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import push.register.PushRegisterResult;

public interface SuspendFetcher {
    @Nullable
    Object fetchResult(@NotNull String datasource, @NotNull Continuation<? super Result<PushRegisterResult>> continuation);
}
