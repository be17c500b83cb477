/*
 * Tells DiffUtil how two playlist lists differ: items match by id, and a matched item counts as
 * unchanged when its track count, name and download flag are all equal.
 */
package playlist.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.playlist.model.Playlist;

import java.util.List;

public class PlaylistDiffCallback extends DiffUtil.Callback {
    private List<Playlist> oldTracks;
    private List<Playlist> newTracks;

    public PlaylistDiffCallback(List<Playlist> oldTracks, List<Playlist> newTracks) {
        this.oldTracks = oldTracks;
        this.newTracks = newTracks;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A change in any other field, such as the image or color, is not reported as a content
        // change.
        return oldTracks.get(oldItemPosition).getTracks().size() == newTracks.get(newItemPosition).getTracks().size()
                && oldTracks.get(oldItemPosition).getName().equals(newTracks.get(newItemPosition).getName())
                && oldTracks.get(oldItemPosition).isNeedToDownload() == newTracks.get(newItemPosition).isNeedToDownload();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldTracks.get(oldItemPosition).getId() == newTracks.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty, so diffing from null reports every new item as inserted.
        return newTracks != null ? newTracks.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldTracks != null ? oldTracks.size() : 0;
    }
}
