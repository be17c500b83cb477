package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of the loading footer; it shows its layout only. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
