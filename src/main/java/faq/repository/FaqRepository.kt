package faq.repository

import android.content.Context
import faq.Faq

/**
 * Gives the questions and answers of the FAQ screen.
 */
interface FaqRepository {
    fun getFaq(context: Context): List<Faq>
}
