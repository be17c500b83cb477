/*
 * Passes the captured JsResult, the dialog and the which value to Xb.c whenever the dialog reports
 * a click.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class BoundJsResultNegativeListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public BoundJsResultNegativeListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Xb.c(this.result, dialog, which);
    }
}
