package proposals;

import com.app.Track;
import com.app.liveset.ui.ProposalStateListener;

import free.solnoto.net.R;
import model.PersonInfo;

/**
 * Keeps the track being proposed while its dialog is open. Only a signed-in person may propose;
 * a proposed track goes to the screen's queue.
 */
public class DefaultProposalController implements ProposalController {
    private final PersonInfo personInfo;
    private ProposalView view;
    private Track track;

    public DefaultProposalController(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    @Override
    public void attach(ProposalView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void release() {
        view = null;
        track = null;
    }

    @Override
    public void proposeTrack(Track track, ProposalStateListener listener) {
        if (view == null) {
            return;
        }
        if (!personInfo.isAuthorized()) {
            view.showLoginPrompt();
            return;
        }
        this.track = track;
        view.showProposalDialog(listener);
        view.onProposalSelected(new ProposalDialog.Proposal((int) track.getRemoteId(), track.getArtistAndTitle()));
    }

    @Override
    public void onProposalClicked(ProposalDialog.Proposal proposal) {
        if (view != null && track != null) {
            view.showTrackDetails(track);
        }
    }

    @Override
    public void onProposalAction(int trackId, ProposalDialog.Proposal proposal) {
        if (view == null || track == null) {
            return;
        }
        view.addTrackToQueue(track);
        view.dismissDialog();
        view.showMessageResource(R.string.liveset_track_proposed);
    }

    @Override
    public void onDialogClosed() {
        track = null;
    }
}
