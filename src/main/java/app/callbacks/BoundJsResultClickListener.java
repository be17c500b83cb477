/*
 * Forwards a dialog click to Xb.b with the JsResult captured at construction. The which value
 * carries the button constant or item position Android reports.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class BoundJsResultClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public BoundJsResultClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Xb.b(this.result, dialog, which);
    }
}
