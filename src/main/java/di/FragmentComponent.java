package di;

import androidx.fragment.app.FragmentManager;

/**
 * The screen's fragment manager, for the parts of the live set graph that open fragments.
 */
public class FragmentComponent {
    private final FragmentManager fragmentManager;

    public FragmentComponent(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
