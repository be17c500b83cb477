package com.app.billing.withvariants2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The billing screen with variants, started by intent: the market stand-in answers unpaid, so it offers the three variants. */
@RunWith(RobolectricTestRunner::class)
class BillingVariantsScreenTest {

    @Test
    fun showsTheUnpaidVariantsAndSwitchesToBuyForTheOneTimeOne() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BillingWithVariants2Activity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(BillingWithVariants2Activity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.billing_title), activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.monthSubscriptionContainer).visibility)
        val subscribe = activity.findViewById<Button>(R.id.billingSubscribeButton)
        assertEquals(app.getString(R.string.subscribe_button_text), subscribe.text.toString())

        activity.findViewById<View>(R.id.oneTimePaymentSubscriptionContainer).performClick()
        assertEquals(app.getString(R.string.billing_button_buy), subscribe.text.toString())
    }
}
