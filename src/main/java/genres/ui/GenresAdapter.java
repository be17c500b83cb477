package genres.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.solnoto.feature.genres.api.Genre;

import java.util.ArrayList;
import java.util.List;

import free.solnoto.net.R;

/**
 * Grid of genre tiles; a click on a tile reports its genre to the holder given at creation.
 */
public final class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenreViewHolder> {

    /** Receives the genre of the clicked tile. */
    public interface GenreHolder {
        void onGenreClick(Genre genre);
    }

    public static final class ClickHandler {
        private ClickHandler() {
        }

        public static void onGenreClick(GenreHolder holder, Genre genre, View view) {
            holder.onGenreClick(genre);
        }
    }

    static final class GenreViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        GenreViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.genre_title);
        }
    }

    private final GenreHolder holder;
    private final List<Genre> genres = new ArrayList<>();

    public GenresAdapter(GenreHolder holder) {
        this.holder = holder;
    }

    /** Replaces the shown genres with the given list, in its order. */
    public void setGenres(List<Genre> newGenres) {
        genres.clear();
        genres.addAll(newGenres);
        notifyDataSetChanged();
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreViewHolder viewHolder, int position) {
        Genre genre = genres.get(position);
        viewHolder.title.setText(genre.getTitle());
        viewHolder.itemView.setOnClickListener(new GenreClickListener(holder, genre));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }
}
