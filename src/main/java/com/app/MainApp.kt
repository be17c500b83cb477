/*
 * Base application holding a coroutine scope whose SupervisorJob keeps one failed child from
 * cancelling the others.
 */
package com.app

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class MainApp : Application() {
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
