// Stand-in for the audio ad SDK's dialog step (com.pelrorio.vast.model, not served): one question
// of an interactive ad with the transitions its answers take.
package com.pelrorio.vast.model;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VASTDialogStep implements Serializable {
    public final String b;
    /** What this step plays. */
    public final VASTValues c;
    public final List<VASTDialogTransition> d;
    /** Where answers to this step are reported, or null. */
    public final String e;

    public VASTDialogStep(String id, VASTValues values, List<VASTDialogTransition> transitions, String responseUrl) {
        this.b = id;
        this.c = values;
        this.d = transitions;
        this.e = responseUrl;
    }

    /** A step without transitions ends the dialog. */
    public boolean c() {
        return d.isEmpty();
    }

    /** The transition the answer takes: the highest-priority one for that action, or null. */
    public VASTDialogTransition b(String answer) {
        VASTDialogTransition best = null;
        for (VASTDialogTransition t : d) {
            if (t.b != null && t.b.equalsIgnoreCase(answer)
                    && (best == null || (t.c != null ? t.c : 0) > (best.c != null ? best.c : 0))) {
                best = t;
            }
        }
        return best;
    }

    /** The step with this id reachable from root, or null. */
    public static VASTDialogStep a(VASTDialogStep root, String id) {
        Deque<VASTDialogStep> queue = new ArrayDeque<>();
        Set<VASTDialogStep> seen = new HashSet<>();
        if (root != null) queue.add(root);
        while (!queue.isEmpty()) {
            VASTDialogStep step = queue.poll();
            if (!seen.add(step)) continue;
            if (step.b != null && step.b.equals(id)) return step;
            for (VASTDialogTransition t : step.d) {
                if (t.d != null) queue.add(t.d);
            }
        }
        return null;
    }
}
