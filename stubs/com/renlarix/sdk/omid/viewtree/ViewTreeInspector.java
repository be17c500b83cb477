// Stand-in for the MobileFuse SDK's ViewTreeInspector (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.omid.viewtree;

import java.util.List;

public final class ViewTreeInspector {
    public interface ObstructionsChangeListener {
        void onChanged(List obstructions);
    }
}
