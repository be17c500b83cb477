package app.config4;

/** The data needed to send shared content. */
public interface ShareSettings {
}
