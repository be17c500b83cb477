/*
 * Declares injection into an AuthorizationMethodsActivity, taking a non-null activity.
 */
package app.authorization.di

import com.app.authorization.ui.AuthorizationMethodsActivity

interface AuthorizationMethodsActivityInjector {

    fun inject(activity: AuthorizationMethodsActivity)
}
