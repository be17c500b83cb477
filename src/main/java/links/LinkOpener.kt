/*
 * Opens a URI in any app that can view it, or runs a fallback otherwise.
 */
@file:JvmName("LinkOpener")

package links

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openLink(ctx: Context, link: Uri, errorCase: () -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW, link)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // A null result means no app handles the link.
    if (intent.resolveActivity(ctx.packageManager) != null) {
        ctx.startActivity(intent)
    } else {
        errorCase()
    }
}
