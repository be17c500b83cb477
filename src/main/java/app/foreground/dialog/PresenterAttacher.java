package app.foreground.dialog;

/**
 * Hands the presenter to the fragment.
 */
public final class PresenterAttacher {

    public static void attachPresenter(ForegroundModeDialogFragment fragment, QueuePresenter presenter) {
        // Only delegates; the fragment's setter decides what happens to any presenter already
        // held.
        fragment.setPresenter(presenter);
    }
}
