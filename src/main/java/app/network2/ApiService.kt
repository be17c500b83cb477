/*
 * Declares the app's Retrofit HTTP endpoints: account and session calls under person/, track info,
 * download and playback, search and autocomplete, feed, artist pages, lyrics, feedback and
 * options. Results come back in three shapes: Call objects the caller executes or enqueues,
 * suspend functions that return the decoded body directly, and b_2 for a few account and
 * configuration endpoints. Many methods take an access_token query parameter, which
 * AuthInterceptor overwrites on the requests it handles. Methods with @Url take a full address
 * instead of a path relative to the base URL.
 */
package app.network2

import account.dto.Account
import account.dto.ClearSessionsRequest
import account.dto.LoginResponse
import account.dto.PersonAuthRequest
import account.dto.PersonInfoResponse
import account.dto.PersonPhoneAuthRequest
import account.dto.RefreshResponse
import app.feed.model.FeedElement
import app.lyrics.LyricsRequest
import app.lyrics.LyricsResponse
import app.paging.PagedList
import registration.RegistrationRequest
import api.SearchApiResponse
import com.app.data.dto.TrackInfoDto
import free.solnoto.net.model.StatusResponse
import config.AppConfig
import config.AppOptions
import response.ValueResponse as AuthResponse
import config.AutocompleteResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import rz.b_2

interface ApiService {
    @GET("person/info")
    fun getPersonInfo(@Query("access_token") accessToken: String): b_2<PersonInfoResponse?>


    @GET("person/auth/refresh")
    fun refreshAuth(
        @Query("access_token") accessToken: String,
        @Query("refreshToken") refreshToken: String
    ): b_2<RefreshResponse?>


    @POST("person/registration")
    fun registerPerson(
        @Body request: RegistrationRequest,
        @Query("access_token") accessToken: String
    ): Call<ResponseBody?>


    @POST("person/auth/sessions/clear")
    fun clearSessions(
        @Body clearSessionsRequest: ClearSessionsRequest,
        @Query("access_token") accessToken: String
    ): Call<MutableList<Account?>?>

    @GET("person/logout")
    fun logout(
        @Query("refreshToken") refreshToken: String,
        @Query("access_token") accessToken: String
    ): Call<ResponseBody?>

    @POST("person/auth")
    fun authPerson(
        @Body body: PersonAuthRequest,
        @Query("access_token") accessToken: String
    ): Call<LoginResponse?>

    @GET("person/remove")
    fun removePerson(@Query("access_token") accessToken: String): Call<ResponseBody?>

    /**
     * As a Retrofit suspend function returning the body, a non-2xx response throws HttpException
     * instead of returning a value.
     */
    @GET("track/{trackId}")
    suspend fun getTrackInfo(@Path("trackId") trackId: Long): TrackInfoDto?

    @GET("track/{trackId}/download")
    fun getTrackDownloadInfo(
        @Path("trackId") trackId: Long,
        @Query(value = "encoded_identifier") encodedId: String,
        @Query("access_token") accessToken: String
    ): Call<AppConfig?>

    /**
     * Same endpoint as getTrackDownloadInfo, but as a suspend call that sends no access_token of
     * its own.
     */
    @GET("track/{trackId}/download")
    suspend fun downloadTrack(
        @Path("trackId") trackId: Long,
        @Query(value = "encoded_identifier") encodedId: String
    ): AppConfig?

    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>

    /**
     * is_chipped=1 is fixed in the path template, so every call sends it next to
     * encoded_identifier and access_token; the body comes back unparsed.
     */
    @GET("track/{trackId}/play?is_chipped=1")
    fun playTrack(
        @Path("trackId") trackId: Long,
        @Query(value = "encoded_identifier") encodedId: String,
        @Query("access_token") accessToken: String
    ): Call<ResponseBody>

    /**
     * Retrofit treats this property as its getter method, so each read of options builds a new
     * request object.
     */
    @get:GET("options")
    val options: b_2<AppOptions>


    /**
     * query is marked encoded, so Retrofit does not percent-encode it and the caller must pass it
     * already encoded; a null type or sort leaves that parameter out of the URL.
     */
    @GET("search")
    suspend fun search(
        @Query(value = "query", encoded = true) query: String,
        @Query("page") page: String,
        @Query("type") type: String?,
        @Query("sort") sort: String?
    ): SearchApiResponse?

    @GET("autocomplete")
    fun autocomplete(@Query(value = "query", encoded = true) query: String): Call<AutocompleteResponse?>


    /**
     * A null dateFrom leaves date_from out of the query, so the request has no start date.
     */
    @GET("feed")
    fun getFeed(
        @Query("date_from") dateFrom: Long?,
        @Query("types") types: String,
        @Query("limit") limit: Int
    ): Call<PagedList<FeedElement?>?>

    /**
     * Returns the raw body, so parsing is left to the caller.
     */
    @GET("artist/{artistId}")
    fun getArtist(@Path("artistId") artistId: Long): Call<ResponseBody?>

    /**
     * Returns Response so the caller can read the status code; unlike the other suspend methods
     * here, an HTTP error does not throw. The body type is app.network.model.ResponseBody, not the
     * OkHttp one.
     */
    @GET("artist/{artistId}/tracks")
    suspend fun getArtistTracks(
        @Path("artistId") artistId: Long,
        @Query("page") page: Long
    ): Response<app.network.model.ResponseBody?>


    /**
     * Only the status and headers come back; AuthInterceptor hands HEAD responses back without
     * reading a body.
     */
    @HEAD
    fun trackUrl(
        @Url url: String
    ): Call<Void?>

    @GET("auth")
    fun authByCode(
        @Query("code") code: String,
        @Query("hash") hash: String
    ): b_2<AuthResponse?>

    /**
     * All three values are marked encoded, so the caller must percent-encode the email, client
     * info and text before passing them.
     */
    @GET("feedback")
    fun sendFeedback(
        @Query(value = "email", encoded = true) email: String,
        @Query(value = "clientInfo", encoded = true) clientInfo: String,
        @Query(value = "text", encoded = true) text: String
    ): Call<StatusResponse?>

    /**
     * Fetches lyrics for one track by path id; getLyrics below posts a LyricsRequest body instead.
     */
    @GET("track/{trackId}/lyrics")
    fun getTrackLyrics(@Path("trackId") trackId: Long): Call<LyricsResponse?>


    @POST("lyrics")
    fun getLyrics(@Body lyricsIds: LyricsRequest): Call<LyricsResponse?>

    @GET("hello")
    fun ping(): b_2<AuthResponse?>

    @GET("person/registration/verify")
    fun verifyRegistration(@Query("access_token") accessToken: String): Call<ResponseBody?>

    @POST("person/auth/phone")
    fun authPersonByPhone(
        @Body body: PersonPhoneAuthRequest,
        @Query("access_token") accessToken: String
    ): Call<LoginResponse?>

    /**
     * mode fills a whole path segment; as a non-encoded Path value, a slash in it is escaped and
     * does not add a segment.
     */
    @GET("{mode}")
    suspend fun fetchModePage(@Path(value = "mode") type: String, @Query("page") page: String): app.network.model.ResponseBody?

}
