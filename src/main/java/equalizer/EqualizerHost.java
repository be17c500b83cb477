/*
 * Combines the writable EqualizerState with the readable EqualizerControl in one type.
 */
package equalizer;

public interface EqualizerHost extends EqualizerState, EqualizerControl {
}
