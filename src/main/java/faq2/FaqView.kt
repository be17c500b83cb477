/*
 * Receiver to which a presenter hands the loaded FAQ list.
 */
package faq2

import faq.Faq

interface FaqView {
    fun showFaq(faq: List<Faq>)
}
