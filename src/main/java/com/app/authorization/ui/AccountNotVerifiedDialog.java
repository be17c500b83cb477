/*
 * Shows a dialog telling the user their account is not verified and offers to send a verification
 * link to the email passed in through the arguments. The host context must implement
 * VerificationListener: onAttach captures it and onDetach clears it. A tap on the send button
 * notifies the listener and swaps the button for a spinner. The host then calls showLinkSent,
 * showSendError or showVerifiedState to change which views are visible. The OK button and view
 * destruction both report dismissal to the listener.
 */
package com.app.authorization.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import free.solnoto.net.R;

import app.logging3.StringUtils;

public class AccountNotVerifiedDialog extends DialogFragment {

    public static final String TAG = "a";
    private ProgressBar progressBar;
    private VerificationListener listener;
    private LinearLayout successMessageLayout;
    private TextView sendLinkButton;
    private TextView messageView;
    private TextView titleView;

    /**
     * Stores the email under the "email" key that onCreateDialog reads back. The declared return
     * type is DialogFragment, so callers that need the public show methods must cast the result.
     */
    public static DialogFragment newInstance(@NonNull String email) {
        final DialogFragment dialog = new AccountNotVerifiedDialog();
        final Bundle args = new Bundle();
        args.putString("email", email);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here makes a host that lacks the interface fail at attach time, with a message
        // naming the interface, instead of failing later on a click.
        try {
            listener = (VerificationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " должен реализовывать " + VerificationListener.class.getSimpleName()
            );
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());

        final View dialogView = inflater.inflate(R.layout.dialog_account_not_verified, null);
        sendLinkButton = dialogView.findViewById(R.id.button_send_verification_link);
        messageView = dialogView.findViewById(R.id.account_not_verified_message);
        progressBar = dialogView.findViewById(R.id.progress_send_verification_link);
        // The spinner and the success message start hidden, so only the send button shows until a
        // link is requested.
        progressBar.setVisibility(View.GONE);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.secondary_accent), PorterDuff.Mode.SRC_IN);
        successMessageLayout = dialogView.findViewById(R.id.sucess_send_verification_link_message);
        successMessageLayout.setVisibility(View.GONE);
        sendLinkButton.setText(R.string.send_verification_link_button);
        titleView = dialogView.findViewById(R.id.account_not_verified_title);

        String email = null;

        if (getArguments() != null) {
            email = getArguments().getString("email");
        }

        // A missing arguments bundle or an empty email dismisses the dialog, allowing state loss,
        // because the message cannot be formatted without the address. The view is still built and
        // returned below.
        if (!StringUtils.isEmpty(email)) {
            messageView.setText(Html.fromHtml(getString(R.string.account_not_verified_message, email)));
        } else {
            dismissDialog();
        }

        sendLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the click listener after the request stops repeated taps from sending
                // more requests while one is pending.
                if (listener != null) {
                    listener.onSendLinkRequested();
                    sendLinkButton.setVisibility(View.GONE);
                    successMessageLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    sendLinkButton.setOnClickListener(null);
                } else {
                    dismissDialog();
                }
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDialogDismissed();
                        }
                    }
                })
                .create();
    }

    /**
     * Dismissal is reported whenever the view is torn down, including paths that never go through
     * the OK button.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    private void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        // The null checks on listener elsewhere depend on this reset, so the fragment never calls
        // into an activity it has left.
        super.onDetach();
        listener = null;
    }

    /**
     * The show methods need onCreateDialog to have run, because that is where the view fields are
     * assigned. The host guards each call with a showing check.
     */
    public void showVerifiedState() {
        progressBar.setVisibility(View.GONE);
        sendLinkButton.setVisibility(View.GONE);
        successMessageLayout.setVisibility(View.GONE);
        messageView.setText(R.string.account_verified_message);
        titleView.setText(R.string.account_verified_title);
    }

    /**
     * The error text goes on the send button itself, which becomes visible again, and the spinner
     * is hidden.
     */
    public void showSendError() {
        progressBar.setVisibility(View.GONE);
        sendLinkButton.setVisibility(View.VISIBLE);
        sendLinkButton.setText(R.string.send_verification_link_error);
    }

    public void showLinkSent() {
        progressBar.setVisibility(View.GONE);
        sendLinkButton.setVisibility(View.GONE);
        successMessageLayout.setVisibility(View.VISIBLE);
    }

    public interface VerificationListener {
        void onSendLinkRequested();

        void onDialogDismissed();
    }
}
