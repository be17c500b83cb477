/*
 * Passes the captured JsResult, the dialog and which to Xb.a on each click. It has the same fields
 * and argument order as the listeners that call Xb.b and Xb.c.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class BoundJsResultDialogListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public BoundJsResultDialogListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Xb.a(this.result, dialog, which);
    }
}
