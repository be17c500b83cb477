package app.playlist.dialog2;

// Hands the injected presenter to the dialog fragment.
public final class PresenterInjector {

    /**
     * Called during injection; it must run before the dialog attaches its view.
     */
    public static void attachPresenter(AddToPlaylistDialogFragment fragment,
                                      AddToPlaylistPresenter2 presenter) {
        fragment.setPresenter(presenter);
    }
}
