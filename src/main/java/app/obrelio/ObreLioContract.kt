/*
 * Operations a paged music set screen calls: attach, load or refresh by query or compilation,
 * page, detach.
 */
package app.obrelio

import android.content.Context

interface ObreLioContract {

    fun startLoadData(searchQuery: String?, compilationName: String?)

    fun refresh(searchQuery: String?, compilationName: String?)

    fun loadNextPage()

    fun detachView()

    fun attachView(view: ObreLioView, context: Context)
}
