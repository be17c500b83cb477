/*
 * Retrofit endpoint that fetches the "top" resource for one page.
 */
package app.toptracks

import app.network.model.ResponseBody
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface TrackPageApi {

    @f_2("top")
    suspend fun fetchPage(@t_2("page") page: String): ResponseBody
}
