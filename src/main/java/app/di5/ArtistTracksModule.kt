package app.di5

import dagger.Module

/**
 * The artist screen's module: the share presenter and the link builder it needs.
 */
@Module(includes = [ArtistDynamicLinkModule::class, ArtistLinkParamsModule::class])
class ArtistTracksModule
