package app.token

import app.model.TokenData
import com.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's tokens go through its token content provider (free.solnoto.net.token) and come back
 * from it, also to a second reader.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderTokenStorageTest {

    @Test
    fun savedTokensAreReadBack() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(TokenData.EMPTY.tokenExpirationStatus, app.tokenDataSource.getTokens().tokenExpirationStatus)

        app.tokenDataSource.saveTokens(TokenData("access", "refresh", 0))

        val read = ProviderTokenStorage(UriMatcherHolder(app.packageName), app.contentResolver).getTokens()
        assertEquals("access", read.accessToken)
        assertEquals("refresh", read.refreshToken)
        assertEquals(0, read.tokenExpirationStatus)
    }
}
