package app.ui.style;

/**
 * An error met while an ad view loads or plays, handed to each view measurer through
 * ui.measure.ViewMeasurer.onTrackEvent.
 */
public class LoadError {
}
