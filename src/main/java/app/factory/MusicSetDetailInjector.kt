package app.factory

import tracks.MusicSetTracksFragment

/**
 * Injector of the music set detail screen, built by the application graph through its Factory.
 */
interface MusicSetDetailInjector {

    fun inject(fragment: MusicSetTracksFragment)

    interface Factory {
        fun create(): MusicSetDetailInjector
    }
}
