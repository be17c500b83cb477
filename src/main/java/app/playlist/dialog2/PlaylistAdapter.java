/*
 * Lists playlists in a RecyclerView, one row per Category, each showing a tinted icon, the
 * formatted name and a track-count line. Every row forwards taps to one OnPlaylistClickListener.
 * The list and the listener are both set from outside; until a list is set, the adapter reports no
 * rows.
 */
package app.playlist.dialog2;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.logging3.StringUtils;
import app.playback.Category;

import free.solnoto.net.R;

import java.util.List;
import java.util.Locale;

class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    private List<Category> playlists;
    private OnPlaylistClickListener listener;

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_playlist_item, parent, false);
        // The listener is captured when a holder is created, so setListener must come before rows
        // are laid out; holders made earlier keep a null listener and ignore taps.
        return new PlaylistViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        if (playlists != null) {
            holder.bind(playlists.get(position));
        }
    }

    void setListener(@NonNull OnPlaylistClickListener listener) {
        this.listener = listener;
    }

    void setPlaylists(@NonNull List<Category> playlists) {
        this.playlists = playlists;
    }

    @Override
    public int getItemCount() {
        return playlists != null ? playlists.size() : 0;
    }

    static class PlaylistViewHolder extends RecyclerView.ViewHolder{

        private View iconView;
        private TextView nameView;
        private TextView descView;
        private OnPlaylistClickListener listener;

        PlaylistViewHolder(View itemView, @Nullable OnPlaylistClickListener listener) {
            super(itemView);
            this.listener = listener;
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.text_name);
            descView = itemView.findViewById(R.id.text_desc);
        }

        void bind(@NonNull final Category playlist) {
            // A fresh listener on each bind captures the playlist shown now, so a recycled row
            // reports its current item and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlaylistClick(playlist);
                    }
                }
            });
            // The icon background is tinted by adding playlist.getColor() with the PorterDuff ADD
            // mode.
            iconView.getBackground().setColorFilter(playlist.getColor(), PorterDuff.Mode.ADD);
            String text = playlist.getName();
            // A null name is passed to setText as is, which leaves the row's name empty.
            if (text != null) {
                text = StringUtils.formatName(text);
            }
            nameView.setText(text);
            descView.setText(formatTrackCount(playlist));
        }

        private String formatTrackCount(Category playlist){
            String text;

            int trackCount = playlist.getCount();
            // For a count of 3 this gives "3 " followed by the word StringUtils.pluralize picks
            // from the three track strings; a zero or negative count falls back to the
            // empty-playlist text.
            if (trackCount > 0) {
                String trackName = StringUtils.pluralize(playlist.getCount(), R.string.track, R.string.tracks, R.string.tracks2, false);
                text = String.format(Locale.getDefault(), "%d %s", trackCount, trackName);
            } else {
                text = itemView.getResources().getString(R.string.playlist_item_empty_desc);
            }

            // Lowercases with the default locale, and this applies to both the count line and the
            // fallback text.
            return text.toLowerCase();
        }
    }

    interface OnPlaylistClickListener {

        void onPlaylistClick(@NonNull Category playlist);
    }
}
