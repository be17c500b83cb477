/*
 * Static injectors that write dependencies straight into MusicSetListFragment's fields, one field
 * per method, so they must run before the fragment reads them.
 */
package app.obrelio;

import analytics2.EventLogger;
import app.tracks.AdvertisingAdapterDependencies;
import com.app.obrelio.ui.MusicSetListFragment;
import network.NetworkStateManager;

public final class ObreLioInjector {
    /**
     * Assigns the advertising adapter dependencies.
     */
    public static void setPlaylist(MusicSetListFragment fragment, AdvertisingAdapterDependencies dependencies) {
        fragment.advertisingAdapterDependencies = dependencies;
    }
    /**
     * Assigns the event logger.
     */
    public static void setPlayer(MusicSetListFragment fragment, EventLogger eventLogger) {
        fragment.eventLogger = eventLogger;
    }
    /**
     * Assigns the network state manager.
     */
    public static void setStorage(MusicSetListFragment fragment, NetworkStateManager networkStateManager) {
        fragment.networkStateManager = networkStateManager;
    }
    /**
     * Assigns the ObreLioContract presenter.
     */
    public static void setHandler(MusicSetListFragment fragment, ObreLioContract presenter) {
        fragment.presenter = presenter;
    }
}
