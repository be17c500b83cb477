package app.toptracks

import response.ResponseBody
import tz.f_2
import tz.t_2

interface TrackPageApi {

    /**
     * The page number goes as a string query parameter.
     */
    @f_2("top")
    suspend fun fetchPage(@t_2("page") page: String): ResponseBody
}
