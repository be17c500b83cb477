/*
 * Declares injection into an AuthorizationActivity, which may be passed as null.
 */
package app.authorization.di

import com.app.authorization.ui.AuthorizationActivity

interface AuthorizationActivityInjector {
    fun inject(activity: AuthorizationActivity?)
}
