/*
 * Runnable that, when run, calls the static FragmentStrictMode.b with the policy and violation
 * captured at construction. This lets handling of the violation be posted and run later.
 */
package strictmode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class PolicyViolationTask implements java.lang.Runnable {
    public final FragmentStrictMode.Policy policy;
    public final Violation violation;

    public PolicyViolationTask(FragmentStrictMode.Policy policy, Violation violation) {
        this.policy = policy;
        this.violation = violation;
    }

    @Override
    public final void run() {
        FragmentStrictMode.b(this.policy, this.violation);
    }
}
