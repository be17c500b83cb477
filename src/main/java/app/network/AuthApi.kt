package app.network

import account.dto.LoginResponse
import auth2.PhoneRegistrationRequest
import auth3.PhoneCodeList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rz.b_2

/**
 * The sign-up and account endpoints: country phone codes, phone checks and SMS codes, registration
 * by phone, password change, phone binding and e-mail checks. Failures come back as 422 with
 * {"error": {"code": n}} in the body, which the callers map.
 */
interface AuthApi {

    /** The country phone codes the phone screens offer. */
    @GET("phone/codes")
    fun sendSmsCode(): b_2<PhoneCodeList>

    /** 200 when a person has this phone; 422 otherwise. */
    @GET("person/phone/check")
    fun validatePhone(@Query("phone") phone: String): b_2<ResponseBody>

    /** Sends a confirmation code to [phone]; the answer tells when another may be asked for. */
    @GET("person/phone/code")
    fun registerByPhone(@Query("phone") phone: String): b_2<CodeSent>

    @GET("person/phone/code/check")
    fun checkSmsCode(@Query("phone") phone: String, @Query("code") code: String): b_2<ResponseBody>

    @POST("person/registration/phone")
    fun registerByPhone(@Body request: PhoneRegistrationRequest): Call<LoginResponse>

    @POST("person/password")
    fun changePassword(@Body body: Any): Call<ResponseBody>

    @POST("person/phone")
    fun addPhone(@Body body: Any): Call<ResponseBody>

    @GET("person/email/check")
    fun validateEmail(@Query("email") email: String): Call<ResponseBody>

    /** The answer to a sent code: seconds to wait before asking for another. */
    data class CodeSent(val retryInterval: Int)
}
