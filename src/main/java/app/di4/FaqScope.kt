package app.di4

import javax.inject.Scope

/**
 * Scope of the FAQ feature's bindings in the app graph: the graph keeps one FAQ component API.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FaqScope
