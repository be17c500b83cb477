package app.sync.wrappers;

import mr.u_2;
import mr.w_2;

/**
 * Defers ReflectionUtil.handleSingleStepString for the stored value until an emitter is provided.
 */
public final class SingleStepStringAction implements w_2 {
    public final ReflectionUtil util;
    public final String value;

    public SingleStepStringAction(ReflectionUtil util, String value) {
        this.util = util;
        this.value = value;
    }

    @Override
    public final void a(u_2 emitter) {
        ReflectionUtil.handleSingleStepString(this.util, this.value, emitter);
    }
}
