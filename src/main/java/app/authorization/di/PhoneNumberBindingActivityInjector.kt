package app.authorization.di

import com.app.authorization.ui.PhoneNumberBindingActivity

/**
 * Declares injection into a PhoneNumberBindingActivity, which may be passed as null.
 */
interface PhoneNumberBindingActivityInjector {
    fun inject(activity: PhoneNumberBindingActivity?)
}
