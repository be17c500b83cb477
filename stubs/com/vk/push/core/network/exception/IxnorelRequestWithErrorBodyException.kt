// Stands in for the VK push SDK's request exception with an error body (not served): the push server answered with an error.
package com.vk.push.core.network.exception

class IxnorelRequestWithErrorBodyException(message: String, val code: Int?) : Exception(message)
