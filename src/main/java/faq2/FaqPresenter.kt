/*
 * Holds at most one attached view and passes it the repository's FAQ list when loadFaq runs;
 * attach must come first, or the loaded list is discarded.
 */
package faq2

import android.content.Context
import faq.repository.FaqRepository

class FaqPresenter(private val faqRepository: FaqRepository) : FaqUseCase {
    private var attachedView: FaqView? = null

    override fun detach() {
        attachedView = null
    }

    override fun attach(view: FaqView) {
        attachedView = view
    }

    override fun loadFaq(context: Context) {
        val faqList = faqRepository.getFaq(context)
        attachedView?.showFaq(faqList)
    }
}
