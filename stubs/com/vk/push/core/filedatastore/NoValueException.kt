// Stands in for the VK push SDK's NoValueException (not served): a file store that holds no value.
package com.vk.push.core.filedatastore

internal class NoValueException : Exception()
