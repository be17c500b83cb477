/*
 * Gathers eight deep link factories in a fixed order. It passes them, together with the playback
 * action listener, to DeepLinkResolver, which is exposed to callers only as ScreenFactory.
 */
package app.di4

import app.deeplink2.DeepLinkResolver
import app.navigation.ScreenFactory
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory
import deeplinks.DeepLinkFactoryA
import deeplinks.DeepLinkFactoryB
import deeplinks.DeepLinkFactoryC
import deeplinks.DeepLinkFactoryF
import deeplinks.DeepLinkFactoryG
import deeplinks.DeepLinkFactoryH
import deeplinks.DeepLinkFactoryI
import deeplinks.DeepLinkFactoryQ

class RouterFactoriesModule {

    fun provideFactories(): List<DeepLinkFactory> {
        // Each call builds new factory instances, and this order is the order DeepLinkResolver
        // receives.
        return listOf(
            DeepLinkFactoryA(),
            DeepLinkFactoryB(),
            DeepLinkFactoryC(),
            DeepLinkFactoryF(),
            DeepLinkFactoryG(),
            DeepLinkFactoryH(),
            DeepLinkFactoryI(),
            DeepLinkFactoryQ()
        )
    }

    fun provideRouterAdapter(
        factories: @JvmSuppressWildcards List<DeepLinkFactory>,
        router: PlaybackActionListener
    ): ScreenFactory = DeepLinkResolver(factories, router)
}
