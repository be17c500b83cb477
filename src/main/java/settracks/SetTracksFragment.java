package settracks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.livesets.model.ActiveLiveSet;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;

import items.SetTrackItem;
import settings.LiveSetSettings;
import users.LiveSetUser;

/**
 * The live set's second page: the set's own tracks. It tells when its view is ready to show them.
 */
public class SetTracksFragment extends Fragment {
    private static final String ARG_LIVE_SET = "live_set";

    private ArrayAdapter<SetTrackItem> adapter;
    private LiveSetSettings settings;
    private LiveSetUser user;
    private boolean canAddTracks;
    private boolean canSendMessages;
    private boolean closed;
    private final CompletableSubject ready = CompletableSubject.create();

    public static SetTracksFragment newInstance(ActiveLiveSet activeLiveSet) {
        final SetTracksFragment fragment = new SetTracksFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_LIVE_SET, activeLiveSet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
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

    public void showTracks(List<SetTrackItem> tracks) {
        adapter.clear();
        adapter.addAll(tracks);
    }

    public void applySettings(LiveSetSettings settings) {
        this.settings = settings;
    }

    public void setUser(LiveSetUser user) {
        this.user = user;
    }

    public void enableAddTracks() {
        canAddTracks = true;
    }

    public void disableAddTracks() {
        canAddTracks = false;
    }

    public void enableMessages() {
        canSendMessages = true;
    }

    public void disableMessages() {
        canSendMessages = false;
    }

    public void onLiveSetClosed() {
        closed = true;
        canAddTracks = false;
        canSendMessages = false;
    }
}
