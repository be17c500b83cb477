package strictmode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

/**
 * Runnable that defers handling a violation under a given tag until it is run.
 */
public final class TagViolationTask implements java.lang.Runnable {
    public final java.lang.String tag;
    public final Violation violation;

    public TagViolationTask(java.lang.String tag, Violation violation) {
        this.tag = tag;
        this.violation = violation;
    }

    /**
     * Passes the captured tag and violation to the static a method.
     */
    @Override
    public final void run() {
        FragmentStrictMode.a(this.tag, this.violation);
    }
}
