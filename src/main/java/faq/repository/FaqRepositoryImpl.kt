package faq.repository

import android.content.Context
import app.faq.FaqLocalDataSource
import faq.Faq

/**
 * Pairs the local titles with the bodies of the same index; a title without a body is left out.
 */
class FaqRepositoryImpl(private val faqLocalDataSource: FaqLocalDataSource) : FaqRepository {

    override fun getFaq(context: Context): List<Faq> {
        val titles = faqLocalDataSource.getTitles(context)
        val bodies = faqLocalDataSource.getBodies(context)
        return titles.zip(bodies) { question, answer -> Faq(question, answer) }
    }
}
