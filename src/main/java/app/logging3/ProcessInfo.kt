/*
 * Finds the current process name by matching this pid against the running app processes, returning
 * "process not found" when none matches or the service is unavailable.
 */
package app.logging3

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Универсальное решение определения текущего процесса
 */
object ProcessInfo {

    @JvmStatic
    fun currentProcessName(context: Context): String {
        val pid = Process.myPid()
        val manager =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        manager?.runningAppProcesses?.forEach {
            if (it.pid == pid) {
                return it.processName
            }
        }
        return "process not found"
    }
}
