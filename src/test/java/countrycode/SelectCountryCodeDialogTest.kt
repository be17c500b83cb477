package countrycode

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import com.app.authorization.phone.model.PhoneCode
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The country picker as a phone screen opens it: the dialog builds its presenter from the app's
 * AuthApi and network check and lists the stand-in API server's dial codes.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryCodeDialogTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    class Host : Fragment(), SelectCodeCountryDialogListener {
        override fun onCountryCodeSelected(countryCode: PhoneCode) = Unit
    }

    @Test
    fun dialogListsTheServersCountryCodes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val dialog = SelectCountryCodeDialog()
        dialog.showNow(host.childFragmentManager, "codes")
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.countries_list)

        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(4, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.phone_code)
        assertEquals("Россия 7", first.text.toString())
    }
}
