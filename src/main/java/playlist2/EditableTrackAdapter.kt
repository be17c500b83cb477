/*
 * A track list adapter built on TrackSectionAdapter that adds an edit mode for removing and
 * reordering tracks. In edit mode each bound row hides its main buttons and shows a remove button
 * and a drag handle. The drag handle starts a drag through the ItemTouchHelper that was set.
 * Removals and moves notify ItemsChangeListener before changing the list. replaceItemsList
 * remembers the list it was given so reloadItems can rebuild it with section titles cleared.
 * replaceItems also clears titles but does not update that remembered list.
 */
package playlist2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.tracks.TrackArrayAdapterDependencies
import app.tracks.TrackSectionAdapter
import app.ui.TrackCombinedListener
import com.app.model.BaseViewHolder
import java.util.Collections
import net.solnoto.core.model.Track

class EditableTrackAdapter(
    trackItemClickListener: TrackCombinedListener?,
    trackArrayAdapterDependencies: TrackArrayAdapterDependencies
  ) : TrackSectionAdapter(trackItemClickListener, trackArrayAdapterDependencies) {

  private var listener: ItemsChangeListener? = null
  private var editMode: Boolean = false
  private var itemTouchHelper: ItemTouchHelper? = null
  /**
   * The last list passed to replaceItemsList; reloadItems replays it.
   */
  private var items2: ArrayList<Track> = arrayListOf()

  private fun notifyListener() = listener?.onItemsChanged()

  override fun replaceItemsList(items: ArrayList<Track>) {
    items2 = items
    super.replaceItemsList(items)
  }

  fun reloadItems() {
    clearSectionTitles()
    super.replaceItemsList(items2)
  }

  private fun removeItem(position: Int) {
    if (position != RecyclerView.NO_POSITION) {
      // The listener is told before the item is removed, so it runs while the old list is still in
      // place.
      notifyListener()
      // toItemIndex maps the adapter position to an index in items, which can differ once section titles are
      // present.
      items.removeAt(toItemIndex(position))
      notifyDataSetChanged()
    }
  }

  fun moveItem(fromPosition: Int, toPosition: Int) {
    notifyListener()
    // The two entries are swapped, which matches notifyItemMoved for a one-step move, for example
    // from 2 to 3.
    Collections.swap(items, toItemIndex(fromPosition), toItemIndex(toPosition))
    notifyItemMoved(fromPosition, toPosition)

  }

  fun setListener(listener: ItemsChangeListener) {
    this.listener = listener
  }

  fun setEditMode(editMode: Boolean) {
    this.editMode = editMode
  }

  fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper?) {
    this.itemTouchHelper = itemTouchHelper
  }

  fun replaceItems(items: ArrayList<Track>) {
    clearSectionTitles()
    super.replaceItemsList(items)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun bindDataItem(
    viewHolder: RecyclerView.ViewHolder,
    position: Int,
    type: Int
  ) {
    val holder = viewHolder as BaseViewHolder
    val binding = holder.binding
    if (binding != null) {
      binding.setSelected(editMode)
      binding.mainButtonsLayout.visibility =
          if (editMode) View.GONE else View.VISIBLE
      binding.removeButton.visibility =
          if (editMode) View.VISIBLE else View.GONE
      binding.positionButton.visibility =
          if (editMode) View.VISIBLE else View.GONE
      if (editMode) {
        // layoutPosition is read on click, so the row removed is the one shown now, not the one
        // bound earlier.
        binding.removeButton.setOnClickListener { removeItem(viewHolder.layoutPosition) }
        binding.removeButton.setTag(position)
        // The touch handler returns false, so the event still reaches the row's other handlers
        // after the drag starts.
        binding.positionButton.setOnTouchListener { _, event ->
          if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            itemTouchHelper?.startDrag(holder)
          }
          false
        }
      }
    }
    super.bindDataItem(viewHolder, position, type)
  }

  fun addSection(sectionTitle: String?) {
    // The title is keyed by items.size, the index the next added track will take; with 5 tracks it
    // sits before the sixth.
    putSectionTitle(items.size, sectionTitle)
  }

  // Интерфейс изменения списка песен
  interface ItemsChangeListener {
    fun onItemsChanged()
  }


}
