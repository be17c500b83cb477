/*
 * Shows one of two information texts. Outside the cold case it also shows a hide button, which
 * removes the section through the given callback and records that the info should not be shown
 * again.
 */
package app.tracks

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cipher.AppPreferences
import free.solnoto.net.R

class DorveLioViewHolder(
    itemView: View,
    val removeInfoSection: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val informationText: TextView = itemView.findViewById(R.id.informationText)
    private val hideTextButton: Button = itemView.findViewById(R.id.hideTextButton)

    fun bind(isColdPlaylist: Boolean) {
        val context = itemView.context
        if (isColdPlaylist) {
            informationText.text = context.resources.getString(R.string.cold_welmetix_information_text)
            hideTextButton.visibility = View.GONE
        } else {
            informationText.text = context.resources.getString(R.string.hot_welmetix_information_text)
            hideTextButton.visibility = View.VISIBLE
        }

        // The listener is set even while the button is hidden. A click removes the row first, then
        // writes the preference.
        hideTextButton.setOnClickListener {
            removeInfoSection()
            AppPreferences.setNeedToShowDorveLioInfo(context, false)
        }
    }
}
