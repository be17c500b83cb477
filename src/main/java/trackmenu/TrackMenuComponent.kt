package trackmenu

/**
 * Subcomponent of the application graph for the track menu; built through its Factory.
 */
interface TrackMenuComponent {

    interface Factory {
        fun create(): TrackMenuComponent
    }
}
