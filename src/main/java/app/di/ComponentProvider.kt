/*
 * Combines the remote-config and injector contracts with a settable application component.
 */
package app.di

import app.di2.AppComponent
import app.injection.InjectorAdapter
import config.RemoteConfigProvider

interface ComponentProvider : RemoteConfigProvider, InjectorAdapter {

    var appComponent : AppComponent
}
