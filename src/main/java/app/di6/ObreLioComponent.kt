package app.di6

import musicset.api.MusicSetsComponentApi

abstract class ObreLioComponent : MusicSetsComponentApi {
    companion object {
        /**
         * Builds a new graph on every call; ObreLioComponentHolder keeps the single shared
         * instance.
         */
        fun create(dependencies: ObreLioDependencies): ObreLioComponent {
            return DaggerComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
