/*
 * Lifecycle and loading calls that a screen makes on its FAQ presenter.
 */
package faq2

import android.content.Context

interface FaqUseCase {
    fun detach()
    fun attach(view: FaqView)
    fun loadFaq(context: Context)
}
