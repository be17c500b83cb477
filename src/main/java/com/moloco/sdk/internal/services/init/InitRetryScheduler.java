/*
 * Two suspendable timing hooks: one takes only a delay, the other takes a ContentListPresenter
 * alongside the delay.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRetryScheduler {
    @Nullable
    Object awaitRetryDelay(long delay, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object scheduleRetry(@NotNull ContentListPresenter contentListPresenter, long delay, @NotNull Continuation<? super Unit> continuation);
}
