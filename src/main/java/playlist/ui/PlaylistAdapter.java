/*
 * Shows a RecyclerView list with one fixed create row at adapter position 0 followed by the
 * playlists, so adapter position p maps to data index p - 1. updateTracks diffs the old and new
 * lists with PlaylistDiffCallback and routes the updates through a callback that adds the one-row
 * offset, while moveTrack adds that offset itself. View type 0 builds a CreateViewHolder and type
 * 1 a TrackViewHolder; clicks reach the two listener interfaces through CreateItemClickListener
 * and TrackClickListener.
 */
package playlist.ui;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.Playlist;
import app.logging3.StringUtils;

import com.app.custom.CircleTransformation;
import com.squareup.picasso.Picasso;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Shifts list positions by the header item(s) placed before the playlists
    private static class AdapterListUpdateCallback implements ListUpdateCallback {
        private final RecyclerView.Adapter<?> adapter;
        /**
         * Number of rows before the first playlist; every position DiffUtil reports is data-based
         * and gets this added.
         */
        private int offset;

        public AdapterListUpdateCallback(RecyclerView.Adapter<?> adapter, int offset) {
            this.adapter = adapter;
            this.offset = offset;
        }

        private int offsetPosition(int position) {
            // With offset 1, an insertion DiffUtil reports at data index 0 is announced at adapter
            // position 1, just below the create row.
            return position + offset;
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            adapter.notifyItemRangeChanged(offsetPosition(position), count, payload);
        }

        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(offsetPosition(position), count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(offsetPosition(fromPosition), offsetPosition(toPosition));
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(offsetPosition(position), count);
        }
    }

    private final AdapterListUpdateCallback listUpdateCallback;
    private final OnCreateClickListener createClickListener;
    /**
     * Read when a TrackViewHolder is created, so setting it only affects holders made afterwards.
     */
    private OnTrackClickListener trackClickListener;

    private List<Playlist> tracks = new ArrayList<>();

    public PlaylistAdapter(OnCreateClickListener createClickListener) {
        this.createClickListener = createClickListener;
        // Offset 1 matches the single create row counted in getItemCount and excluded in
        // toDataPosition.
        this.listUpdateCallback = new AdapterListUpdateCallback(this, 1);
    }

    public int toDataPosition(int position) {
        // Position 0 is the create row and has no data index; position 3 maps to index 2.
        if (position < 1) {
            return RecyclerView.NO_POSITION;
        } else {
            return position - 1;
        }
    }

    public List<Playlist> getTracks() {
        return tracks;
    }

    @Nullable
    public Playlist removeTrack(@IntRange(from = 0) int index) {
        // Only the upper bound is checked; an index at or past the size returns null and changes
        // nothing.
        if (index < tracks.size()) {
            Playlist track = tracks.remove(index);
            notifyItemRangeRemoved(index, 1);
            notifyDataSetChanged();
            return track;
        }
        return null;
    }

    public void setTrackClickListener(OnTrackClickListener trackClickListener) {
        this.trackClickListener = trackClickListener;
    }

    public void updateTracks(List<Playlist> newTracks) {
        // The old list must be captured before the field is replaced so the diff can compare both;
        // the new list is stored as given, not copied, so later changes the caller makes to it
        // show up in the adapter.
        List<Playlist> previous = getTracks();
        tracks = newTracks;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PlaylistDiffCallback(previous, newTracks));
        diffResult.dispatchUpdatesTo(listUpdateCallback);
    }

    @Override
    public int getItemCount() {
        // One extra row for the create item, so an empty playlist list still shows one row.
        return tracks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            return 0;
        } else {
            return 1;
        }
    }

    public void moveTrack(@IntRange(from = 0) int srcIndex, @IntRange(from = 0) int destIndex) {
        if (srcIndex < tracks.size() && destIndex < tracks.size()) {
            // Swaps the two entries rather than shifting those between them; both indices get the
            // one-row offset, so swapping 0 and 2 notifies a move from 1 to 3.
            Collections.swap(tracks, srcIndex, destIndex);
            notifyItemMoved(srcIndex + 1, destIndex + 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The create row has nothing to bind.
        if (holder instanceof TrackViewHolder) {
            ((TrackViewHolder) holder).bindTrack(tracks.get(toDataPosition(position)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 yields the create row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.playlist, parent, false);
            return new TrackViewHolder(view, trackClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.playlist_create_item, parent, false);
            return new CreateViewHolder(view, createClickListener);
        }
    }

    public interface OnCreateClickListener {
        void onCreateRequested();
    }

    public interface OnTrackClickListener {
        void onTrackSelected(Playlist track);
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        private final View icon;
        private final View itemBg;
        private final TextView nameText;
        private final TextView descText;
        private final TextView letterText;

        private final OnTrackClickListener listener;

        private Playlist track;

        /**
         * Id of the playlist last bound, updated on every bindTrack.
         */
        public long trackId;

        public TrackViewHolder(View itemView, OnTrackClickListener listener) {
            super(itemView);
            itemBg = itemView.findViewById(R.id.item_bg);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.text_name);
            descText = itemView.findViewById(R.id.text_desc);
            letterText = itemView.findViewById(R.id.text_letter);

            this.listener = listener;
        }

        public static void handleClick(TrackViewHolder holder, Playlist track, View view) {
            // Reports the playlist captured when bindTrack made the click listener; the view
            // argument is not used.
            holder.listener.onTrackSelected(track);
        }

        public void select() {
            // Fades the background to 0.1 alpha and shrinks the icon to 80% over 300 ms; deselect
            // animates back to 0 alpha and full size.
            itemBg.animate().alpha(0.1f).setDuration(300).start();
            icon.animate().scaleX(0.8f).setDuration(300).start();
            icon.animate().scaleY(0.8f).setDuration(300).start();
        }

        public void deselect() {
            itemBg.animate().alpha(0f).setDuration(300).start();
            icon.animate().scaleX(1f).setDuration(300).start();
            icon.animate().scaleY(1f).setDuration(300).start();
        }

        public void bindTrack(Playlist track) {
            // A new listener on each bind ties the click to the playlist now shown, since holders
            // are reused for other rows.
            itemView.setOnClickListener(new TrackClickListener(this, track));

            this.track = track;

            // Without an image the icon shows the first letter of the name on a tinted background;
            // a null or empty name shows no letter.
            if (TextUtils.isEmpty(track.getImage())) {
                letterText.setVisibility(View.VISIBLE);
                // ADD mode combines the playlist's color with the icon background rather than
                // replacing it.
                icon.getBackground().setColorFilter(this.track.getColor(), PorterDuff.Mode.ADD);
                letterText.setText(TextUtils.isEmpty(this.track.getName())
                    ? "" : String.valueOf(this.track.getName().charAt(0)));
                ((ImageView) icon).setImageDrawable(null);
            } else {
                letterText.setVisibility(View.GONE);
                // Loads the image cropped to a circle and resized to the same dimension resource
                // on both sides.
                Picasso.get().load(this.track.getImage()).transform(new CircleTransformation())
                    .centerCrop().resizeDimen(
                    R.dimen.playlist_icon_wrapper_size, R.dimen.playlist_icon_wrapper_size
                ).into((ImageView) icon);
            }

            trackId = this.track.getId();

            String name = this.track.getName();
            // A null name skips formatting and is set as is.
            if (name != null) {
                name = StringUtils.format(name);
            }

            nameText.setText(name);
            // The track count both picks the plural form and fills its format argument.
            descText.setText(descText.getResources().getQuantityString(
                R.plurals.plurals_tracks,
                this.track.getTrackCount(),
                this.track.getTrackCount()
            ));
        }
    }

    public static class CreateViewHolder extends RecyclerView.ViewHolder {
        private final OnCreateClickListener listener;

        public CreateViewHolder(View itemView, OnCreateClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The create row has no data, so its click listener is set once here rather than on
            // each bind.
            itemView.setOnClickListener(new CreateItemClickListener(this));
        }

        public static void handleClick(CreateViewHolder holder, View view) {
            holder.listener.onCreateRequested();
        }
    }
}
