/*
 * Checks that the user agreement checkbox is ticked before a caller continues, and marks the box
 * when it is not. The constructor binds the views and listeners. checkAgreement returns the
 * result; on failure it shows a snackbar, tints the checkbox and animates it and its parent.
 * Ticking the box afterwards restores the saved tint and stops both animations.
 */
package listeners

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.google.android.material.snackbar.Snackbar
import free.solnoto.net.R

class UserAgreementController(private val view: View) {

    private lateinit var checkBoxUserAgreement: CheckBox
    private var defaultTint: ColorStateList? = null
    /**
     * Resolved once, when the controller is constructed, from the view's context.
     */
    private val errorTint: ColorStateList = ColorStateList.valueOf(getColor(view.context, R.color.secondary))
    private lateinit var parentLayout: View

    init {
        bindViews(view)
    }

    private fun bindViews(view: View) {
        with(view) {
            val checkBox = findViewById<CheckBox>(R.id.checkBox_user_agreement)
            // The tint before any error is saved so restoreDefaultState can put it back; it may be
            // null.
            defaultTint = checkBox.backgroundTintList
            // The parent is cast to View and receives the blink animation.
            parentLayout = checkBox.parent as View
            checkBox.setOnCheckedChangeListener(CheckedChangeListener(this@UserAgreementController))
            checkBoxUserAgreement = checkBox
            findViewById<TextView>(R.id.text_user_agreement).apply {
                // Tapping the agreement text toggles the checkbox
                setOnClickListener(ClickListener(this@UserAgreementController))
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun handleCheckedChange(isChecked: Boolean) {
        // Unticking does nothing; the error state appears only through checkAgreement.
        if (isChecked) {
            restoreDefaultState()
        }
    }

    fun handleClick() {
        // performClick toggles the checkbox, which also fires its checked-change listener.
        checkBoxUserAgreement.performClick()
    }

    private fun restoreDefaultState() {
        checkBoxUserAgreement.backgroundTintList = defaultTint
        checkBoxUserAgreement.clearAnimation()
        parentLayout.clearAnimation()
    }

    private fun showErrorState() {
        checkBoxUserAgreement.backgroundTintList = errorTint
        checkBoxUserAgreement.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.flip_animation))
        parentLayout.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.blink_animation))
    }

    fun checkAgreement(): Boolean {
        return if (checkBoxUserAgreement.isChecked) {
            restoreDefaultState()
            true
        } else {
            val contextRoot = view.context
            // The snackbar stays for 3000 ms.
            Snackbar.make(view, contextRoot.getString(R.string.accepted_the_user_agreement_error), 3000).show()
            showErrorState()
            false
        }
    }
}
