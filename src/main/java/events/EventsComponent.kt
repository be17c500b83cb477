package events

/**
 * Subcomponent of the application graph for the events screen; built through its Factory.
 */
interface EventsComponent {

    interface Factory {
        fun create(): EventsComponent
    }
}
