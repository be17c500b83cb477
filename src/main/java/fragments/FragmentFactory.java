package fragments;

import androidx.fragment.app.FragmentManager;

/**
 * Opens fragments from a live set's tracks list in the screen's fragment manager.
 */
public class FragmentFactory {
    private final FragmentManager fragmentManager;

    public FragmentFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
