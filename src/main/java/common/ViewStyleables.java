package common;

import free.solnoto.net.R;

/**
 * The styleable attribute sets that the app's own views read.
 */
public final class ViewStyleables {

    /** FlexBoxLayout: its title view id (index 0) and action view id (index 1). */
    public static final int[] flexBoxLayout = R.styleable.FlexBoxLayout;

    private ViewStyleables() {
    }
}
