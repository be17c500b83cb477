package com.app.billing.ui.withvariants

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiFactoryServer
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The billing screen as the manifest declares it, with the graph's presenter: the market stand-in
 * offers no product, so the screen moves from loading to the page for no purchase variant.
 */
@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun unpaidUserSeesNoPurchaseVariant() {
        goOnline()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BillingActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.billingNavHostFragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id != R.id.loadingScreen }

        assertEquals(R.id.noPurchaseVariantScreen, host.navController.currentDestination?.id)
    }
}
