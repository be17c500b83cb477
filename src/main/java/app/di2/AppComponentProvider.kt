/*
 * Gives holders of this interface access to the AppComponent dependency graph.
 */
package app.di2

interface AppComponentProvider {
    val appComponent: AppComponent
}
