package app.listener

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import free.solnoto.net.R

/**
 * A dialog with two buttons: a click on either closes it and hands the clicked view to that
 * button's listener.
 */
class TwoButtonDialog(
    context: Context,
    private val firstText: String,
    private val secondText: String,
    private val firstListener: View.OnClickListener,
    private val secondListener: View.OnClickListener
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_two_buttons)
        findViewById<Button>(R.id.two_button_first)?.apply {
            text = firstText
            setOnClickListener(FirstClickListener(this@TwoButtonDialog))
        }
        findViewById<Button>(R.id.two_button_second)?.apply {
            text = secondText
            setOnClickListener(SecondClickListener(this@TwoButtonDialog))
        }
    }

    companion object {
        @JvmStatic
        fun onFirstButtonClick(dialog: TwoButtonDialog, view: View) {
            dialog.dismiss()
            dialog.firstListener.onClick(view)
        }

        @JvmStatic
        fun onSecondButtonClick(dialog: TwoButtonDialog, view: View) {
            dialog.dismiss()
            dialog.secondListener.onClick(view)
        }
    }
}
