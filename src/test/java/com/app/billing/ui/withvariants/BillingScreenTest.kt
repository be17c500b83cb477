package com.app.billing.ui.withvariants

import android.content.Intent
import android.os.Looper
import android.view.View
import app.network.ApiFactoryServer
import com.app.billing.ui.loading.LoadingScreenFragment
import com.app.billing.ui.no_purchase_variant.NoPurchaseVariantScreenFragment
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The billing screen, as the manifest declares it, opens on its loading page; the market stand-in answers unpaid with no product,
 * so the screen moves on to the page that says no subscription is on offer.
 */
@RunWith(RobolectricTestRunner::class)
class BillingScreenTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun opensOnLoadingThenShowsThatNothingIsOnOffer() {
        goOnline()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BillingActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val controller = Robolectric.buildActivity(BillingActivity::class.java, intent).create()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.billingNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment

        assertTrue(page() is LoadingScreenFragment)

        controller.start().resume()
        idleUntil { page() is NoPurchaseVariantScreenFragment }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_no_variant_subscription_primary).visibility)
    }
}
