// Stand-in for the Moloco SDK's two-sided result type (a value or an error), under the name the
// decompiled requester interfaces give it.
package com.moloco.sdk.internal;

public final class ReflectionUtil<V, E> {
    public final V value;
    public final E error;

    private ReflectionUtil(V value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <V, E> ReflectionUtil<V, E> success(V value) {
        return new ReflectionUtil<>(value, null);
    }

    public static <V, E> ReflectionUtil<V, E> failure(E error) {
        return new ReflectionUtil<>(null, error);
    }
}
