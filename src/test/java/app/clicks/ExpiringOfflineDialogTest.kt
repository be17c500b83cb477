package app.clicks

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType
import app.cipher.AppPreferences
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notice that an ended subscription stops offline listening. */
@RunWith(RobolectricTestRunner::class)
class ExpiringOfflineDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shown(): ExpiringOfflineDialog = ExpiringOfflineDialog(activity).apply {
        show()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun understandRecordsTheTimeWhileTheCrossOnlyCloses() {
        val first = shown()
        first.findViewById<View>(R.id.buttonClose)!!.performClick()
        assertFalse(first.isShowing)
        assertEquals(0L, AppPreferences.getDialogSubscriptionExpirationShowTime(activity))

        val before = System.currentTimeMillis()
        val second = shown()
        second.findViewById<View>(R.id.buttonUnderstand)!!.performClick()
        assertFalse(second.isShowing)
        assertTrue(AppPreferences.getDialogSubscriptionExpirationShowTime(activity) >= before)
    }

    @Test
    fun providerWaitsForTheFarFutureTimeEvenForAnEndedSubscription() {
        val ended = ProductSpecifications(ProductType.SUBSCRIPTION, ProductState.STATE_CANCELED, ProductSource.PRODUCT_SOURCE_GOOGLE)

        assertNull(ExpiringSubscriptionDialogProvider { ended }.createDialog(activity, System.currentTimeMillis()))
        assertNull(ExpiringSubscriptionDialogProvider { null }.createDialog(activity, System.currentTimeMillis()))
    }
}
