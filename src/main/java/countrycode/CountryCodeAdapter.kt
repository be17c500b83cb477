/*
 * Shows PhoneCode entries as "country name dial code" rows through a ListAdapter, which diffs each
 * submitted list against the previous one with CountryCodeDiffCallback. Each view holder reports a
 * click as its adapter position. The adapter maps that position back to the current item and
 * passes it to onItemClicked.
 */
package countrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.authorization.phone.model.PhoneCode
import free.solnoto.net.R

class CountryCodeAdapter(
  private val onItemClicked: (PhoneCode) -> Unit
) : ListAdapter<PhoneCode, CountryCodeAdapter.CountryCodeViewHolder>(CountryCodeAdapter.CountryCodeDiffCallback()) {

  override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
    return CountryCodeViewHolder(LayoutInflater.from(parent.context)
          .inflate(R.layout.phone_code_list_item, parent, false),
      { position -> if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position)) }
    )
  }

  class CountryCodeDiffCallback : DiffUtil.ItemCallback<PhoneCode>() {

    override fun areItemsTheSame(oldItem: PhoneCode, newItem: PhoneCode) = oldItem == newItem

    /**
     * Contents match only when the two items produce the same string.
     */
    override fun areContentsTheSame(oldItem: PhoneCode, newItem: PhoneCode) =
      oldItem.toString() == newItem.toString()

  }

  class CountryCodeViewHolder(
    itemView: View,
    onItemClicked: (position: Int) -> Unit
  ) : RecyclerView.ViewHolder(itemView) {

    private var codeText = itemView.findViewById<TextView>(R.id.phone_code)

    init {
      // The position is read when the click happens, not at bind time, so rows moved since binding
      // still resolve to the right item.
      itemView.setOnClickListener { onItemClicked(adapterPosition) }
    }

    fun bind(phoneCode: PhoneCode) {
      codeText.text = phoneCode.countryName + " " + phoneCode.dialCode
    }
  }
}
