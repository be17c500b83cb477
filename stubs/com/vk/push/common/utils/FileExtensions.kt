// Stands in for the VK push SDK's file helper (not served): exists() that a denied check answers false.
package com.vk.push.common.utils

import java.io.File

fun File.existsSafe(): Boolean = try {
    exists()
} catch (e: SecurityException) {
    false
}
