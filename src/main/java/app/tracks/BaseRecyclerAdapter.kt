package app.tracks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose subclasses describe their whole content (headers, items, footers)
 * through the content methods; onCreateHolder lets a subclass make some holders itself.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getContentItemCount(): Int

    abstract fun getContentItemViewType(position: Int): Int

    abstract fun onBindContentViewHolder(holder: VH, position: Int)

    abstract fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun onCreateHolder(parent: ViewGroup, viewType: Int): VH = onCreateContentViewHolder(parent, viewType)

    override fun getItemCount(): Int = getContentItemCount()

    override fun getItemViewType(position: Int): Int = getContentItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindContentViewHolder(holder, position)
}
