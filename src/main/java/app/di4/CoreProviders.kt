package app.di4

import dagger.Module
import dagger.Provides
import items.ItemFactory
import items.ItemProvider
import items.ItemSource

/** The item bindings, static: the graph never makes an instance. */
@Module
object CoreProviders {

    @Provides
    fun provideItemProvider(source: ItemSource): ItemProvider = ItemProvider(source)

    @Provides
    fun provideItemFactory(source: ItemSource): ItemFactory = ItemFactory(source)
}
