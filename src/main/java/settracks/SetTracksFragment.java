package settracks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.liveset.ui.LiveSetTracksFragment;
import com.app.livesets.model.ActiveLiveSet;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import items.SetTrackItem;

/**
 * The live set's second page: the set's own tracks. It tells when its view is ready to show them.
 */
public class SetTracksFragment extends LiveSetTracksFragment<SetTrackItem> {
    private final CompletableSubject ready = CompletableSubject.create();

    public static SetTracksFragment newInstance(ActiveLiveSet activeLiveSet) {
        return withLiveSet(new SetTracksFragment(), activeLiveSet);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready.onComplete();
    }

    /** Completes once the page's view exists. */
    public Completable whenReady() {
        return ready;
    }
}
