package app.factory

import com.app.musicset_detail.MusicSetDetailFragment
import tracks.MusicSetTracksFragment

/**
 * Injector of the music set detail screen, built by the application graph through its Factory.
 */
interface MusicSetDetailInjector {

    fun inject(fragment: MusicSetTracksFragment)

    fun inject(fragment: MusicSetDetailFragment)

    interface Factory {
        fun create(): MusicSetDetailInjector
    }
}
