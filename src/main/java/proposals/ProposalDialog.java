package proposals;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import free.solnoto.net.R;

/**
 * Asks whether to propose the shown track to the live set.
 */
public class ProposalDialog extends AlertDialog {

    /** The track offered in the dialog. */
    public static class Proposal {
        private final int trackId;
        private final String title;

        public Proposal(int trackId, String title) {
            this.trackId = trackId;
            this.title = title;
        }

        public int getTrackId() {
            return trackId;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface Callback {
        void onProposalClicked(Proposal proposal);

        void onProposalAction(int trackId, Proposal proposal);

        void onClose();

        void onShown();
    }

    private final Callback callback;
    private Proposal proposal;

    private ProposalDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public static ProposalDialog create(Context context, Callback callback) {
        final ProposalDialog dialog = new ProposalDialog(context, callback);
        dialog.setTitle(R.string.liveset_propose_title);
        dialog.setMessage("");
        dialog.setButton(BUTTON_POSITIVE, context.getString(R.string.liveset_propose_action), (DialogInterface.OnClickListener) null);
        dialog.setButton(BUTTON_NEUTRAL, context.getString(R.string.liveset_propose_details), (DialogInterface.OnClickListener) null);
        dialog.setOnShowListener(shown -> {
            dialog.getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
                if (dialog.proposal != null) {
                    callback.onProposalAction(dialog.proposal.getTrackId(), dialog.proposal);
                }
            });
            dialog.getButton(BUTTON_NEUTRAL).setOnClickListener(v -> {
                if (dialog.proposal != null) {
                    callback.onProposalClicked(dialog.proposal);
                }
            });
            callback.onShown();
        });
        dialog.setOnDismissListener(dismissed -> callback.onClose());
        return dialog;
    }

    public void update(Proposal proposal) {
        this.proposal = proposal;
        setMessage(proposal.getTitle());
    }
}
