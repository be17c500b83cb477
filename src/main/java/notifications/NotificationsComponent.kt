package notifications

/**
 * Subcomponent of the application graph for the notification settings; built through its Factory.
 */
interface NotificationsComponent {

    interface Factory {
        fun create(): NotificationsComponent
    }
}
