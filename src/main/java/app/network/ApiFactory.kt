package app.network

import app.network2.ApiService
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

    @JvmStatic
    fun getMainRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(GeoApi.baseUrl)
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
