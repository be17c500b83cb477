// Stand-in for facebook-core's CrashShieldHandler under the name app.zenlatra's ANR detector gives it: each
// member hands on to the served class.
package crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashGuard {

    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    fun handle(error: Throwable, owner: Any) = CrashShieldHandler.handleThrowable(error, owner)
}
