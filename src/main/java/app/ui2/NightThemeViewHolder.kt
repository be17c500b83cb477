/*
 * A menu row with a switch that mirrors whether the current configuration is in night mode.
 * Toggling the switch clicks the row itself, so the change reaches the menu item listener as an
 * ordinary item click with this row's navId. The new checked value is not passed on.
 */
package app.ui2

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.navigation_view.NavigationViewController
import app.navigation_view.NavigationViewItemModel
import free.solnoto.net.R

class NightThemeViewHolder(
    itemView: View,
    onMenuItemClick: NavigationViewController.OnMenuItemClickListener
) : MenuViewHolder(itemView, onMenuItemClick) {
    private val nightThemeSwitch = itemView.findViewById<SwitchCompat>(R.id.nightThemeSwitch)
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        onNightThemeToggled(itemView, compoundButton, isChecked)
    }

    override fun bind(
        model: NavigationViewItemModel,
        currentSelectedIndex: Int
    ) {
        // 48 is the night-mode mask of uiMode, 32 means night mode is on.
        val mode = nightThemeSwitch.context.resources.configuration.uiMode and 48
        // The listener is detached while the state is set, so syncing the switch during bind does
        // not fire a toggle and with it a spurious item click.
        nightThemeSwitch.setOnCheckedChangeListener(null)
        nightThemeSwitch.isChecked = mode == 32
        nightThemeSwitch.setOnCheckedChangeListener(checkedChangeListener)
        super.bind(model, currentSelectedIndex)
    }

    companion object {
        @JvmStatic
        fun onNightThemeToggled(
            itemView: View,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            itemView.callOnClick()
        }
    }
}
