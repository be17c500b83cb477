/*
 * Suspendable init entry point plus a second method that resumes with Unit and is meant for tests.
 */
package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.ReflectionUtil;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitService {
    /**
     * otherwise = 5 is the annotation's NONE level, so outside tests this method should not be
     * called at all.
     */
    @VisibleForTesting(otherwise = 5)
    @Nullable
    Object clearInitState(@NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike InitRequester, mediationInfo is marked non-null here.
     */
    @Nullable
    Object requestInit(@NotNull String key, @NotNull MediationInfo mediationInfo, @NotNull Continuation<? super ReflectionUtil<Init$SDKInitResponse, ContentListPresenter>> continuation);
}
