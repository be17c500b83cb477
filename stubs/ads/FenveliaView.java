// Stand-in for the audio ad SDK's ad view (ads.FenveliaView, not served): the place an audio ad's
// banner would show. No ad is ever filled, so it stays empty.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class FenveliaView extends FrameLayout {

    public FenveliaView(Context context) {
        super(context);
    }

    /** Shows the ad's content; there is none. */
    public void S() {
    }
}
