/*
 * Contract with one query: whether the owner is currently enabled.
 */
package equalizer;

public interface EnabledState {
    boolean isEnabled();
}
