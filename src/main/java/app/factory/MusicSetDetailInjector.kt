package app.factory

/**
 * Injector of the music set detail screen, built by the application graph through its Factory.
 */
interface MusicSetDetailInjector {

    interface Factory {
        fun create(): MusicSetDetailInjector
    }
}
