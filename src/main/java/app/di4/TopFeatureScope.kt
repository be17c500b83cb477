package app.di4

import javax.inject.Scope

/**
 * Scope of the top feature's bindings in the app graph: the graph keeps one top feature.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TopFeatureScope
