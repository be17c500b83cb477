package com.app.premium.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.network.ApiFactoryServer
import com.app.App
import com.app.idleUntil
import com.app.premium.presentation.no_premium.NoPremiumFragment
import free.solnoto.net.R
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumDurationPrefs

/**
 * The premium screen for someone signed in without premium (billing is never paid here): the free
 * premium offer, with the hours the stored premium duration gives.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumOfferTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun signedInWithoutPremiumIsOfferedFreePremium() {
        val app = RuntimeEnvironment.getApplication() as App
        val durations = PremiumDurationPrefs(PreferenceManager.getDefaultSharedPreferences(app))
        val storedDuration = durations.getDuration()
        val people = app.appComponent.personInfoRepository
        durations.setDuration(3 * 60 * 60 * 1000L + 59 * 60 * 1000L)
        people.savePersonInfo(PersonInfo(90417L, "offer@mail.org", "offer@mail.org", "Offer", true, "+79005559041", null))
        try {
            val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.premium_container) is NoPremiumFragment }
            shadowOf(Looper.getMainLooper()).idle()

            val description = activity.findViewById<TextView>(R.id.premium_state_description)
            assertEquals(View.VISIBLE, description.visibility)
            assertEquals(activity.getString(R.string.premium_offer_duration, 3), description.text.toString())
        } finally {
            people.clearPersonInfo()
            durations.setDuration(storedDuration)
        }
    }
}
