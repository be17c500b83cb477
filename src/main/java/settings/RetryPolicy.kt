/*
 * Read-only view of a retry count and its upper limit.
 */
package settings

interface RetryPolicy {
    val retryCount: Int
    val maxRetries: Int
}
