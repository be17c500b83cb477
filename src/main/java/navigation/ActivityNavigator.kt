package navigation

import android.app.Activity
import android.content.Intent
import com.app.premium.presentation.PremiumActivity
import premium.presentation.setOpenFrom

/**
 * Opens the premium screen from a dialog that offers listening without restrictions.
 */
object ActivityNavigator {

    fun open(activity: Activity) {
        val intent = Intent(activity, PremiumActivity::class.java)
        intent.putExtras(android.os.Bundle().apply { setOpenFrom(0) })
        activity.startActivity(intent)
    }
}
