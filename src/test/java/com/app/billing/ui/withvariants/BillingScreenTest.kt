package com.app.billing.ui.withvariants

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.network.ApiFactoryServer
import com.app.App
import com.app.billing.ui.loading.LoadingScreenFragment
import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertFalse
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
 * The billing screen, as the manifest declares it, opens on its loading page; the market stand-in answers as a reachable
 * store where nothing is paid, so the screen moves on to the page that offers the subscription at the store's price.
 */
@RunWith(RobolectricTestRunner::class)
class BillingScreenTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private fun openOffer(): BillingActivity {
        goOnline()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BillingActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val controller = Robolectric.buildActivity(BillingActivity::class.java, intent).create()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page(activity) is LoadingScreenFragment)

        controller.start().resume()
        idleUntil { page(activity) is NoPurchaseScreenFragment && monthButton(activity).text.contains("159 ₽") }
        return activity
    }

    private fun page(activity: BillingActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.billingNavHostFragment)!!.childFragmentManager.primaryNavigationFragment

    private fun monthButton(activity: BillingActivity) = activity.findViewById<TextView>(R.id.btn_month_subscription_subscribe)

    @Test
    fun opensOnLoadingThenOffersTheSubscriptionAtItsPrice() {
        val activity = openOffer()
        assertTrue(activity.findViewById<TextView>(R.id.mtv_month_subscription_price).text.contains("159 ₽"))
    }

    @Test
    fun buyingFromTheOfferLeavesTheUserUnpaid() {
        val activity = openOffer()
        monthButton(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page(activity) is NoPurchaseScreenFragment)
        assertFalse((activity.application as App).appComponent.purchaseManager.isPurchased())
    }
}
