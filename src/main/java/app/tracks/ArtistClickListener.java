/*
 * Click handler bound to one artist in a search result. A click passes that artist's id to
 * openArtistTracks on the view holder.
 */
package app.tracks;

import android.view.View;

import net.solnoto.core.model.Artist;

public final class ArtistClickListener implements View.OnClickListener {
    public final SearchArtistViewHolder presenter;
    public final Artist artist;

    public ArtistClickListener(SearchArtistViewHolder presenter, Artist artist) {
        this.presenter = presenter;
        this.artist = artist;
    }

    @Override public final void onClick(View view) {
        presenter.openArtistTracks(artist.getId());
    }
}
