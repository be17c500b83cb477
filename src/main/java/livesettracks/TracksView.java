package livesettracks;

import java.util.List;

import dialogs.TrackItem;

/**
 * A live set's tracks screen as its presenter drives it.
 */
public interface TracksView {
    void setDate(String date);

    void setDescription(String description);

    void hideMenuItems();

    void showTracksLoading();

    void showTracksEmpty();

    void showNetworkProblem();

    void showTracksProblem();

    void showProblemWithRetry();

    void showTracks(List<TrackItem> tracks);
}
