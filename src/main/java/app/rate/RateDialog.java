/*
 * Rate-the-app prompt whose four buttons each log an analytics event and then rewrite the
 * first-launch timestamp that RateDialogChecker reads to decide when the prompt may reappear.
 * Rating or choosing not to show it stores -1, which the checker's positive-timestamp test rejects
 * for good. Reporting a problem stores the current time, which restarts the full wait. Dismissing
 * or cancelling backdates the time, so the wait is shorter. Instances come only from create, which
 * wires cancel to the same postponement as dismiss, and onCreate must run before any click because
 * it sets the logger.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.technicalsupport.presentation.TechSupportActivity;

import free.solnoto.net.R;

import analytics2.EventLogger;
import app.analytics4.EventParams;
import app.cipher.AppPreferences;
import app.extensions.AppContextKt;
import app.logging3.StringUtils;

public class RateDialog extends Dialog {

    private Activity activity;

    private TextView rateButton;
    private TextView problemButton;
    private TextView doNotShowButton;
    private TextView dismissButton;

    private EventLogger analytics;

    /**
     * Opens the store listing and logs under new_rate_action, unlike the other buttons, which use
     * rate_action, then stops the prompt permanently.
     */
    View.OnClickListener rateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StringUtils.openMarket(getContext());
            EventParams analyticsParams = new EventParams();
            analyticsParams.putParam("action", "OpenMarketForRate");
            analytics.logEventWithParameters("new_rate_action", analyticsParams);
            dismissPermanently();
        }
    };

    /**
     * Stores now as the timestamp and closes the dialog before starting tech support with
     * openFromRate set to true, then logs; the checker offers the prompt again only after its full
     * 1209600-second wait.
     */
    private View.OnClickListener problemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            snoozeRateDialog();
            Intent intent = TechSupportActivity.createIntent(activity);
            intent.putExtra("openFromRate", true);
            activity.startActivity(intent);
            EventParams analyticsParams = new EventParams();
            analyticsParams.putParam("action", "OpenSupportDialog");
            analytics.logEventWithParameters("rate_action", analyticsParams);
        }
    };

    private View.OnClickListener doNotShowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventParams analyticsParams = new EventParams();
            analyticsParams.putParam("action", "ClickDoNotShow");
            analytics.logEventWithParameters("rate_action", analyticsParams);
            dismissPermanently();
        }
    };

    /**
     * Logs the dismissal and takes the postponed path, the same one a cancel takes through
     * onCancel.
     */
    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventParams analyticsParams = new EventParams();
            analyticsParams.putParam("action", "ClickDismiss");
            analytics.logEventWithParameters("rate_action", analyticsParams);
            postponeRateDialog();
        }
    };

    public static void onCancel(RateDialog rateDialog, DialogInterface dialogInterface) {
        rateDialog.postponeRateDialog();
    }

    /**
     * -1 is nonzero, so the checker never resets it, and it is not positive, so the checker never
     * offers the prompt again.
     */
    private void dismissPermanently() {
        AppPreferences.setFirstLaunchTimeStamp(getContext(), -1);
        dismiss();
    }

    /**
     * The only way to build the dialog, since the constructor is private; it drops the title bar,
     * makes the dialog cancelable and attaches RateCancelListener so that a cancel postpones just
     * like the dismiss button.
     */
    static RateDialog create(Activity activity) {
        final RateDialog rateDialog = new RateDialog(activity);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.setOnCancelListener(new RateCancelListener(rateDialog));
        return rateDialog;
    }

    /**
     * With the timestamp at now, the checker offers the prompt only after another 1209600 seconds.
     */
    private void snoozeRateDialog() {
        long currentTimeSeconds = StringUtils.getCurrentTimeSeconds();
        AppPreferences.setFirstLaunchTimeStamp(getContext(), currentTimeSeconds);
        dismiss();
    }

    /**
     * Backdating by 1123200 seconds against the checker's 1209600-second threshold leaves only
     * 86400 seconds to wait: at now = 2,000,000 the stored value is 876,800, so the prompt becomes
     * eligible once now exceeds 2,086,400.
     */
    private void postponeRateDialog() {
        // 13 days
        long shouldBeTimestamp = StringUtils.getCurrentTimeSeconds() - 1123200;
        AppPreferences.setFirstLaunchTimeStamp(getContext(), shouldBeTimestamp);
        dismiss();
    }

    /**
     * Private so that every instance goes through create and gets its cancel listener.
     */
    private RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dialog_rate);

        // The logger is set only here, so the click handlers and show() depend on onCreate having
        // run first; show() logs after super.show(), which runs it on the first show.
        analytics = AppContextKt.getApp(activity).getAnalytics();

        // Buttons are looked up only after setContentView, because findViewById needs the inflated
        // layout.
        rateButton = findViewById(R.id.rate_button);
        rateButton.setOnClickListener(rateClickListener);

        problemButton = findViewById(R.id.have_problem_button);
        problemButton.setOnClickListener(problemClickListener);

        doNotShowButton = findViewById(R.id.do_not_show_button);
        doNotShowButton.setOnClickListener(doNotShowClickListener);

        dismissButton = findViewById(R.id.dismiss_button);
        dismissButton.setOnClickListener(dismissClickListener);
    }

    @Override
    public void show() {
        super.show();
        analytics.logEvent("show_rate_dialog");
    }
}
