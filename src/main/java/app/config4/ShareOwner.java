package app.config4;

/** The side that sends shared content. */
public interface ShareOwner {
}
