package search

/**
 * Subcomponent of the application graph for the search screen; built through its Factory.
 */
interface SearchComponent {

    interface Factory {
        fun create(): SearchComponent
    }
}
