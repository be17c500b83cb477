/*
 * Shows, in a dialog, why a track was rejected and what each tier allows, with a RejectsPresenter
 * choosing the state through view callbacks. onAttach injects dependencies from the application
 * component, passing a ModuleFactory built from the current arguments, so setTrackArguments must
 * run before attach for the track to reach it. presenter and constraintRouter are lateinit and are
 * read in onCreateDialog, so setPresenter and setConstraintRouter must have run by then.
 * onCreateDialog binds the views, builds a PushTokenApi as constraintController and attaches the
 * presenter, while onDetach detaches it. Some states change the tier, fully-constrained and error
 * panels here, and others are forwarded to constraintController.
 */
package app.constraint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.constraints.ConstraintState
import app.cipher.MediaFileTypes
import app.dialog.DialogClickListener
import app.module.ModuleFactory
import app.navigation.CachedContentScreen
import com.app.App
import dialog.CloseableDialogFragment
import free.solnoto.net.R
import net.solnoto.core.model.Track
import v3.ContentListCallbacks
import v3.PushTokenApi

class RejectsDialog : CloseableDialogFragment(), RejectsPresenter.RejectsView, ConstraintView {

  private var rootContainer: View? = null

  /**
   * View references stay null until onCreateDialog binds them, and every update uses safe calls,
   * so a state callback made earlier changes nothing.
   */
  private var titleText: TextView? = null
  private var freemiumImg: ImageView? = null
  private var freemiumPlaybackImg: ImageView? = null
  private var freemiumDownloadImg: ImageView? = null
  private var freemiumDescription: TextView? = null
  private var freemiumContainer: View? = null

  private var premiumImg: ImageView? = null
  private var premiumPlaybackImg: ImageView? = null
  private var premiumDownloadImg: ImageView? = null
  private var premiumDescription: TextView? = null
  private var premiumContainer: View? = null

  private var fullyConstraintContainer: View? = null
  private var fullyConstraintImg: ImageView? = null
  private var fullyConstraintDescription: TextView? = null

  private var confirmButton: TextView? = null
  private var rewardedButton: TextView? = null
  private var progressContainer: View? = null

  private var connectionProblemContainer: View? = null
  private var connectionProblemIcon: ImageView? = null
  private var cancelButton: TextView? = null
  private var connectionProblemDescription: TextView? = null

  /**
   * Reading this before setPresenter has run throws UninitializedPropertyAccessException, which
   * onCreateDialog and onDetach would both hit.
   */
  private lateinit var presenter: RejectsPresenter
  private lateinit var constraintRouter: DialogClickListener
  /**
   * Stays null until onCreateDialog, so each forwarding method (retry, loading, playback, message,
   * dismiss) does nothing before then.
   */
  private var constraintController: ContentListCallbacks? = null

  /**
   * Resolves the color with no theme, so theme-dependent color attributes are not applied.
   */
  private fun getColorById(colorId: Int): Int {
    return ResourcesCompat.getColor(resources, colorId, null)!!
  }

  /**
   * The cast fails with ClassCastException unless the context is the App instance, which is why
   * onAttach passes applicationContext. The arguments are read at this moment, so later changes to
   * them are not seen by this injection.
   */
  private fun injectDependencies(context: Context) {
    (context as App)
      .appComponent
      .createConfigListener(ModuleFactory(arguments))
      .onConfigure(this)
  }

  override fun setConstraintRouter(constraintRouter: DialogClickListener) {
    this.constraintRouter = constraintRouter
  }

  override fun setPresenter(presenter: RejectsPresenter) {
    this.presenter = presenter
  }

  /**
   * Replaces any existing arguments bundle. "track_id" holds track.version, and "cached_track" is
   * true when MediaFileTypes.isEncryptedPath accepts the track's coverUrl.
   */
  fun setTrackArguments(track: Track) {
    arguments = bundleOf(Pair("failed_track_name", track.displayName),
                         Pair("track_constraint_rules", track.rules),
                         Pair("track_id", track.version),
                         Pair("cached_track", MediaFileTypes.isEncryptedPath(track.coverUrl)))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection runs at attach time, which is before onCreateDialog uses presenter and
    // constraintRouter.
    injectDependencies(context.applicationContext)
  }

  /**
   * true selects the enabled playback drawable and false selects the disabled one.
   */
  private fun setPlaybackIcon(playbackImg: ImageView, isPlaybackEnable: Boolean) {
    if (isPlaybackEnable) {
      playbackImg.setImageResource(R.drawable.ic_constraint_playback_enable)
    } else {
      playbackImg.setImageResource(R.drawable.ic_constraint_playback_disible)
    }
  }

  @CallSuper
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Inflated with no parent, because the AlertDialog hosts the view through setView.
    val view = LayoutInflater.from(activity).inflate(R.layout.reject_dialog, null)

    rootContainer = view.findViewById(R.id.root_container)
    titleText = view.findViewById(R.id.primaryTopMessageText)
    freemiumImg = view.findViewById(R.id.freemium_img)
    freemiumPlaybackImg = view.findViewById(R.id.freemium_playback_img)
    freemiumDownloadImg = view.findViewById(R.id.freemium_download_img)
    freemiumDescription = view.findViewById(R.id.freemium_description)
    freemiumContainer = view.findViewById(R.id.freemium_container)

    premiumImg = view.findViewById(R.id.premium_img)
    premiumPlaybackImg = view.findViewById(R.id.premium_playback_img)
    premiumDownloadImg = view.findViewById(R.id.premium_download_img)
    premiumDescription = view.findViewById(R.id.premium_description)
    premiumContainer = view.findViewById(R.id.premium_container)

    fullyConstraintContainer = view.findViewById(R.id.fully_constraint_container)
    fullyConstraintImg = view.findViewById(R.id.fully_constraint_img)
    fullyConstraintDescription = view.findViewById(R.id.fully_constraint_description)

    val descriptionMessageText: TextView = view.findViewById(R.id.description_message_text)
    val messageContainer: View = view.findViewById(R.id.why_so)
    val drawableContainer: View = view.findViewById(R.id.why_so_image)

    confirmButton = view.findViewById(R.id.confirm_button)
    rewardedButton = view.findViewById(R.id.rewarded_button)

    // Looks up the same view as confirmButton by the same id and relabels it as the subscribe
    // action.
    val subscribeButton = view.findViewById<TextView>(R.id.confirm_button)
    subscribeButton.setText(R.string.want_without_restrictions_button)

    cancelButton = view.findViewById(R.id.cancel_button)
    cancelButton?.setText(R.string.alert_dialog_negative_button_cancel)

    val scrollView = view.findViewById<ScrollView>(R.id.scroll)
    // The controller gets the message views and buttons and both the presenter and the router. The
    // !! on cancelButton and rewardedButton throws if the layout lacks either view.
    constraintController = PushTokenApi(presenter,
                                             messageContainer,
                                             drawableContainer,
                                             descriptionMessageText,
                                             descriptionMessageText,
                                             cancelButton!!,
                                             subscribeButton,
                                             rewardedButton!!,
                                             requireActivity(),
                                             constraintRouter, scrollView)

    progressContainer = view.findViewById(R.id.progress_container)
    connectionProblemContainer = view.findViewById(R.id.connection_problem_container)
    connectionProblemIcon = view.findViewById(R.id.connection_problem_icon)
    connectionProblemDescription = view.findViewById(R.id.connection_problem_description)

    val builder = AlertDialog.Builder(requireActivity())
      .setView(view)

    // Attached only after every view and the controller are bound, so callbacks made during attach
    // reach live views.
    presenter.attach(this)

    return builder.create()
  }

  override fun onDetach() {
    super.onDetach()
    // Pairs with the attach in onCreateDialog, which ends the presenter's link to this view when
    // the fragment leaves its host.
    presenter.detach()
  }

  override fun showRetryState() {
    constraintController?.showRetryState()
  }

  override fun showLoadingState() {
    constraintController?.showLoadingState()
  }

  /**
   * Shows both tier panels and picks their icons and colors from the rules. Example: isPrimaryRule
   * false, isFlag4Set true, isFlag16Set false, isFlag2Set false and isRuleJ true give freemium
   * playback enabled and premium playback disabled. They give cache disabled for freemium and
   * cache enabled for premium. Both tiers show as available, freemium through isFlag4Set and
   * premium through isRuleJ.
   */
  override fun showConstraintRules(constraintRules: ConstraintState) {
    freemiumContainer?.visibility = View.VISIBLE
    premiumContainer?.visibility = View.VISIBLE
    fullyConstraintContainer?.visibility = View.GONE

    // When isPrimaryRule is set, the freemium playback icon is the foreground drawable and
    // isFlag4Set is ignored for it.
    if (constraintRules.isPrimaryRule) {
      freemiumPlaybackImg?.setImageResource(R.drawable.ic_constraint_foreground)
    } else {
      freemiumPlaybackImg?.let { setPlaybackIcon(it, constraintRules.isFlag4Set) }
    }
    premiumPlaybackImg?.let { setPlaybackIcon(it, constraintRules.isFlag16Set) }

    // isFlag2Set takes precedence over isRuleJ, so when both are set both tiers show the
    // download-enabled icon.
    if (constraintRules.isFlag2Set) {
      freemiumDownloadImg?.setImageResource(R.drawable.ic_constraint_download_enable)
      premiumDownloadImg?.setImageResource(R.drawable.ic_constraint_download_enable)
    } else if (constraintRules.isRuleJ) {
      freemiumDownloadImg?.setImageResource(R.drawable.ic_constraint_cache_disible)
      premiumDownloadImg?.setImageResource(R.drawable.ic_constraint_cache_enable)
    } else {
      freemiumDownloadImg?.setImageResource(R.drawable.ic_constraint_cache_disible)
      premiumDownloadImg?.setImageResource(R.drawable.ic_constraint_cache_disible)
    }

    // Freemium counts as available if any one of isFlag4Set, isFlag2Set or isPrimaryRule is set,
    // and otherwise it gets the locked icon and gray text.
    if (constraintRules.isFlag4Set || constraintRules.isFlag2Set || constraintRules.isPrimaryRule) {
      freemiumImg?.setImageResource(R.drawable.ic_constraint_freemium_available)
      freemiumDescription?.setTextColor(getColorById(R.color.secondary_accent))
    } else {
      freemiumImg?.setImageResource(R.drawable.ic_constraint_freemium_locked)
      freemiumDescription?.setTextColor(getColorById(R.color.gray46_color))
    }

    // Premium counts as available if isFlag16Set or isRuleJ is set.
    if (constraintRules.isFlag16Set || constraintRules.isRuleJ) {
      premiumImg?.setImageResource(R.drawable.ic_constraint_premium_available)
      premiumDescription?.setTextColor(getColorById(R.color.secondary))
    } else {
      premiumImg?.setImageResource(R.drawable.ic_constraint_premium_locked)
      premiumDescription?.setTextColor(getColorById(R.color.gray46_color))
    }

    // Restores title gravity, title text and cancel label, which the unlimited and
    // fully-constrained states change to centered text and "ok".
    titleText?.gravity = Gravity.START
    titleText?.text = resources.getString(R.string.constraint_dialog_title)
    cancelButton?.text = resources.getString(R.string.alert_dialog_negative_button_cancel)
  }

  override fun hideRetryState() {
    constraintController?.hideRetryState()
  }

  /**
   * Reuses the shared error panel with the server-connection image and a service-unavailable
   * description.
   */
  override fun showConnectionError() {
    titleText?.setText(R.string.error)
    showErrorState(R.drawable.no_server_connection,
                   getString(R.string.service_unavailable_description))
  }

  /**
   * Hides both tier panels in favor of the single fully-constrained panel, showing a fixed text
   * and the disabled-cache image.
   */
  override fun showUnlimitedState() {
    freemiumContainer?.visibility = View.GONE
    premiumContainer?.visibility = View.GONE
    fullyConstraintContainer?.visibility = View.VISIBLE

    fullyConstraintDescription?.text = resources.getString(R.string.constraint_dialog_text)
    fullyConstraintDescription?.setTextColor(getColorById(R.color.secondary_accent))
    fullyConstraintImg?.setImageResource(R.drawable.ic_disable_cache)

    titleText?.gravity = Gravity.CENTER_HORIZONTAL
    titleText?.text = resources.getString(R.string.constraint_dialog_title)
    cancelButton?.text = resources.getString(R.string.ok)
  }

  override fun showPremiumDescription(description: String) {
    premiumDescription?.text = description
  }

  override fun showPlaybackState() {
    constraintController?.showPlaybackState()
  }

  override fun hidePlaybackState() {
    constraintController?.hidePlaybackState()
  }

  /**
   * Reuses the freemium panel to show the cached-playback rejection title, icon and text, and
   * hides the premium panel. It does not change progressContainer.
   */
  override fun hideProgress() {
    titleText?.text = resources.getString(R.string.cached_playback_reject_title)
    freemiumImg?.setImageResource(R.drawable.ic_offline_track_validation_error)
    freemiumDescription?.setTextColor(getColorById(R.color.secondary_accent))
    freemiumDescription?.setText(R.string.cached_playback_reject_text)

    premiumContainer?.visibility = View.GONE
    freemiumContainer?.visibility = View.VISIBLE
    freemiumImg?.visibility = View.VISIBLE
  }

  override fun showDescription(description: String) {
    constraintController?.showDescription(description)
  }

  override fun hideMessage() {
    constraintController?.hideMessage()
  }

  override fun showCachedContent() {
    // Runs only while an activity is attached, and does nothing otherwise.
    activity?.run {
      CachedContentScreen.open(this)
    }
  }

  override fun showFreemiumDescription(description: String) {
    freemiumDescription?.text = description
  }

  /**
   * Same error panel as showConnectionError, with the offline image and no-internet text.
   */
  override fun showNoInternet() {
    titleText?.setText(R.string.error)
    showErrorState(R.drawable.ic_internet_connection_off_constraints_reject,
                   getString(R.string.no_internet_connection))
  }

  /**
   * Swaps the main content for the progress panel, and showLoadError swaps them back.
   */
  override fun showLoading() {
    rootContainer?.visibility = View.GONE
    progressContainer?.visibility = View.VISIBLE
  }

  override fun dismissConstraint() {
    constraintController?.dismissConstraint()
  }

  override fun showLoadError() {
    rootContainer?.visibility = View.VISIBLE
    progressContainer?.visibility = View.GONE
  }

  /**
   * Like showUnlimitedState, but it uses the given text, the fully-constraints image and the
   * regional restrictions title.
   */
  override fun showFullyConstraintDescription(description: String) {
    freemiumContainer?.visibility = View.GONE
    premiumContainer?.visibility = View.GONE
    fullyConstraintContainer?.visibility = View.VISIBLE

    fullyConstraintDescription?.text = description
    fullyConstraintDescription?.setTextColor(getColorById(R.color.secondary_accent))
    fullyConstraintImg?.setImageResource(R.drawable.ic_fully_constraints)

    titleText?.gravity = Gravity.CENTER_HORIZONTAL
    titleText?.text = resources.getString(R.string.constraint_dialog_regional_restrictions_title)
    cancelButton?.text = resources.getString(R.string.ok)
  }

  /**
   * Hides the freemium and premium panels and shows the connection-problem panel with the given
   * image and text. The title is set by the caller.
   */
  private fun showErrorState(@DrawableRes image: Int, description: String) {
    freemiumContainer?.visibility = View.GONE
    premiumContainer?.visibility = View.GONE

    connectionProblemIcon?.setImageResource(image)
    connectionProblemDescription?.text = description
    connectionProblemContainer?.visibility = View.VISIBLE
  }

  companion object
}
