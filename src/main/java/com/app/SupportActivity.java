/*
 * Shows a support form that checks the entered email and problem text, builds a device and account
 * report, and hands all three to a FeedbackSender. onCreate fills in the saved email and wires the
 * button to submit. submit validates the input, stores the email, assembles the report, locks the
 * form through setSendingState and starts the send. The sender's callback unlocks the form and
 * closes the activity once the message is sent.
 */
package com.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.app.ad.AdManager;
import com.app.tools.AppPrefs;
import com.app.tools.FeedbackSender;
import com.app.tools.PurchaseStore;
import com.flurry.android.FlurryAgent;

import free.solnoto.net.R;

public class SupportActivity extends AppCompatActivity {

    private EditText problemField;
    private EditText emailField;
    private Button sendButton;
    private ProgressBar progressBar;
    /**
     * One sender per activity instance; submit replaces its callback each time before sending.
     */
    private FeedbackSender sender = new FeedbackSender();

    /**
     * Static, so the last submitted report, email and problem text outlive the activity instance
     * that set them.
     */
    static String reportInfo;
    static String email;
    static String problemText;


    /**
     * The analytics event is logged before launching, so each call counts as one shown dialog.
     */
    public static void start(final Context context) {
        FlurryAgent.logEvent("ShowSupportDialog");
        context.startActivity(new Intent(context, SupportActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_form);

        problemField = (EditText) findViewById(R.id.problemField);
        emailField = (EditText) findViewById(R.id.emailField);

        // When an earlier submit saved an email, it is filled in and focus moves to the problem
        // field so the user can start typing the problem.
        email = AppPrefs.getEmail(App.getInstance());
        if (email != null) {
            emailField.setText(email);
            problemField.requestFocus();
        }
        sendButton = (Button) findViewById(R.id.sendButton);
        progressBar = (ProgressBar) findViewById(R.id.send_problem_progressbar);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        email = emailField.getText().toString();
        problemText = problemField.getText().toString();
        if (!AppUtils.isValidEmail(email)) {
            AppUtils.showDialog(this, null, App.getInstance()
                    .getString(R.string.support_enter_correct_email), "\u041e\u043a");
            emailField.requestFocus();
            return;
        } else {
            // The email is saved as soon as it passes validation, even if the length check below
            // then rejects the form.
            AppPrefs.saveEmail(App.getInstance(), email);
        }

        // Fewer than 20 characters is rejected: a 19-character description shows the too-short
        // dialog and returns without sending.
        if (problemText.length() < 20) {
            AppUtils.showDialog(this, null, App.getInstance()
                    .getString(R.string.support_problem_to_small), "\u041e\u043a");
            problemField.requestFocus();
            return;
        }
        // Every report starts with API level, app version, network type, operator and install
        // source; the purchase and ad profile lines are appended only when that data exists.
        reportInfo = " OS API Level: " + Build.VERSION.SDK_INT
                + "\n App version: 4.20.2"
                + "\n Internet type: " + AppUtils.getInternetType()
                + "\n Operator name: " + AppUtils.getOperatorName()
                + "\n Installed from: " + App.getInstallSource();

        if (PurchaseStore.purchaseInfo != null) {
            reportInfo += "\n PurchaseInfo: " + PurchaseStore.purchaseInfo.toString();
        }

        if (AdManager.hasUserInfo()) {
            reportInfo += "\n Age: " + AdManager.getAge();
            reportInfo += "\n Name - " + AdManager.getUserInfo().name;
        }

        // Inputs are disabled before sending so the button cannot start a second send while one is
        // in progress.
        setSendingState(true);
        sender.setCallback(new FeedbackSender.SendCallback() {
            @Override
            public void onSent() {
                setSendingState(false);
                // The activity closes only in this callback; until it fires, the form stays locked
                // with the progress bar showing.
                finish();
            }
        });
        sender.send(reportInfo, email, problemText, this);
    }

    public void setSendingState(final boolean isSending) {
        if (isSending) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, so the form does not shift when
            // sending ends.
            progressBar.setVisibility(View.INVISIBLE);
        }
        sendButton.setEnabled(!isSending);
        emailField.setEnabled(!isSending);
        problemField.setEnabled(!isSending);
    }

}
