// Stands in for the VK push SDK's Logger (not served): tagged log lines.
package com.vk.push.common

interface Logger {
    fun info(message: String)

    /** A logger whose lines carry [tag] as well. */
    fun createLogger(tag: String): Logger
}
