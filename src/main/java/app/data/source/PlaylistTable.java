package app.data.source;

import android.net.Uri;

import com.app.data.source.PlaylistProvider;

/** The playlist provider's table of playlist entries: which track stands in which playlist, at which position. */
public class PlaylistTable {
  public static final Uri CONTENT_URI = PlaylistProvider.CONTENT_URI.buildUpon().appendPath("track_playlist").build();
}
