package app.deeplink2

import app.network.ApiFactoryServer
import app.di4.RouterFactoriesModule
import com.app.ui.activity.MainActivity
import navigation3.AppNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sections.MainSection

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()


    private val app = RuntimeEnvironment.getApplication()

    private val links = RouterFactoriesModule().let { it.provideRouterAdapter(it.provideFactories(), AppNavigatorImpl(app)) }

    @Test
    fun appLinkOpensItsHomePage() {
        links.createScreenForDeepLink("musicapp://musicapp.example/daily/playlist").navigate()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(MainSection.SECTION_DORVELIO.position, intent.getIntExtra("free.solnoto.netmainActivitySection", -1))
    }

    @Test
    fun foreignOrUnknownLinkOpensTheMainScreenAsItIs() {
        for (link in listOf("https://other.example/daily/playlist", "https://musicapp.example/no/such/page")) {
            links.createScreenForDeepLink(link).navigate()

            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertNull(intent.extras)
        }
    }
}
