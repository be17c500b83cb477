/*
 * Objects the host supplies to the genres graph: the Retrofit client and the track mapper.
 */
package genres.di

import app.model.TrackMapper
import retrofit2.Retrofit

interface GenresDependencies {
    val retrofit: Retrofit
    val trackMapper: TrackMapper
}
