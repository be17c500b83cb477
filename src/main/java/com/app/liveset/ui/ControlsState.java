package com.app.liveset.ui;

/**
 * What the live set screen lets the user do: 0 everything but the problem view, 1 only the problem
 * view with pull-to-refresh (a finished or failed set), 2 nothing.
 */
public class ControlsState {
    private final int state;

    public ControlsState(int state) {
        this.state = state;
    }

    public boolean canAddTracks() {
        return state == 0;
    }

    public boolean canSendMessages() {
        return state == 0;
    }

    public boolean canStartLiveSet() {
        return state == 1;
    }
}
