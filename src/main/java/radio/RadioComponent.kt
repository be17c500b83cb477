package radio

/**
 * Subcomponent of the application graph for the radio screens; built through its Factory.
 */
interface RadioComponent {

    interface Factory {
        fun create(): RadioComponent
    }
}
