/*
 * Shows the navigation menu's login button, whose label and click action depend on whether
 * PersonInfoInteractor returns the empty person info. Bind sets the label, and the button's click
 * handler picks the login or logout callback. No item listener is passed to the base class, so
 * taps on the row outside the button report nothing, and the base bind is skipped.
 */
package app.ui2

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import model.PersonInfo
import app.authorization.personinfo.PersonInfoInteractor
import app.navigation_view.NavigationViewItemModel
import free.solnoto.net.R

class LoginMenuViewHolder(
    itemView: View,
    private val onLoginClickListener: LoginClickListener,
    private val personInfoInteractor: PersonInfoInteractor
) : MenuViewHolder(itemView) {
    private val loginButton: AppCompatButton = itemView.findViewById(R.id.login_button)

    init {
        loginButton.setOnClickListener { view -> onLoginRowClick(this, view) }
    }

    override fun bind(
        model: NavigationViewItemModel,
        currentSelectedIndex: Int
    ) {
        val personInfo = personInfoInteractor.getPersonInfo()
        if (isLoggedIn(personInfo)) {
            loginButton.setText(personInfo.displayName)
        } else {
            loginButton.setText(R.string.hamburger_menu_log_in)
        }
    }

    // The user counts as logged in unless the person info is the shared empty instance.
    private fun isLoggedIn(
        personInfo: PersonInfo? = null
    ): Boolean {
        val actualPersonInfo = personInfo ?: personInfoInteractor.getPersonInfo()
        return actualPersonInfo !== PersonInfo.empty()
    }

    companion object {
        @JvmStatic
        fun onLoginRowClick(
            loginMenuViewHolder: LoginMenuViewHolder,
            view: View
        ) {
            // Called without an argument, so the interactor is asked again at click time and the
            // choice matches the current state rather than the state when the row was bound.
            if (loginMenuViewHolder.isLoggedIn()) {
                loginMenuViewHolder.onLoginClickListener.onLogoutRequested()
            } else {
                loginMenuViewHolder.onLoginClickListener.onLoginRequested()
            }
        }
    }

    interface LoginClickListener {
        fun onLoginRequested()

        fun onLogoutRequested()
    }
}
