package com.app.billing.withoutvariants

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

/** The older subscription screen, started by intent: the market stand-in answers unpaid, so it offers the subscription. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    @Test
    fun showsTheUnpaidStateWithTheSubscribeButton() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BillingActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.billing_inactive_sub_title), activity.findViewById<TextView>(R.id.billing_title).text.toString())
        val subscribe = activity.findViewById<Button>(R.id.billing_subscribe_button)
        assertEquals(app.getString(R.string.subscribe_button_text), subscribe.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.billing_unsubscribe_button).visibility)
    }
}
