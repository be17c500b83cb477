/*
 * Component contract that injects a DorveLioFragment, created through its nested factory.
 */
package app.dorvelio.di

import app.welmetix.DorveLioFragment

interface DorveLioComponent {
    fun inject(fragment: DorveLioFragment)

    interface Factory {
        fun create(): DorveLioComponent
    }
}
