/*
 * A dialog that lists country phone codes and lets the user pick one. onCreate builds the
 * presenter from a data source and the app's network connection repository. onViewCreated finds
 * the views, sets up the adapter, then attaches itself as the presenter's view; onDestroyView
 * detaches it. The presenter drives the show and hide methods that switch between loading, list
 * and error states. A picked code goes to the parent fragment, which must implement
 * SelectCodeCountryDialogListener, and the dialog then closes.
 */
package countrycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PhoneRegistrationDataSource
import app.extensions.getApp
import app.network.ApiFactory
import com.app.authorization.phone.model.PhoneCode
import countrycode.CountryCodesPresenter as PhoneCodePresenter
import free.solnoto.net.R

internal class SelectCountryCodeDialog : DialogFragment(), PhoneCodePresenter.PhoneCodeView {

  private lateinit var countryCodesListView: RecyclerView
  private lateinit var progress: ProgressBar
  private lateinit var presenter: PhoneCodePresenter
  private lateinit var adapter: CountryCodeAdapter
  private lateinit var label: View
  private lateinit var errorImage: ImageView
  private lateinit var errorMessage: TextView
  private lateinit var errorGroup: LinearLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    // The presenter is only built when a context is present; detachView and attachView later
    // assume it exists.
    context?.let { context ->
      presenter = PhoneCodePresenter(
        PhoneRegistrationDataSource(
          ApiFactory.getCachedAuthApi()), context.getApp()
          .getNetworkConnectionRepository())
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dialog_select_phone_country, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detachView()
  }

  override fun onStart() {
    super.onStart()
    // The window exists only after the dialog is shown, so the full-width layout is applied in
    // onStart rather than at creation.
    dialog?.window
        ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    countryCodesListView = view.findViewById(R.id.countries_list)
    adapter = CountryCodeAdapter {
      (parentFragment as SelectCodeCountryDialogListener).onCountryCodeSelected(it)
      dismiss()
    }
    countryCodesListView.adapter = adapter
    countryCodesListView.layoutManager = LinearLayoutManager(requireContext())
    progress = view.findViewById(R.id.progress)
    label = view.findViewById(R.id.label)
    label.setOnClickListener { dismiss() }
    errorImage = view.findViewById(R.id.errorImage)
    errorMessage = view.findViewById(R.id.error_message)
    errorGroup = view.findViewById(R.id.error_group)
    errorGroup.visibility = View.GONE
    // Attaching comes last because the presenter may call the show methods at once, and they need
    // every view looked up above.
    presenter.attachView(this)
  }

  override fun showCountryCodes(countryCodes: List<PhoneCode>) {
    errorGroup.visibility = View.GONE
    countryCodesListView.visibility = View.VISIBLE
    adapter.submitList(countryCodes)
  }

  /**
   * The list is left as it is while loading; only the error group is hidden.
   */
  override fun showLoading() {
    errorGroup.visibility = View.GONE
    progress.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    progress.visibility = View.GONE
  }

  /**
   * The list is not hidden here, so the error group shows alongside whatever list was already
   * submitted.
   */
  override fun showNoInternet() {
    errorGroup.visibility = View.VISIBLE
    errorImage.setImageResource(R.drawable.no_internet_connection)
    errorMessage.setText(R.string.no_internet_connection)
  }

  override fun showServerError() {
    errorImage.setImageResource(R.drawable.no_server_connection)
    errorMessage.setText(R.string.service_unavailable_description)
    errorGroup.visibility = View.VISIBLE
  }

  override fun showError() {
    errorGroup.visibility = View.VISIBLE
    errorImage.setImageResource(R.drawable.image_unknown_error)
    errorMessage.setText(R.string.unknown_error_description)
  }
}
