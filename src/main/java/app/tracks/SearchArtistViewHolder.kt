/*
 * Binds an artist row. It sets the name, builds an image request from the artist URL and the image
 * view, passing it the default circle icon and coil's CircleCropTransformation, and opens the
 * artist's tracks on click.
 */
package app.tracks

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.ui.artist.activity.ArtistTracksActivity
import free.solnoto.net.R
import net.solnoto.core.model.Artist

class SearchArtistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val artistNameView: TextView = itemView.findViewById(R.id.artistName)

    fun bind(artist: Artist) {
        artistNameView.text = artist.name
        val imageUrl: String = artist.imageUrl
        val artistDefaultIcon = R.drawable.ic_artist_default_circle
        val imageLoader: p.a_2 = p.a_2.a(imageView.context)
        val requestBuilder: z.h_2.a_2 = z.h_2.a_2(imageView.context).d(imageUrl).p(imageView)
        requestBuilder.g(artistDefaultIcon)
        requestBuilder.f(artistDefaultIcon)
        requestBuilder.s(coil.transform.CircleCropTransformation())
        imageLoader.b(requestBuilder.a())
        itemView.setOnClickListener { openArtistTracks(artist.id) }
    }

    /**
     * Starts ArtistTracksActivity from the view's context, with the artist id as a Long extra
     * under extra_artist_id. Unlike the search holder, it sets no new-task flag.
     */
    protected fun openArtistTracks(artistId: Long) {
        val context: Context = itemView.context
        val intent = Intent(context, ArtistTracksActivity::class.java)
        intent.putExtra("extra_artist_id", artistId)
        context.startActivity(intent)
    }
}
