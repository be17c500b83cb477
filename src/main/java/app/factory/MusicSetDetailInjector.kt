package app.factory

import com.app.musicset_detail.MusicSetDetailFragment

/**
 * Injector of the music set detail screen, built by the application graph through its Factory.
 */
interface MusicSetDetailInjector {

    fun inject(fragment: MusicSetDetailFragment)

    interface Factory {
        fun create(): MusicSetDetailInjector
    }
}
