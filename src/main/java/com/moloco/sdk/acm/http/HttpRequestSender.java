/*
 * Declares one suspendable send call that takes a NegativeClickListener and a configure callback
 * over ObjectUtil.
 */
package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import httprequest.ObjectUtil;

public interface HttpRequestSender {
    /**
     * Returns either the value or a suspension marker; the Result of String arrives through the
     * continuation.
     */
    @Nullable
    Object sendRequest(@NotNull NegativeClickListener negativeClickListener, @NotNull Function1<? super ObjectUtil, Unit> configure, @NotNull Continuation<? super Result<String>> continuation);
}
