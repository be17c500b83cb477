/*
 * Player states, each tied to a fixed int code held in a private field.
 */
package app.playback.services;

public enum PlayerState {
    STATE_IDLE(1),
    STATE_BUFFERING(2),
    STATE_READY(3),
    STATE_ENDED(4);

    private final int value;

    private PlayerState(int i) {
        this.value = i;
    }
}
