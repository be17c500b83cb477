/*
 * Hosts the billing navigation graph and acts as the presenter's BillingView. The presenter
 * decides the billing state and calls one of the show methods, each of which reads the current
 * destination and fires the navigation action leading from that screen to the screen for the new
 * state. A show method called from a screen that has no matching action does nothing, so repeated
 * or out-of-order calls leave the screen as it is. The presenter is injected in onCreate, attached
 * in onStart and detached in onStop. The window draws edge to edge, and the companion pads a view
 * by the system bar insets.
 */
package com.app.billing.ui.withvariants

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import billing.ApplyInsetsListener
import app.billing.ui.BillingPresenter
import app.billing.ui.BillingView
import app.di2.AppComponentProvider
import free.solnoto.net.R
import javax.inject.Inject

class BillingActivity : AppCompatActivity(), BillingView {

    /**
     * Null until onCreate finds the nav host; each show method does nothing while it is null.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var presenter: BillingPresenter

    /**
     * The application object must implement AppComponentProvider, or the cast throws
     * ClassCastException.
     */
    private fun injectDependencies() {
        (application as AppComponentProvider).appComponent
            .billingInjectorFactory
            .create()
            .injectBillingActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setUserGeo below, so the lateinit presenter is
        // assigned before this activity reads it.
        injectDependencies()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.billing_activity_with_variants)

        // With decor fitting turned off, the content is laid out under the system bars, so the
        // insets listener on the root layout is what keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.csl_activity_billing),
            ApplyInsetsListener(),
        )

        presenter.setUserGeo()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.billingNavHostFragment)

        // The cast throws if the container is missing or holds a fragment other than
        // NavHostFragment.
        navController = (navHostFragment as NavHostFragment).navController
    }

    override fun onStart() {
        // Attaching before super.onStart and detaching after super.onStop ties the presenter to
        // the started state; each onStart attaches again after the last onStop detached.
        presenter.attach(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showStateError() {
        // Navigating by an action the current destination does not define throws
        // IllegalArgumentException, so each show method checks the destination first and ignores
        // any screen without a matching action; here that includes the canceled purchase screen
        // itself.
        val destinationId = navController?.currentDestination?.id ?: return
        when (destinationId) {
            R.id.purchasedScreen -> {
                navController?.navigate(R.id.action_purchasedScreen_to_canceledPurchaseScreen)
            }
            R.id.failedPurchaseScreen -> {
                navController?.navigate(R.id.action_failedPurchaseScreen_to_canceledPurchaseScreen)
            }
            R.id.loadingScreen -> {
                navController?.navigate(R.id.action_loadingScreen_to_canceledPurchaseScreen)
            }
            else -> {}
        }
    }

    override fun showPurchased() {
        val destinationId = navController?.currentDestination?.id ?: return
        when (destinationId) {
            R.id.noPurchaseScreen -> {
                navController?.navigate(R.id.action_noPurchaseScreen_to_purchasedScreen)
            }
            R.id.failedPurchaseScreen -> {
                navController?.navigate(R.id.action_failedPurchaseScreen_to_purchasedScreen)
            }
            R.id.loadingScreen -> {
                navController?.navigate(R.id.action_loadingScreen_to_purchasedScreen)
            }
            R.id.canceledPurchaseScreen -> {
                navController?.navigate(R.id.action_canceledPurchaseScreen_to_purchasedScreen)
            }
            else -> {}
        }
    }

    override fun showEmptyProducts() {
        val destinationId = navController?.currentDestination?.id ?: return
        // Empty products only lead away from the loading screen; from any other screen the call is
        // ignored.
        if (destinationId != R.id.loadingScreen) return

        navController?.navigate(R.id.action_loadingScreen_to_noPurchaseVariantScreen)
    }

    override fun showRestrictedRegion() {
        val destinationId = navController?.currentDestination?.id ?: return
        when (destinationId) {
            R.id.noPurchaseScreen -> {
                navController?.navigate(R.id.action_noPurchaseScreen_to_failedRegionPurchaseScreen)
            }
            R.id.loadingScreen -> {
                navController?.navigate(R.id.action_loadingScreen_to_failedRegionPurchaseScreen)
            }
            R.id.canceledPurchaseScreen -> {
                navController?.navigate(R.id.action_canceledPurchaseScreen_to_failedRegionPurchaseScreen)
            }
            else -> {}
        }
    }

    override fun showSubscriptionOffers() {
        // Every branch ends on failedPurchaseScreen, starting from one of four screens.
        val destinationId = navController?.currentDestination?.id ?: return
        when (destinationId) {
            R.id.loadingScreen -> {
                navController?.navigate(R.id.action_loadingScreen_to_failedPurchaseScreen)
            }
            R.id.noPurchaseScreen -> {
                navController?.navigate(R.id.action_noPurchaseScreen_to_failedPurchaseScreen)
            }
            R.id.canceledPurchaseScreen -> {
                navController?.navigate(R.id.action_canceledPurchaseScreen_to_failedPurchaseScreen)
            }
            R.id.purchasedScreen -> {
                navController?.navigate(R.id.action_purchasedScreen_to_failedPurchaseScreen)
            }
            else -> {}
        }
    }

    override fun showProducts() {
        val destinationId = this.navController?.currentDestination?.id ?: return
        when (destinationId) {
            R.id.loadingScreen -> {
                navController?.navigate(R.id.action_loadingScreen_to_noPurchaseScreen)
            }
            R.id.failedPurchaseScreen -> {
                navController?.navigate(R.id.action_failedPurchaseScreen_to_noPurchaseScreen)
            }
            R.id.canceledPurchaseScreen -> {
                navController?.navigate(R.id.action_canceledPurchaseScreen_to_noPurchaseScreen)
            }
            else -> {}
        }
    }

    override fun showNoNetwork() {
        val currentDestId = this.navController?.currentDestination?.id
        // A null destination also fails this comparison, so the call is ignored until the graph
        // has a current destination.
        if (currentDestId != R.id.loadingScreen) return
        navController?.navigate(R.id.action_loadingScreen_to_failedInternetConnectionFragment)
    }

    companion object {

        /**
         * JvmStatic exposes this as a static method for Java callers; it only delegates to
         * applySystemBarsPadding.
         */
        @JvmStatic
        fun applyWindowInsets(
            view: View,
            windowInsets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            return applySystemBarsPadding(view, windowInsets)
        }

        /*
        Applying system insets to the view.
         */
        private fun applySystemBarsPadding(
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            // Example: with a 24 px status bar and a 48 px navigation bar at the bottom, the view
            // gets top padding 24 and bottom padding 48, and any padding it had before on all four
            // sides is replaced.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )

            // The insets are returned unchanged and unconsumed, so a caller that passes them on
            // still has the full values.
            return insets
        }
    }
}
