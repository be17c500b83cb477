package account

import app.ui2.LoginMenuViewHolder

/**
 * The account row at the top of the drawer.
 */
object AccountHeader {

    /**
     * What the account row's button does: it offers to log in while nobody is logged in and opens
     * the profile of the person who is.
     */
    interface Callback : LoginMenuViewHolder.LoginClickListener {
        fun onLoginClick()
        fun onProfileClick()

        override fun onLoginRequested() = onLoginClick()

        override fun onLogoutRequested() = onProfileClick()
    }
}
