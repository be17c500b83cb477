package proposals;

import com.app.Track;
import com.app.liveset.ui.ProposalStateListener;

/**
 * Proposes a track to a live set through the proposal dialog.
 */
public interface ProposalController {
    void attach(ProposalView view);

    void detach();

    void release();

    void proposeTrack(Track track, ProposalStateListener listener);

    void onProposalClicked(ProposalDialog.Proposal proposal);

    void onProposalAction(int trackId, ProposalDialog.Proposal proposal);

    void onDialogClosed();
}
