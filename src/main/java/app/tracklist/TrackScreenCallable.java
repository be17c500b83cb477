package app.tracklist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call that reloads the fragment's current page when invoked.
 */
public final class TrackScreenCallable implements Function0 {
    public final TrackListFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.notifyDataChanged();
        return Unit.INSTANCE;
    }

    public TrackScreenCallable(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }
}
