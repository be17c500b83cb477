package com.app.liveset.ui;

/**
 * Told when the proposal dialog of a proposed track is shown and closed.
 */
public interface ProposalStateListener {
    void onShown();

    void onClosed();
}
