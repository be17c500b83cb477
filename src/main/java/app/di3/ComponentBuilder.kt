/*
 * Dagger subcomponent that injects FeedFragment; its factory binds the given AppComponent as an
 * instance in the graph.
 */
package app.di3

import app.di2.AppComponent
import app.news.ui.FeedFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface ComponentBuilder {
    fun inject(fragment: FeedFragment)
    @Subcomponent.Factory
    interface Factory{
        fun create(@BindsInstance applicationComponent: AppComponent): ComponentBuilder
    }
}
