package strictmode;

import android.util.Log;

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
     * Logs the violation with the fragment's name and throws it: the policy's penalty of death.
     */
    @Override
    public final void run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.tag, this.violation);
        throw this.violation;
    }
}
