package search

import app.search.SearchFragment

/**
 * Subcomponent of the application graph for the search screen; built through its Factory.
 */
interface SearchComponent {

    fun inject(fragment: SearchFragment)

    interface Factory {
        fun create(): SearchComponent
    }
}
