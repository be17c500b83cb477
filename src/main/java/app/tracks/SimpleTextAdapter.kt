/*
 * Shows a list of strings, one per row, in the text1 view of a fixed layout, and reports each row
 * click with its layout position to an optional listener.
 */
package app.tracks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import free.solnoto.net.R

/**
 * The list is kept by reference, so clear() also empties the list the caller passed in.
 */
class SimpleTextAdapter(private var items: MutableList<String>) : RecyclerView.Adapter<SimpleTextAdapter.TextViewHolder>() {

    private var listener: OnItemClickListener? = null

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return listener
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_text, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: MutableList<String>) {
        // Keeps the new list by reference and redraws everything.
        items = newItems
        notifyDataSetChanged()
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(android.R.id.text1)

        init {
            itemView.setOnClickListener {
                // Read at click time, so a listener set after the holders were created still
                // receives clicks; being an inner class gives access to the adapter's getter.
                val onItemClickListener: OnItemClickListener? = getOnItemClickListener()
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int)
    }
}
