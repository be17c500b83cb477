// Stands in for the VK push SDK's WriteException (not served): a file store write that failed.
package com.vk.push.core.filedatastore

internal class WriteException(cause: Throwable) : Exception(cause)
