package app.logging3

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import app.network.ApiFactory
import java.net.URLEncoder

/**
 * Suggestions of the search field: while active, the text typed is sent to the API's autocomplete
 * request and the terms it answers fill the drop-down. Inactive (its screen's view is gone), it
 * offers nothing. The field keeps the adapter, so one is shared by every search screen it shows.
 */
class SearchAutocompleteAdapter(context: Context?, resource: Int) :
    ArrayAdapter<String>(requireNotNull(context), resource) {

    @Volatile
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    private val filter = object : Filter() {

        // Runs on the filter's own thread, so the request may block.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val terms = if (active && !constraint.isNullOrBlank()) findTerms(constraint.toString()) else emptyList()
            return FilterResults().apply {
                values = terms
                count = terms.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            setNotifyOnChange(false)
            clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<String>)?.let { addAll(it) }
            if (count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter = filter

    /** A failed request offers no terms. */
    private fun findTerms(query: String): List<String> = try {
        ApiFactory.cachedBaseApi.autocomplete(URLEncoder.encode(query, "UTF-8")).execute().body()?.terms.orEmpty()
    } catch (e: Exception) {
        Logger2.logException(this, e)
        emptyList()
    }
}
