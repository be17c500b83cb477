package v3

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.dialog.ConstraintsDialogPresenter
import app.dialog.DialogClickListener

/**
 * The constraint dialog's explanation and buttons: "why so?" toggles the explanation (the
 * presenter loads its text), cancel dismisses, the subscribe button opens the premium offer and
 * the rewarded button the rewarded video, both through the dialog's click router.
 */
class PushTokenApi(
    private val presenter: ConstraintsDialogPresenter,
    private val messageContainer: View,
    private val drawableContainer: View,
    private val descriptionText: TextView,
    private val messageText: TextView,
    private val cancelButton: TextView,
    private val subscribeButton: TextView,
    private val rewardedButton: TextView,
    private val activity: Activity,
    private val constraintRouter: DialogClickListener,
    private val scrollView: ScrollView,
) : ContentListCallbacks {

    init {
        messageContainer.setOnClickListener {
            presenter.onExplanationToggled(descriptionText.visibility == View.VISIBLE)
        }
        cancelButton.setOnClickListener { presenter.onDismiss() }
        subscribeButton.setOnClickListener {
            constraintRouter.onSubscribeClicked(activity)
            presenter.closeView()
        }
        rewardedButton.setOnClickListener {
            constraintRouter.onRewardedClicked(activity)
            presenter.closeView()
        }
    }

    override fun showRetryState() {
        hideRetryState()
        messageContainer.visibility = View.VISIBLE
    }

    override fun showLoadingState() {
        subscribeButton.visibility = View.GONE
        rewardedButton.visibility = View.GONE
    }

    override fun hideRetryState() {
        descriptionText.visibility = View.GONE
        drawableContainer.rotation = 0f
    }

    override fun showPlaybackState() {
        subscribeButton.visibility = View.VISIBLE
    }

    override fun hidePlaybackState() {
        subscribeButton.visibility = View.GONE
    }

    override fun showDescription(description: String) {
        messageText.text = description
        descriptionText.visibility = View.VISIBLE
        drawableContainer.rotation = 180f
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    override fun hideMessage() {
        messageContainer.visibility = View.GONE
        descriptionText.visibility = View.GONE
    }

    override fun dismissConstraint() {
        rewardedButton.visibility = View.VISIBLE
    }
}
