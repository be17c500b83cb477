package app.network

import analytics2.FlurryTimedEventLogger
import app.network2.ApiService
import app.network2.AuthInterceptor
import com.app.App
import httpclient.HttpClient2
import okhttp3.OkHttpClient
import app.retrofit.gson.GsonConverterFactory
import app.usergeo.GeoApi
import app.feed.model.FeedElement
import app.feed.model.News
import app.feed.model.NewsBlock
import app.feed.model.NewsEntity
import app.feed.model.NewsEntityData
import app.feed.model.NewsInnerContent
import app.feed.model.Post
import app.feed.model.PostPresentation
import app.paging.PagedList
import com.app.feed.model.FeedElementDeserializer
import com.app.feed.model.FeedElementPaginationListChunkDeserializer
import com.app.feed.model.NewsBlockDeserializer
import com.app.feed.model.NewsDeserializer
import com.app.feed.model.NewsEntityDataDeserializer
import com.app.feed.model.NewsEntityDeserializer
import com.app.feed.model.NewsInnerContentDeserializer
import com.app.feed.model.PostDeserializer
import com.app.feed.model.PostPresentationJsonDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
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

    /** The API's Gson: the feed's pages, elements, posts and news are read by their own deserializers. */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(object : TypeToken<PagedList<FeedElement>>() {}.type, FeedElementPaginationListChunkDeserializer())
            .registerTypeAdapter(FeedElement::class.java, FeedElementDeserializer())
            .registerTypeAdapter(Post::class.java, PostDeserializer())
            .registerTypeAdapter(PostPresentation::class.java, PostPresentationJsonDeserializer())
            .registerTypeAdapter(News::class.java, NewsDeserializer())
            .registerTypeAdapter(NewsInnerContent::class.java, NewsInnerContentDeserializer())
            .registerTypeAdapter(NewsBlock::class.java, NewsBlockDeserializer())
            .registerTypeAdapter(NewsEntity::class.java, NewsEntityDeserializer())
            .registerTypeAdapter(NewsEntityData::class.java, NewsEntityDataDeserializer())
            .create()
    }

    @JvmStatic
    fun getMainRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(GeoApi.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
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
