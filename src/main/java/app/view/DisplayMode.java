/*
 * The three display modes that ViewControllerFactory.create takes alongside an Activity.
 */
package app.view;

public enum DisplayMode {
    LANDSCAPE,
    PORTRAIT,
    VOICE
}
