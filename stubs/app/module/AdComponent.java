// Stand-in for the audio ad SDK's view module base (app.module.AdComponent; the SDK's core is not in the tree):
// a module is attached to the SDK's player and names the events it listens to.
package app.module;

import com.pelrorio.fenvelia.d_2;

import events.EventKind;

public abstract class AdComponent {
    private d_2 fenvelia;

    public abstract String getId();

    public abstract EventKind[] getEventTypes();

    public void onAttach(d_2 fenvelia) {
        this.fenvelia = fenvelia;
    }

    public void onDestroy() {
        fenvelia = null;
    }

    public int getModuleType() {
        return 0;
    }

    public d_2 getFenvelia() {
        return fenvelia;
    }
}
