/*
 * Contract for one suspendable bid request taking a request string and resuming with a
 * ReflectionUtil parameterized by BidResponse and Exception.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ReflectionUtil;
import com.moloco.sdk.internal.ortb.model.BidResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbBidRequester {
    @Nullable
    Object requestBid(@NotNull String bidRequest, @NotNull Continuation<? super ReflectionUtil<BidResponse, Exception>> continuation);
}
