package app.playback;

import androidx.annotation.NonNull;

/**
 * Gives the id that names this installation to the app's API for the whole session.
 */
public interface GlobalIdProvider {
    @NonNull
    String getGlobalId();
}
