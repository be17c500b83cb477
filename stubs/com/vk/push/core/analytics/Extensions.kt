// Stands in for the VK push SDK's analytics param helpers (not served): they fill an event's
// string params.
package com.vk.push.core.analytics

fun MutableMap<String, String>.set(key: String, value: Any?) {
    if (value != null) put(key, value.toString())
}

fun MutableMap<String, String>.setPushToken(pushToken: String?) {
    set("push_token", pushToken)
}

fun MutableMap<String, String>.setPushIds(pushToken: String?, pushIds: List<String?>) {
    setPushToken(pushToken)
    put("push_ids", pushIds.filterNotNull().joinToString(","))
}

fun MutableMap<String, String>.setIntervalMs(intervalMs: Long) {
    put("interval_ms", intervalMs.toString())
}

/** Writes "success" or "failure"; a failure also names its error. */
fun <T> MutableMap<String, String>.setResult(
    from: Result<T>,
    onSuccess: MutableMap<String, String>.(T) -> Unit = {},
    onFailure: MutableMap<String, String>.(Throwable) -> Unit = {},
) {
    from.fold(
        onSuccess = {
            put("result", "success")
            onSuccess(it)
        },
        onFailure = {
            put("result", "failure")
            put("error", it.message ?: it.javaClass.simpleName)
            onFailure(it)
        },
    )
}
