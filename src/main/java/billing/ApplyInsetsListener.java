package billing;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.app.billing.ui.withvariants.BillingActivity;

/**
 * Hands the billing screen's window insets to BillingActivity, which pads its root by the system bars.
 */
public final class ApplyInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return BillingActivity.applyWindowInsets(view, windowInsets);
    }
}
