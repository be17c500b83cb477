package faq2

import app.faq.FaqLocalDataSourceImpl
import faq.Faq
import faq.repository.FaqRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaqLoadTest {

    @Test
    fun loadFaqShowsEveryQuestionWithItsAnswer() {
        val context = RuntimeEnvironment.getApplication()
        val shown = mutableListOf<Faq>()
        val presenter = FaqPresenter(FaqRepositoryImpl(FaqLocalDataSourceImpl()))
        presenter.attach(object : FaqView {
            override fun showFaq(faq: List<Faq>) { shown += faq }
        })

        presenter.loadFaq(context)

        val titles = context.resources.getStringArray(free.solnoto.net.R.array.faq_titles)
        val bodies = context.resources.getStringArray(free.solnoto.net.R.array.faq_bodies)
        assertEquals(titles.size, shown.size)
        assertEquals(Faq(titles[0], bodies[0]), shown[0])
    }
}
