/*
 * Lets dialogs be closed through Closable, dismissing even after state is saved.
 */
package dialog

import androidx.fragment.app.DialogFragment
import app.logging3.Closable

open class CloseableDialogFragment : DialogFragment(), Closable {

  override fun close() {
    dismissAllowingStateLoss()
  }
}
