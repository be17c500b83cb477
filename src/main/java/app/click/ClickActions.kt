package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of the retry footer: a tap on its view runs [action]. */
class ClickActions(view: View, action: () -> Unit) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener(ActionClickListener(action))
    }

    companion object {
        @JvmStatic
        fun performClick(action: () -> Unit, view: View) {
            action()
        }
    }
}
