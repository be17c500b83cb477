package app.service;

/**
 * An action run on a content list's callbacks.
 */
public interface ContentListCallbacks {
    void run();
}
