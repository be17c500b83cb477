package proposals;

import com.app.Track;
import com.app.liveset.ui.ProposalStateListener;

/**
 * The screen as the proposal controller drives it.
 */
public interface ProposalView {
    void showProposalDialog(ProposalStateListener listener);

    void onProposalSelected(ProposalDialog.Proposal proposal);

    void dismissDialog();

    void showMessageResource(int resId);

    void addTrackToQueue(Track track);

    void showTrackDetails(Track track);

    void showLoginPrompt();
}
