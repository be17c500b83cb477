package trackmenu

import app.trackmenu.TrackMenu

/**
 * Subcomponent of the application graph for the track menu; built through its Factory.
 */
interface TrackMenuComponent {

    fun inject(trackMenu: TrackMenu)

    interface Factory {
        fun create(): TrackMenuComponent
    }
}
