package top.di

import app.topfeature.TopFeature

/**
 * Holds one component of the top feature for the process; init must run before getComponent.
 */
object TopFeatureComponentHolder {

    @Volatile
    private var component: TopFeatureComponent? = null

    fun getComponent(): TopFeature = requireNotNull(component)

    fun init(dependencies: TopFeatureComponentDependencies) {
        if (component == null) {
            synchronized(TopFeatureComponentHolder::class) {
                if (component == null) {
                    component = TopFeatureComponent(dependencies)
                }
            }
        }
    }
}
