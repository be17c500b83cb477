package com.app.playlists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.data.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * The track menu's list of playlists; a click on a row hands its playlist to the listener.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener<T> {
        void onPlaylistSelected(T item, int position);
    }

    private final PlaylistItemFactory itemFactory;
    private final List<Playlist> items = new ArrayList<>();
    private ItemClickListener<Playlist> itemClickListener;

    public PlaylistAdapter(PlaylistItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    public void setItemClickListener(ItemClickListener<Playlist> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<Playlist> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(itemFactory.createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Playlist playlist = items.get(position);
        itemFactory.bind(holder.itemView, playlist);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onPlaylistSelected(playlist, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
