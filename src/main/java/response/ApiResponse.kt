package response

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The raw answer of an API call whose body is read by hand.
 */
typealias ApiResponse = Response<ResponseBody>
