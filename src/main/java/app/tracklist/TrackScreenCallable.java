package app.tracklist;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that runs the fragment's repository-update handling when invoked.
 */
public final class TrackScreenCallable implements Function0 {
    public final TrackListFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TrackListFragment.handleRepositoryUpdate(this.fragment);
    }

    public TrackScreenCallable(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }
}
