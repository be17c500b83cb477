/*
 * An injector component whose nested Factory builds instances without arguments.
 */
package app.di

interface FragmentInjectorComponent : FragmentInjector {

    interface Factory {

        fun create(): FragmentInjectorComponent
    }
}
