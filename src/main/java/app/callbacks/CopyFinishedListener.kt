/*
 * Handles a PixelCopy completion callback by passing the shared flag, the owner and the copy
 * result code on to Qa.a.
 */
package app.callbacks

import android.view.PixelCopy
import com.inmobi.media.Qa
import kotlin.jvm.internal.Ref.BooleanRef

class CopyFinishedListener(val flag: BooleanRef,
                           val owner: Qa) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        Qa.a(flag, owner, copyResult)
    }
}
