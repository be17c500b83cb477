/*
 * Static helpers that assign collaborators straight into FolderFragment's fields, so code outside
 * the fragment can fill them in. Each method writes exactly one field, and nothing here reads the
 * fields back.
 */
package app.folder;

import app.content.ListDependencies;
import app.flags.mapping.PlayQueueInteractor;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;
import app.track.constraint.TrackConstraints;
import app.tracks.AdvertisingAdapterDependencies;

/**
 * The setters do no checks. A null argument is stored as is, and calling a setter again replaces
 * the earlier value.
 */
public final class PlayerFieldSetters {
    public static void setPlayerListener(FolderFragment fragment, AdvertisingAdapterDependencies dependencies) {
        fragment.advertisingAdapterDependencies = dependencies;
    }

    public static void setRepository(FolderFragment fragment, DownloadTrackClickHandler handler) {
        fragment.clickDownloadTrackUseCase = handler;
    }

    public static void setDataSource(FolderFragment fragment, PlayTrackHandler handler) {
        fragment.clickOnTrackToPlayOrPauseUseCase = handler;
    }

    public static void setSettings(FolderFragment fragment, PlayQueueInteractor interactor) {
        fragment.setPlayingTrackUseCase = interactor;
    }

    public static void setDownloader(FolderFragment fragment, TrackConstraints constraints) {
        fragment.trackConstraintHelper = constraints;
    }

    public static void setNotifier(FolderFragment fragment, ListDependencies dependencies) {
        fragment.solnotoListDependencies = dependencies;
    }
}
