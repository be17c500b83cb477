/*
 * Fetches the person info from ApiService, wrapped in a t_2 built by t_2.c. The emitter block
 * calls fetchPersonInfo, which runs the request synchronously on the subscribing thread with the
 * application's auth token. It then maps the HTTP result to either a body or an ErrorCodeException
 * code.
 */
package app.mapping

import app.error2.ErrorCodeException
import app.extensions.getApp
import app.network2.ApiService
import account.dto.PersonInfoResponse
import com.app.App
import java.io.IOException
import mr.t_2
import mr.u_2

class PersonInfoWebService(private val mApi: ApiService) {

    fun getPersonInfoSingle(): t_2<PersonInfoResponse> {
        return t_2.c { emitter: u_2<PersonInfoResponse> -> fetchPersonInfo(this, emitter) }
    }


    companion object {

        @Throws(
            ErrorCodeException::class,
            IOException::class
        )
        fun fetchPersonInfo(webService: PersonInfoWebService, callback: u_2<PersonInfoResponse>) {
            // execute() blocks until the response arrives, so subscription must happen off the
            // main thread.
            val response = webService.mApi.getPersonInfo(App.getContext().getApp().authToken).execute()
            // A successful response with a null body falls through to the code checks. A 200 with
            // no body ends as code -1.
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(response.body()!!)
            } else if (response.code() == 404) {
                // A 404 is thrown from the block rather than passed to onError, which is why
                // @Throws lists ErrorCodeException.
                throw ErrorCodeException(2)
            } else if (response.code() == 401) {
                callback.onError(ErrorCodeException(3))
            } else if (response.code() >= 500) {
                callback.onError(ErrorCodeException(1))
            } else {
                callback.onError(ErrorCodeException(-1))
            }
        }

    }

}
