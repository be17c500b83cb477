package queue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.Track;

import java.util.ArrayDeque;
import java.util.Queue;

import trackinfo.TrackInfoDialog;

/**
 * Shows the added tracks' info dialogs one at a time: the next track waits until the shown dialog
 * is gone from the fragment manager.
 */
public class FragmentFactory implements ItemQueue<Track> {
    private final FragmentManager fragmentManager;
    private final Queue<Track> tracks = new ArrayDeque<>();

    public FragmentFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (TrackInfoDialog.TAG.equals(f.getTag()) && !fm.isDestroyed() && !fm.isStateSaved() && !tracks.isEmpty()) {
                    final Track next = tracks.poll();
                    TrackInfoDialog.newInstance(next.getRemoteId()).showDialog(fm);
                }
            }
        }, false);
    }

    @Override
    public void add(Track track) {
        tracks.add(track);
        if (fragmentManager.findFragmentByTag(TrackInfoDialog.TAG) == null) {
            final Track next = tracks.poll();
            TrackInfoDialog.newInstance(next.getRemoteId()).showDialog(fragmentManager);
        }
    }
}
