/*
 * Names the stages a recognition can be in, ending in finished, error or aborted.
 */
package app.speech;

public enum State {

  STATE_INIT,
  STATE_STARTED,
  STATE_SEARCHING,
  STATE_FINISHED,
  STATE_ERROR,
  STATE_ABORTED
}
