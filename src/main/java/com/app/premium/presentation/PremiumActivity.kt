package com.app.premium.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.app.App
import com.app.premium.presentation.active.PremiumFragment
import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment
import com.app.premium.presentation.no_premium.NoPremiumFragment
import com.app.premium.presentation.not_authorized.NotAuthorizedFragment
import free.solnoto.net.R
import premium.presentation.PremiumContract
import premium.presentation.PremiumInsetsListener
import premium.presentation.PremiumView

/**
 * The premium screen: one state fragment at a time, as the premium presenter finds the person —
 * not signed in, free (the free premium offer), premium running (its countdown), free premium
 * already used; an expired subscription closes the screen. The presenter reports off the main
 * thread, so each state is shown on it.
 */
class PremiumActivity : AppCompatActivity(), PremiumView {

    lateinit var feature: PremiumContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.premiumScreenInjector.injectPremiumActivity(this)
        setContentView(R.layout.activity_premium)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.premium_root), PremiumInsetsListener())
        findViewById<View>(R.id.premium_close).setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        feature.attachView(this)
    }

    override fun onStop() {
        feature.detachView()
        super.onStop()
    }

    override fun showPremiumOffer() = showState(NoPremiumFragment())

    override fun showLoading() = showState(PremiumAlreadyUsedFragment())

    override fun showError() = showState(NotAuthorizedFragment())

    override fun showSuccess() = showState(PremiumFragment())

    override fun close() = runOnUiThread { finish() }

    /** A state already shown is kept, so a repeated state doesn't restart its fragment. */
    private fun showState(fragment: Fragment) = runOnUiThread {
        val manager = supportFragmentManager
        val shown = manager.findFragmentById(R.id.premium_container)
        if (manager.isStateSaved || shown?.javaClass == fragment.javaClass) return@runOnUiThread
        manager.beginTransaction().replace(R.id.premium_container, fragment).commit()
    }

    companion object {
        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
