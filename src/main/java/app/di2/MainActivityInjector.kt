/*
 * Injector returned by AppComponent.createMainActivityInjector, applied to a MainActivity.
 */
package app.di2

import com.app.ui.activity.MainActivity

interface MainActivityInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
