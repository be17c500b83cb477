/*
 * Offers a button that opens the popular section and then a search for the query. It can also show
 * an HTML-formatted message when an offline search found nothing.
 */
package app.tracks

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import sections.MainSection

class OnlineSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views may be missing from the layout. Every use goes through ?., so an absent view is
     * simply skipped.
     */
    private val openButton: Button? = itemView.findViewById(R.id.onlineSearchOpenButton)
    private val emptyText: TextView? = itemView.findViewById(R.id.onlineSearchEmptyOfflineSearchText)

    fun openPopularSearch() {
        val intent = MainActivity.homeSectionIntent(itemView.context, MainSection.SECTION_POPULAR)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        itemView.context.startActivity(intent)
    }

    fun openSearch(searchQuery: String?) {
        val intent = MainActivity.searchTextIntent(itemView.context, searchQuery)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        itemView.context.startActivity(intent)
    }

    fun bind(searchQuery: String?, isEmptyOfflineSearch: Boolean?) {
        // Null is treated like false, which hides the message.
        if (isEmptyOfflineSearch == true) {
            val emptyOfflineSearchText = itemView.context.getString(R.string.online_search_empty_offline_search_text, searchQuery)
            emptyText?.text = HtmlCompat.fromHtml(emptyOfflineSearchText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        emptyText?.visibility = if (isEmptyOfflineSearch == true) View.VISIBLE else View.GONE
        // Each bind replaces the listener, so the latest query is the one searched. The search
        // activity is started last, and both activities are started as new tasks.
        openButton?.setOnClickListener {
            openPopularSearch()
            openSearch(searchQuery)
        }
    }
}
