package com.app.receivers

import android.content.Intent
import android.os.Looper
import com.app.model.CampaignHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store's install referrer reaches the receiver the manifest declares, which keeps its campaign. */
@RunWith(RobolectricTestRunner::class)
class ReferTrackingReceiverTest {

    @Test
    fun keepsTheCampaignOfTheInstallReferrer() {
        val app = RuntimeEnvironment.getApplication()
        val referrer = "utm_source%3Dnewsletter%26utm_medium%3Demail%26utm_campaign%3Dwinter%2520sale"

        app.sendBroadcast(
            Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", referrer)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("newsletter", CampaignHelper.getSource())
        assertEquals("email", CampaignHelper.getMedium())
        assertEquals("winter sale", CampaignHelper.getCampaign())
        assertEquals(null, CampaignHelper.getTerm())
    }
}
