/*
 * Contract for one suspendable init call taking a key and an optional MediationInfo, resuming with
 * a ReflectionUtil typed by Init$SDKInitResponse and ContentListPresenter.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.ReflectionUtil;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRequester {
    @Nullable
    Object requestInit(@NotNull String key, @Nullable MediationInfo mediationInfo, @NotNull Continuation<? super ReflectionUtil<Init$SDKInitResponse, ContentListPresenter>> continuation);
}
