package faq2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import faq.Faq
import faq.injection.FaqComponentHolder

/**
 * The FAQ page: a list of questions that open to show their answers.
 */
class ContentFragment : Fragment(), FaqView {

    lateinit var faqUseCase: FaqUseCase

    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            recyclerView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FaqComponentHolder.getComponent().inject(this)
        faqUseCase.attach(this)
        faqUseCase.loadFaq(requireContext())
    }

    override fun onDestroyView() {
        faqUseCase.detach()
        recyclerView = null
        super.onDestroyView()
    }

    override fun showFaq(faq: List<Faq>) {
        recyclerView?.adapter = FaqAdapter(faq)
    }
}
