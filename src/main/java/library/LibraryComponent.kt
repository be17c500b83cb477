package library

/**
 * Subcomponent of the application graph for the library screens; built through its Factory.
 */
interface LibraryComponent {

    interface Factory {
        fun create(): LibraryComponent
    }
}
