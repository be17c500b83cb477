/*
 * Creates the in-app update feature from a Context-only dependencies object. The object goes to
 * InAppUpdateComponentHolder.init, and the component comes back as InAppUpdateFeatureApi.
 */
package app.di4

import android.content.Context
import dagger.Module
import dagger.Provides
import inappupdate.InAppUpdateFeatureApi
import inappupdate.di.InAppUpdateComponentHolder
import inappupdate.di.InAppUpdateFeatureDependencies

@Module
class InAppUpdateModule {

    /**
     * Unscoped; every injection of the API calls init and builds a new dependencies object.
     */
    @Provides
    fun provideInAppUpdateFeatureApi(dependencies: InAppUpdateFeatureDependencies): InAppUpdateFeatureApi {
        InAppUpdateComponentHolder.init(dependencies)
        return InAppUpdateComponentHolder.getComponent()
    }

    @Provides
    fun provideInAppUpdateDependencies(context: Context):
            InAppUpdateFeatureDependencies = InAppUpdateDependencies(context)

    private class InAppUpdateDependencies(override val context: Context) :
        InAppUpdateFeatureDependencies
}
