package app.network

import analytics2.FlurryTimedEventLogger
import app.network2.ApiService
import app.network2.AuthInterceptor
import com.app.App
import httpclient.HttpClient2
import okhttp3.OkHttpClient
import app.retrofit.gson.GsonConverterFactory
import app.usergeo.GeoApi
import retrofit2.Retrofit
import rz.b_2

/**
 * Makes the app's Retrofit clients on the API's base URL ([GeoApi.baseUrl]) and keeps one of each,
 * made on first use.
 */
object ApiFactory {

    @Suppress("UNCHECKED_CAST")
    val cachedMainRetrofit: Retrofit by lazy(SupplierA() as () -> Retrofit)

    @Suppress("UNCHECKED_CAST")
    val cachedStatsRetrofit: Retrofit by lazy(SupplierC() as () -> Retrofit)

    /** The app API every repository shares. */
    @Suppress("UNCHECKED_CAST")
    val cachedBaseApi: ApiService by lazy(SupplierD() as () -> ApiService)

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("cachedAuthApi")
    val cachedAuthApi: AuthApi by lazy(SupplierB() as () -> AuthApi)

    fun getCachedAuthApi(): AuthApi = cachedAuthApi

    /** The HTTP client of the app's API; its [AuthInterceptor] puts the stored access token on every request. */
    val okHttpClient: OkHttpClient by lazy {
        val app = App.getInstance()
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(app.tokenDataSource, app.analytics, FlurryTimedEventLogger(app)))
            .build()
    }

    /** The session of [okHttpClient]. */
    val httpClient2: HttpClient2 by lazy { HttpClient2(okHttpClient) }

    @JvmStatic
    fun getMainRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(GeoApi.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .addCallAdapterFactory(b_2.Factory())
        .build()

    /** The statistics calls go through a Retrofit of their own. */
    @JvmStatic
    fun getStatsService(): Retrofit = getMainRetrofit()

    @JvmStatic
    fun getAuthApi(): AuthApi = cachedMainRetrofit.create(AuthApi::class.java)

    @JvmStatic
    fun getAppApi(): ApiService = cachedMainRetrofit.create(ApiService::class.java)
}
