/*
 * Router that binds the phone auth activity and the password input fragment, and is created
 * through its nested factory.
 */
package app.auth.di

import com.app.authorization.phone.PhoneAuthActivity
import com.app.authorization.phone.PhoneAuthPasswordInputFragment

interface PhoneAuthRouter {

  fun bindFragment(phoneAuthFragment: PhoneAuthPasswordInputFragment)

  interface Factory {
    fun create(): PhoneAuthRouter
  }

  fun bindActivity(activity: PhoneAuthActivity)
}
