package livesettracks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import analytics.LiveSetIdEvent;
import dialogs.TrackItem;
import fragments.FragmentFactory;
import repository.MusicSetRepository;
import tracking.LiveSetTracker;
import tracks.TracksDependencies;

/**
 * A live set's tracks under the set's header view.
 */
public class TracksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TRACK = 1;

    private final Activity activity;
    private final MusicSetRepository repository;
    private final FragmentFactory fragmentFactory;
    private final LiveSetTracker tracker;
    private final TracksDependencies dependencies;
    private final LiveSetIdEvent openEvent;

    private final List<TrackItem> tracks = new ArrayList<>();
    private View header;

    public TracksAdapter(Activity activity, MusicSetRepository repository, FragmentFactory fragmentFactory,
                         LiveSetTracker tracker, TracksDependencies dependencies, LiveSetIdEvent openEvent) {
        this.activity = activity;
        this.repository = repository;
        this.fragmentFactory = fragmentFactory;
        this.tracker = tracker;
        this.dependencies = dependencies;
        this.openEvent = openEvent;
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setTracks(List<TrackItem> tracks) {
        this.tracks.clear();
        this.tracks.addAll(tracks);
        notifyDataSetChanged();
    }

    public List<TrackItem> getTracks() {
        return tracks;
    }

    public int getDownloadedCount() {
        return TracksAnalytics.countDownloaded(tracks);
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_TRACK;
    }

    @Override
    public int getItemCount() {
        return headerCount() + tracks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? header
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TRACK) {
            TrackItem item = tracks.get(position - headerCount());
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTrack().getArtistAndTitle());
        }
    }
}
