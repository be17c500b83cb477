/*
 * Kotlin one-argument function that casts its argument to Either and returns
 * RenlaRixImpl.handleEitherResult for the bound impl.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.Either;

import kotlin.jvm.functions.Function1;

public final class RenlaRixImplEitherFunction implements Function1 {
    public final RenlaRixImpl impl;

    public RenlaRixImplEitherFunction(RenlaRixImpl renlaRixImpl) {
        this.impl = renlaRixImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        return RenlaRixImpl.handleEitherResult(this.impl, (Either) obj);
    }
}
