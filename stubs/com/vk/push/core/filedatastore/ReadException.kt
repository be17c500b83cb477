// Stands in for the VK push SDK's ReadException (not served): a file store read that failed.
package com.vk.push.core.filedatastore

internal class ReadException(cause: Throwable) : Exception(cause)
