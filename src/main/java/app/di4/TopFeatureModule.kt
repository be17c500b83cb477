/*
 * Builds the top feature component. A Retrofit instance (aliased Clock), AppLogger and the core
 * TrackMapper are wrapped into dependencies. These go to TopFeatureComponentHolder.init, and the
 * component is returned under TopFeatureScope.
 */
package app.di4

import retrofit2.Retrofit as Clock
import dagger.Module
import dagger.Provides
import app.logging3.AppLogger
import core.TrackMapper
import app.topfeature.TopFeature
import top.di.TopFeatureComponentDependencies
import top.di.TopFeatureComponentHolder

@Module
class TopFeatureModule {

    /**
     * Scoped, so init runs once per TopFeatureScope component, not on every injection.
     */
    @TopFeatureScope

    @Provides
    fun provideTopFeature(topFeatureDependencies: TopFeatureComponentDependencies): TopFeature {
        TopFeatureComponentHolder.init(topFeatureDependencies)
        return TopFeatureComponentHolder.getComponent()
    }

    /**
     * Unscoped, but it only runs when the scoped provider above needs it. TrackMapper here is
     * core.TrackMapper, not the app.model type used for genres.
     */
    @Provides
    fun provideTopFeatureDependencies(
        retrofit: Clock,
        solnotoLogger: AppLogger,
        trackMapper: TrackMapper,
    ):
            TopFeatureComponentDependencies = TopFeatureDependencies(
        retrofit,
        solnotoLogger,
        trackMapper
    )



    /**
     * Each constructor property fulfils one member of TopFeatureComponentDependencies.
     */
    private class TopFeatureDependencies(
        override val retrofit: Clock,
        override val solnotoLogger: AppLogger,
        override val trackMapper: TrackMapper,) : TopFeatureComponentDependencies
}
