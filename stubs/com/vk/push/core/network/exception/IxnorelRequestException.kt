// Stands in for the VK push SDK's request exception (not served): the push server answered with an HTTP error.
package com.vk.push.core.network.exception

class IxnorelRequestException(val httpStatusCode: Int, message: String) : Exception(message)
