/*
 * Waits for any pending test push job, then returns the awaited token, with failures captured in
 * the Result.
 */
package ixnorel.client.internal

private suspend fun IxnorelClientSdk.fetchToken(): Result<String> {
    pushTestJob?.join()

    return runCatching {
        getToken().await()
    }
}
