/*
 * Shows a list of FAQ entries as cards whose answers open and close on tap. onCreateViewHolder
 * inflates a card and the holder looks up its views once. onBindViewHolder fills in the question
 * and answer and sends the card's click to toggleExpanded. The expanded flag lives in the holder,
 * so it goes with the recycled view, not with the list position.
 */
package faq2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import faq.Faq
import net.solnoto.faq.R

class FaqAdapter(private val faq: List<Faq>) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.a, parent, false)
        return FaqViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // getOrNull leaves the holder unchanged, instead of throwing, for a position past the end
        // of the list. Only the texts and the listener are set here; icon, colours, answer
        // visibility and expanded keep whatever the holder last had.
        faq.getOrNull(position)?.let { item ->
            holder.run {
                titleView.text = item.question
                answerText.text = item.answer
                cardView.setOnClickListener { view -> toggleExpanded(view) }
            }
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int, payloads: List<Any>) {
        // The base implementation ignores payloads and calls the two-argument onBindViewHolder, so
        // a partial update rebinds the whole item.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount() = faq.size

    inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once with a NullPointerException if the inflated
         * layout lacks one of these ids.
         */
        val cardView: CardView = itemView.findViewById<CardView>(R.id.b)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.c)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.d)!!
        val answerText: TextView = itemView.findViewById<TextView>(R.id.a)!!
        val context: Context = itemView.context
        /**
         * Starts false; toggleExpanded flips it before applying the look, so the first tap
         * expands.
         */
        var expanded = false

        // Expanded items use the accent colour and show the answer; collapsed ones use theme colours.
        fun toggleExpanded(view: View) {
            expanded = !expanded
            if (expanded) {
                val accentColor = ContextCompat.getColor(context, R.color.a)
                iconView.setImageResource(R.drawable.b)
                iconView.setColorFilter(accentColor)
                titleView.setTextColor(accentColor)
                answerText.visibility = View.VISIBLE
                return
            }

            // MaterialColors.getColor resolves these attributes from the view's theme and throws
            // if the theme does not define them.
            val expandIconColor = MaterialColors.getColor(iconView, R.attr.a)
            val collapsedTitleColor = MaterialColors.getColor(titleView, R.attr.b)
            iconView.setImageResource(R.drawable.a)
            iconView.setColorFilter(expandIconColor)
            titleView.setTextColor(collapsedTitleColor)
            answerText.visibility = View.GONE
        }
    }
}
