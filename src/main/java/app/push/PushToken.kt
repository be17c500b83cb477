/*
 * Wraps a token string; only same-module code can construct one.
 */
package app.push

public data class PushToken internal constructor(
    public val value: String,
)
