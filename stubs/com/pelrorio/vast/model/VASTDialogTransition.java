// Stand-in for the audio ad SDK's dialog transition (com.pelrorio.vast.model, not served): the
// answer that leads from one dialog step to the next.
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTDialogTransition implements Serializable {
    /** The answer (action) that takes this transition. */
    public final String b;
    /** Priority among transitions for the same answer. */
    public final Integer c;
    /** The step reached, or null. */
    public final VASTDialogStep d;
    /** The transition's expression, or "". */
    public final String e;

    public VASTDialogTransition(String action, Integer priority, VASTDialogStep step, String expression) {
        this.b = action;
        this.c = priority;
        this.d = step;
        this.e = expression;
    }
}
